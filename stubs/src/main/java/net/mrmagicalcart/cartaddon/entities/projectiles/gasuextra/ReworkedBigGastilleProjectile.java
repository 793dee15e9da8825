// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.gasuextra.ReworkedBigGastilleProjectile, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.gasuextra;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// A large jet of burning gas; what it hits catches fire.
public class ReworkedBigGastilleProjectile extends AbilityProjectileEntity {
    private static final EntityType<ReworkedBigGastilleProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<ReworkedBigGastilleProjectile>) (type, world) -> new ReworkedBigGastilleProjectile(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:big_gastille");

    private ReworkedBigGastilleProjectile(EntityType<? extends ReworkedBigGastilleProjectile> type, World world) {
        super(type, world);
    }

    public ReworkedBigGastilleProjectile(World world, LivingEntity thrower) {
        super(TYPE, world, thrower);
        this.setDamage(25.0F);
        this.setMaxLife(40);
        this.setEntityCollisionSize(2.0D);
        this.onEntityImpactEvent = hit -> hit.func_70015_d(5);
    }
}
