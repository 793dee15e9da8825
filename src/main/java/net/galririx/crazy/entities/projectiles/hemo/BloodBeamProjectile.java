/*
 * Builds a blood-beam ability projectile with damage 50, a max life of 50, and bleeding on hit. It
 * passes through entities and can stick in the ground. Every impact, on an entity or a block, ends
 * in an explosion of power 5 at the hit position. On each tick it spawns the SPLASH particle
 * effect only when field_72995_K of field_70170_p is false. The constructor attaches the impact,
 * tick and effect handlers to the base class's event fields, and the entity handler reaches the
 * block handler through its field.
 */
package net.galririx.crazy.entities.projectiles.hemo;

import java.io.Serializable;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BloodBeamProjectile extends AbilityProjectileEntity
{

    /**
     * Passes the type and world straight to the base class and sets no damage, life, effects or
     * handlers of its own.
     */
    public BloodBeamProjectile(EntityType type, World world) 
    {
        super(type, world);
    }

    public BloodBeamProjectile(World world, LivingEntity player, Ability ability) 
    {
        super((EntityType) HemoProjectiles.BLOOD_BEAM.get(), world, player, ability);
        this.setDamage(50);
        this.setMaxLife(50);
        this.setPassThroughEntities();
        this.setCanGetStuckInGround();
        this.setDamageSource(getDamageSource().setSlash());

        // Each lambda is cast to an intersection with Serializable so the handler object itself is
        // serializable; each lambda calls the private method of the same name, not the field.
        this.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) (hitEntity -> onEntityImpactEvent(hitEntity));
        this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) (hit -> onBlockImpactEvent(hit));
        this.onTickEvent = (AbilityProjectileEntity.IOnTick & Serializable) (() -> onTickEvent());
        // Hit targets get bleeding with duration 100 and amplifier 1, one level above the bleeding
        // that BloodSlashProjectile applies.
        this.withEffects = (AbilityProjectileEntity.IWithEffects & Serializable) (() -> new EffectInstance[] {new EffectInstance((Effect) ModEffects.BLEEDING.get(), 100, 1)});

    }

    /**
     * Relies on the onBlockImpactEvent field set in the constructor, so the entity and block paths
     * produce the same explosion.
     */
    private void onEntityImpactEvent(LivingEntity hitEntity) 
    {
        // Hitting an entity explodes at its position, same as a block hit
        this.onBlockImpactEvent.onImpact(hitEntity.func_233580_cy_());
    }

    private void onBlockImpactEvent(BlockPos hit) 
    {

        // Power-5 explosion owned by the thrower: fixed damage 20, sound on,
        // setDamageOwner(false), blocks destroyed, entities damaged, no fire afterward.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 5f);
        explosion.setStaticDamage(20);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }

    private void onTickEvent() 
    {
        if (!this.field_70170_p.field_72995_K)
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPLASH.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
    }
}
