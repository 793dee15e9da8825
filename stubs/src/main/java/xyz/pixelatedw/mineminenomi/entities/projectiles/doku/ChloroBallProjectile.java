// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.doku.ChloroBallProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.doku;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

// A ball of poison; what it hits is poisoned (more strongly in demon form).
public class ChloroBallProjectile extends AbilityProjectileEntity {
    private static final EntityType<ChloroBallProjectile> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<ChloroBallProjectile>) (type, world) -> new ChloroBallProjectile(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:chloro_ball");

    private ChloroBallProjectile(EntityType<? extends ChloroBallProjectile> type, World world) {
        super(type, world);
    }

    public ChloroBallProjectile(World world, LivingEntity thrower, boolean isDemonForm) {
        super(TYPE, world, thrower);
        this.setDamage(isDemonForm ? 15.0F : 10.0F);
        this.setMaxLife(40);
        this.withEffects = () -> new EffectInstance[] {new EffectInstance(ModEffects.DOKU_POISON.get(), 100, isDemonForm ? 1 : 0)};
    }
}
