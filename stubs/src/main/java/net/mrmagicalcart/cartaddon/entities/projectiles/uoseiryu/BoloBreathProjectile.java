// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.uoseiryu.BoloBreathProjectile, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.uoseiryu;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// The dragon's fire breath; what it hits catches fire.
public class BoloBreathProjectile extends AbilityProjectileEntity {
    private static final EntityType<BoloBreathProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<BoloBreathProjectile>) (type, world) -> new BoloBreathProjectile(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:bolo_breath");

    private BoloBreathProjectile(EntityType<? extends BoloBreathProjectile> type, World world) {
        super(type, world);
    }

    public BoloBreathProjectile(World world, LivingEntity thrower) {
        super(TYPE, world, thrower);
        this.setDamage(30.0F);
        this.setMaxLife(40);
        this.onEntityImpactEvent = hit -> hit.func_70015_d(5);
    }
}
