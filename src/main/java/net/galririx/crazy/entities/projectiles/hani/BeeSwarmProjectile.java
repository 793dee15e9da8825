/*
 * Defines a projectile that passes through entities and applies HONEY_STUCK through the inherited
 * withEffects hook. On hitting a block it sets off a small block-breaking explosion with entity
 * damage turned off. All stats and both hooks are set only in the thrower constructor. The
 * (EntityType, World) constructor leaves them as the superclass sets them. Both hooks are stored
 * as serializable lambdas in inherited fields, which the superclass invokes.
 */
package net.galririx.crazy.entities.projectiles.hani;

import java.io.Serializable;

import net.galririx.crazy.init.CrazyEffects;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.mrmagicalcart.cartaddon.abilities.susu.HijonnaKukuuAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class BeeSwarmProjectile extends AbilityProjectileEntity {

    public BeeSwarmProjectile(EntityType type, World world) {
        super(type, world);
    }

    public BeeSwarmProjectile(World world, LivingEntity thrower) {
        super((EntityType) HaniProjectiles.BEE_SWARM.get(), world, thrower, HijonnaKukuuAbility.INSTANCE);

        this.setDamage(15);
        this.setArmorPiercing(1f);
        this.setPassThroughEntities();
        this.setMaxLife(32);

        this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) this::onBlockImpactEvent;
        // The lambda builds a new array on each call. HONEY_STUCK lasts 2 * 20 = 40 ticks at
        // amplifier 1, which is level II.
        this.withEffects = (AbilityProjectileEntity.IWithEffects & Serializable) () -> new EffectInstance[]{
                new EffectInstance(CrazyEffects.HONEY_STUCK.get(), 2 * 20, 1)
        };
    }

    private void onBlockImpactEvent(BlockPos hit) {
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1);
        explosion.setStaticDamage(5);
        // With knockback, fire, sound and entity damage switched off, a block hit leaves only
        // broken blocks and smoke.
        explosion.disableExplosionKnockback();
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setExplosionSound(false);
        explosion.setDamageEntities(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }

}
