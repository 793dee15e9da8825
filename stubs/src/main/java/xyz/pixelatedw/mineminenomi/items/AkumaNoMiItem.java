// Plain stand-in for xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem, written for this project.
package xyz.pixelatedw.mineminenomi.items;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;

/** A devil fruit: eating it (finishing its use) makes it the eater's fruit and unlocks its abilities. */
public class AkumaNoMiItem extends Item {
    private final String name;
    private final int tier;
    private final FruitType type;
    private final AbilityCore<?>[] abilities;

    public AkumaNoMiItem(String name, int tier, FruitType type, AbilityCore[] abilities) {
        super(new Item.Properties().func_200917_a(1).func_221540_a(new Food.Builder().func_221456_a(0).func_221454_a(0F).func_221453_d()));
        this.name = name;
        this.tier = tier;
        this.type = type;
        this.abilities = abilities;
    }

    public String getDevilFruitName() {
        return this.name;
    }

    public int getTier() {
        return this.tier;
    }

    public FruitType getType() {
        return this.type;
    }

    public AbilityCore<?>[] getAbilities() {
        return this.abilities;
    }

    /** onItemUseFinish: the eater gets the fruit and its abilities (unless it already has a fruit). */
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        // Unlike the host mod's fruit, which sends the new fruit and abilities on to clients, this
        // stub only sets the fruit and unlocks the listed non-null abilities, so nothing is
        // synced.
        IDevilFruit fruit = DevilFruitCapability.get(entity);
        if (fruit.hasDevilFruit()) {
            entity.func_145747_a(new StringTextComponent("You already ate a devil fruit"), entity.func_110124_au());
            return stack;
        }
        fruit.setDevilFruit(this);
        IAbilityData data = AbilityDataCapability.get(entity);
        if (this.abilities != null) {
            for (AbilityCore<?> core : this.abilities) {
                if (core != null) {
                    data.addUnlockedAbility(core);
                }
            }
        }
        return super.func_77654_b(stack, world, entity);
    }
}
