// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.gasu.GastilleProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.gasu;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// A jet of burning gas; what it hits catches fire.
public class GastilleProjectile extends AbilityProjectileEntity {
    private static final EntityType<GastilleProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<GastilleProjectile>) (type, world) -> new GastilleProjectile(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:gastille");

    private GastilleProjectile(EntityType<? extends GastilleProjectile> type, World world) {
        super(type, world);
    }

    public GastilleProjectile(World world, LivingEntity thrower) {
        super(TYPE, world, thrower);
        this.setDamage(10.0F);
        this.setMaxLife(40);
        this.onEntityImpactEvent = hit -> hit.func_70015_d(3);
    }
}
