/*
 * Builds a blood-slash projectile tied to BloodSlash.INSTANCE. It pierces armor, passes through
 * entities and cannot be avoided. Entities it touches get bleeding and have field_70133_I set, but
 * unlike the beam they trigger no explosion. Hitting a block sets off a power-3 explosion with
 * fixed damage 20 and explosion smoke.
 */
package net.galririx.crazy.entities.projectiles.hemo;

import java.io.Serializable;

import net.galririx.crazy.abilities.hemo.BloodSlash;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class BloodSlashProjectile extends AbilityProjectileEntity
{

    Vector3d look;

    /**
     * In this constructor look starts at Vector3d.field_186680_a, while the other constructor
     * takes it from the shooter's func_70040_Z.
     */
    public BloodSlashProjectile(EntityType type, World world)
    {
        super(type, world);
        this.look = Vector3d.field_186680_a;
    }

    public BloodSlashProjectile(World world, LivingEntity entity)
    {
        super((EntityType) HemoProjectiles.BLOOD_SLICES.get(), world, entity, BloodSlash.INSTANCE);
        this.setDamage(60);
        this.setArmorPiercing(1);
        this.setMaxLife(110);
        // A blocks-affected limit of 100000, with a max life of 110 against the beam's 50.
        this.setBlocksAffectedLimit(100000);
        this.setUnavoidable();
        this.look = entity.func_70040_Z();
        this.setPassThroughEntities();
        this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) (hit -> onBlockImpactEvent(hit));
        this.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) (entityHit -> onHit(entityHit));
    }

    private void onHit(LivingEntity entity)
    {
        // Bleeding for 100 at amplifier 0; the two false arguments are EffectInstance's ambient
        // and show-particles flags.
        entity.func_195064_c(new EffectInstance((Effect) ModEffects.BLEEDING.get(), 100, 0, false, false));
        entity.field_70133_I = true;
    }

    private void onBlockImpactEvent(BlockPos hit)
    {

        // Only static damage and smoke particles are set here, so every other explosion option
        // keeps the base explosion's defaults, unlike the fully configured beam explosion.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3f);
        explosion.setStaticDamage(20);
        explosion.setSmokeParticles((ParticleEffect) new CommonExplosionParticleEffect(3));
        explosion.doExplosion();

    }

}
