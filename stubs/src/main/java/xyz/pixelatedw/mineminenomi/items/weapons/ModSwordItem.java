// Plain stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem, written for this project.
package xyz.pixelatedw.mineminenomi.items.weapons;

import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

// A sword of the host mod with its damage, attack speed and durability.
public class ModSwordItem extends SwordItem {
    protected final int damage;
    protected final float speed;
    protected final int durability;
    protected Ingredient repairIngredient;
    protected boolean rustImmune;

    public ModSwordItem(int damage, float speed, int durability) {
        super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_200917_a(1));
        this.damage = damage;
        this.speed = speed;
        this.durability = durability;
    }

    public ModSwordItem setRepairIngredient(Ingredient ingredient) {
        this.repairIngredient = ingredient;
        return this;
    }

    public ModSwordItem setRustImmunity() {
        this.rustImmune = true;
        return this;
    }
}
