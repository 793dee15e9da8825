// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.awa.RelaxHourProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.awa;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// A slow bubble that drifts and bursts on what it touches.
public class RelaxHourProjectile extends AbilityProjectileEntity {
    private static final EntityType<RelaxHourProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<RelaxHourProjectile>) (type, world) -> new RelaxHourProjectile(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:relax_hour");

    private RelaxHourProjectile(EntityType<? extends RelaxHourProjectile> type, World world) {
        super(type, world);
    }

    public RelaxHourProjectile(World world, LivingEntity thrower) {
        super(TYPE, world, thrower);
        this.setDamage(2.0F);
        this.setMaxLife(100);
        this.setGravity(0.0F);
    }
}
