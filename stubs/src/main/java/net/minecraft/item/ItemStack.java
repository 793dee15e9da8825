// Plain stand-in for net.minecraft.item.ItemStack, written for this project.
package net.minecraft.item;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

/** An item, a count and an optional tag (damage is kept in the tag under "Damage", as the game does). */
public final class ItemStack {
    private static final Item AIR = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("minecraft", "air"));
    /** EMPTY */
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(IItemProvider provider) {
        this(provider, 1);
    }

    public ItemStack(IItemProvider provider, int count) {
        this.item = provider == null ? AIR : provider instanceof Block ? BlockItem.forBlock((Block) provider) : (Item) provider;
        this.count = count;
    }

    /** read: the counterpart of func_77955_b */
    public static ItemStack func_199557_a(CompoundNBT nbt) {
        Items.init();
        ResourceLocation id = ResourceLocation.func_208304_a(nbt.func_74779_i("id"));
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            return field_190927_a;
        }
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"));
        if (nbt.func_74764_b("tag")) {
            stack.tag = nbt.func_74775_l("tag").func_74737_b();
        }
        return stack;
    }

    /** write */
    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
        nbt.func_74774_a("Count", (byte) count);
        if (tag != null) {
            nbt.func_218657_a("tag", tag.func_74737_b());
        }
        return nbt;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return this == field_190927_a || item == AIR || count <= 0;
    }

    public boolean isEmpty() {
        return func_190926_b();
    }

    /** getItem: air for an empty stack */
    public Item func_77973_b() {
        return func_190926_b() ? AIR : item;
    }

    public Item getItem() {
        return func_77973_b();
    }

    /** getCount */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public int getCount() {
        return func_190916_E();
    }

    /** setCount */
    public void func_190920_e(int count) {
        this.count = count;
    }

    /** grow */
    public void func_190917_f(int amount) {
        func_190920_e(count + amount);
    }

    public void grow(int amount) {
        func_190917_f(amount);
    }

    /** shrink */
    public void func_190918_g(int amount) {
        func_190917_f(-amount);
    }

    public void shrink(int amount) {
        func_190918_g(amount);
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        return func_77973_b().maxStackSize();
    }

    /** isFood */
    public boolean func_222117_E() {
        return func_77973_b().func_219971_r();
    }

    /** hasTag */
    public boolean func_77942_o() {
        return !func_190926_b() && tag != null;
    }

    /** getTag: null when there is none */
    @Nullable
    public CompoundNBT func_77978_p() {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundNBT func_196082_o() {
        if (tag == null) {
            tag = new CompoundNBT();
        }
        return tag;
    }

    /** setTag */
    public void func_77982_d(@Nullable CompoundNBT tag) {
        this.tag = tag;
    }

    /** damageItem: adds damage to a damageable item; at its max damage the stack breaks (onBroken, then shrinks). */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        // Damage is added even to a creative player's item and on the client, and Unbreaking is
        // ignored; the game skips both cases and lets Unbreaking cancel damage.
        int max = func_77973_b().maxDamage();
        if (func_190926_b() || max <= 0) {
            return;
        }
        int damage = func_196082_o().func_74762_e("Damage") + amount;
        if (damage >= max) {
            onBroken.accept(entity);
            func_190918_g(1);
            damage = 0;
        }
        tag.func_74768_a("Damage", damage);
    }

    /** copy */
    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) {
            copy.tag = tag.func_74737_b();
        }
        return copy;
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        return !a.func_190926_b() && !b.func_190926_b() && Objects.equals(a.tag, b.tag);
    }

    /** getTranslationKey, e.g. "item.minecraft.apple" */
    public String func_77977_a() {
        ResourceLocation id = func_77973_b().getRegistryName();
        String kind = func_77973_b() instanceof BlockItem ? "block" : "item";
        return id == null ? kind + ".unregistered" : kind + "." + id.func_110624_b() + "." + id.func_110623_a().replace('/', '.');
    }

    /** getDisplayName: the custom name under display/Name, else the translation key */
    public ITextComponent func_200301_q() {
        CompoundNBT display = tag == null ? null : tag.func_74775_l("display");
        if (display != null && display.func_74764_b("Name")) {
            return new StringTextComponent(display.func_74779_i("Name"));
        }
        return new TranslationTextComponent(func_77977_a());
    }

    /** setDisplayName: kept as plain text under display/Name */
    public ItemStack func_200302_a(@Nullable ITextComponent name) {
        CompoundNBT display = func_196082_o().func_74775_l("display");
        if (name == null) {
            display.func_82580_o("Name");
        } else {
            // Only the plain text is kept, so colour and style are lost; the game stores the name
            // as JSON text.
            display.func_74778_a("Name", name.getString());
        }
        tag.func_218657_a("display", display);
        return this;
    }

    /** getTextComponent: the display name in brackets */
    public ITextComponent func_151000_E() {
        // Plain text only, without the rarity colour and hover tooltip that the game's version
        // adds.
        return new StringTextComponent("[" + func_200301_q().getString() + "]");
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b();
    }
}
