/*
 * A long-lived, unavoidable projectile that passes through blocks and entities. On every tick it
 * sets off a size 8 explosion at its position and hurls the removed blocks outward as falling
 * blocks. Each tick also runs three particle passes, where explosionInterval picks between a small
 * vanilla particle and a large RAGE particle. The ability's thrower owns the explosions and is
 * protected from falling.
 */
package net.galririx.crazy.entities.projectiles.ika;

import java.io.Serializable;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RageOutputProjectile extends AbilityProjectileEntity
{
	/**
	 * Shared by every particle pass of every tick, so its state carries across ticks and decides
	 * each pass's particle.
	 */
	private Interval explosionInterval = new Interval(2);

	public RageOutputProjectile(EntityType<Entity> type, World world) {
		super(type, world);
	}
	
	/**
	 * Sets 100 damage, a max life of 75, armor piercing of 0.75 and a limit of 12000 affected
	 * blocks, and passes through entities and blocks. Only the tick hook is wired, so all effects
	 * come from onTickEvent.
	 */
	public RageOutputProjectile(World world, LivingEntity player, Ability ability) {
		super(IkaProjectiles.RAGE_OUTPUT.get(), world, player, ability.getCore());
        super.setDamage(100);
        super.setMaxLife(75);
        super.setPassThroughEntities();
        super.setPassThroughBlocks();
        super.setArmorPiercing(0.75f);
        super.setBlocksAffectedLimit(12000);
        super.setUnavoidable();
        super.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
	}
	
    private void onTickEvent() {
        // Three passes per tick, with canTick() queried once in each pass.
        for (int size = 0; size < 3; ++size) {
          if (explosionInterval.canTick()) {          
                ((ServerWorld) super.field_70170_p).func_195598_a(ParticleTypes.field_197601_L, (super.func_226277_ct_() + (WyHelper.randomDouble() * 1.5D)), (super.func_226278_cu_() + (WyHelper.randomDouble() * 1.5D)), (super.func_226281_cx_() + (WyHelper.randomDouble() * 1.5D)), 1, 0, 0, 0, 0);
          }
          else {
	        		// The custom particle is offset by up to 5 times WyHelper.randomDouble() on
	        		// each axis, with size 10 and life 3. The vanilla branch uses a 1.5 multiplier
	        		// instead.
	        		double randY = WyHelper.randomDouble() * 5;
	    			double randX = WyHelper.randomDouble() * 5;
	    			double randZ = WyHelper.randomDouble() * 5;
	    			
	    			SimpleParticleData part = new SimpleParticleData((super.field_70146_Z.nextDouble() > 0.5) ? ((ParticleType<?>)CrazyParticleTypes.RAGE.get()) : ((ParticleType<?>)CrazyParticleTypes.RAGE.get()));
	                part.setLife(3);
	                part.setSize(10.0f);
	                WyHelper.spawnParticles(part, (ServerWorld)super.field_70170_p, super.func_226277_ct_() + randX, super.func_226278_cu_() + randY, super.func_226281_cx_() + randZ);
	      		}
          }

          int removedCount = 0;
          // A new explosion is built every tick at the projectile's current position with the
          // thrower as owner, so the blast follows the projectile along its path.
          ExplosionAbility explosion = super.createExplosion(this.getThrower(), super.field_70170_p, super.func_226277_ct_(), super.func_226278_cu_(), super.func_226281_cx_(), 8f);
          explosion.setHeightDifference(45);
          explosion.setStaticBlockResistance(1.35f);
          explosion.setProtectOwnerFromFalling(true);
          explosion.setExplosionSound(false);
          explosion.setSmokeParticles((ParticleEffect)null);
          // Uses the base entity's bypassingSource with a static damage of 15. Smoke is turned off
          // by passing null, and the sound is muted.
          explosion.setDamageSource(super.bypassingSource);
          explosion.setStaticDamage(15f);
          // Asks the explosion to collect the blocks it removes; the loop below reads them from
          // explosion.removedBlocks after doExplosion.
          explosion.addRemovedBlocksToList();
          explosion.doExplosion();
          // Fling the removed blocks as falling blocks, stopping after a limited number
          for (final FallingBlockEntity entity : explosion.removedBlocks) {
              // The sideways push is half of WyHelper.randomWithRange(-1, 1) on both horizontal
              // axes, and the upward push is 0.5 plus WyHelper.randomDouble().
              AbilityHelper.setDeltaMovement((Entity)entity, WyHelper.randomWithRange(-1, 1) / 2.0, 0.5 + WyHelper.randomDouble(), WyHelper.randomWithRange(-1, 1) / 2.0);
              entity.field_145813_c = false;
              entity.field_145812_b = 1;
              super.field_70170_p.func_217376_c((Entity)entity);
              // The count rises only after an entity is added, so the 51st entity is spawned
              // before 51 > 50 breaks the loop; at most 51 falling blocks leave per tick.
              if (++removedCount > 50) {
                  break;
              }
          }
      }
  }
