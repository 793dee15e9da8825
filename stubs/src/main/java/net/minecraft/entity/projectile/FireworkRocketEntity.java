// Plain stand-in for net.minecraft.entity.projectile.FireworkRocketEntity, written for this project.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Flies up, speeding up, and bursts (entity state 17) when its 10 to 16 ticks of life are over. */
public class FireworkRocketEntity extends ProjectileEntity {
    private static final EntityType<FireworkRocketEntity> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<FireworkRocketEntity>) FireworkRocketEntity::new, EntityClassification.MISC)
            .func_220321_a(0.25F, 0.25F).func_206830_a("minecraft:firework_rocket");

    private ItemStack stack = ItemStack.field_190927_a;
    private int lifetime;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, World world) {
        super(type, world);
    }

    public FireworkRocketEntity(World world, double x, double y, double z, ItemStack stack) {
        this(TYPE, world);
        this.func_70107_b(x, y, z);
        this.stack = stack.func_77946_l();
        this.func_189654_d(true);
        this.func_213293_j(this.func_70681_au().nextGaussian() * 0.001D, 0.05D, this.func_70681_au().nextGaussian() * 0.001D);
        // This ignores the item's flight duration, which in Minecraft adds ten ticks per level.
        this.lifetime = 10 + this.func_70681_au().nextInt(7);
    }

    @Override
    public void func_70071_h_() {
        this.func_213317_d(this.func_213322_ci().func_216372_d(1.15D, 1.0D, 1.15D).func_72441_c(0.0D, 0.04D, 0.0D));
        super.func_70071_h_();
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K && this.field_70173_aa > this.lifetime) {
            // The rocket bursts without hurting nearby entities, even with explosions on the item,
            // unlike Minecraft.
            this.field_70170_p.func_72960_a(this, (byte) 17);
            this.func_70106_y();
        }
    }
}
