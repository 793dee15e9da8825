// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.mera.HikenProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.mera;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// A fist of fire; what it hits catches fire.
public class HikenProjectile extends AbilityProjectileEntity {
    private static final EntityType<HikenProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<HikenProjectile>) (type, world) -> new HikenProjectile(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:hiken");

    private HikenProjectile(EntityType<? extends HikenProjectile> type, World world) {
        super(type, world);
    }

    public HikenProjectile(World world, LivingEntity thrower) {
        super(TYPE, world, thrower);
        this.setDamage(20.0F);
        this.setMaxLife(40);
        this.onEntityImpactEvent = hit -> hit.func_70015_d(5);
    }
}
