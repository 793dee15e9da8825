// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.nitoryu.MixedBumakiProjectile, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.nitoryu;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// A spinning sword tornado that passes through everyone in its way.
public class MixedBumakiProjectile extends AbilityProjectileEntity {
    private static final EntityType<MixedBumakiProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<MixedBumakiProjectile>) (type, world) -> new MixedBumakiProjectile(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:mixed_bumaki");

    private MixedBumakiProjectile(EntityType<? extends MixedBumakiProjectile> type, World world) {
        super(type, world);
    }

    public MixedBumakiProjectile(World world, LivingEntity thrower) {
        super(TYPE, world, thrower);
        this.setDamage(15.0F);
        this.setMaxLife(60);
        this.setPassThroughEntities();
    }
}
