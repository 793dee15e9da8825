// Plain stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem, written for this project.
package xyz.pixelatedw.mineminenomi.items.weapons;

import net.minecraft.item.Item;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

// A gun of the host mod with its firing settings.
public class ModGunItem extends Item {
    protected final int durability;
    protected int shotCooldown;
    protected int reloadCooldown;
    protected float bulletAccuracy;
    protected float bulletSpeed;
    protected float damageMultiplier = 1.0F;
    protected int gunpowderLimit;

    /**
     * The settings are only stored here and nothing reads them, so this stub never fires, reloads
     * or uses gunpowder, unlike the guns of the host mod.
     */
    public ModGunItem(int durability) {
        super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_200917_a(1));
        this.durability = durability;
    }

    public ModGunItem setShotCooldown(int ticks) {
        this.shotCooldown = ticks;
        return this;
    }

    public ModGunItem setReloadCooldown(int ticks) {
        this.reloadCooldown = ticks;
        return this;
    }

    public ModGunItem setBulletAccuracy(float accuracy) {
        this.bulletAccuracy = accuracy;
        return this;
    }

    public ModGunItem setBulletSpeed(float speed) {
        this.bulletSpeed = speed;
        return this;
    }

    public ModGunItem setDamageMultiplier(float multiplier) {
        this.damageMultiplier = multiplier;
        return this;
    }

    public ModGunItem setGunpowderLimit(int limit) {
        this.gunpowderLimit = limit;
        return this;
    }
}
