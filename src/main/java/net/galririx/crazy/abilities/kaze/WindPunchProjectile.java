/*
 * Defines the projectile fired by WindPunch: 50 damage, half armor piercing, a 20-tick life, and
 * it passes through both blocks and entities. Three handlers are wired into the base entity's
 * event fields. Each tick, the projectile sets off small explosions along its path and spawns wind
 * particles. A block hit triggers a block-breaking blast, and an entity hit pushes the target
 * along the owner's captured look direction and sets it on fire.
 */
package net.galririx.crazy.abilities.kaze;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.mrmagicalcart.cartaddon.entities.projectiles.lunarian.LunarianProjectiles;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WindPunchProjectile extends AbilityProjectileEntity {
	private static final double KNOCKBACK = 2.0D;

	/**
	 * Starts as the zero vector; only the owner constructor replaces it. For an instance built by
	 * the two-argument constructor, normalize() keeps it zero, so the knockback becomes purely
	 * upward (0, 0.15, 0).
	 */
	private Vector3d lookVec = Vector3d.field_186680_a;
	
	public WindPunchProjectile(EntityType type, World world) {
		super(type, world);
	}

	public WindPunchProjectile(World worldIn, LivingEntity playerIn, Ability ability) {
		super(LunarianProjectiles.ANDON.get(), worldIn, playerIn, ability);
		this.setDamage(50F);
		this.setArmorPiercing(0.50F);
		this.setMaxLife(20);
		this.setPassThroughBlocks();
		this.setPassThroughEntities();		
		// Captured once at launch, so the owner turning afterwards does not change the direction
		// targets are pushed.
		this.lookVec = playerIn.func_70040_Z();
		
		this.onTickEvent = this::onTickEvent;
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onEntityImpactEvent = this::onEntityImpactEvent;
	}

	private void onTickEvent() {
		// Runs on even ticks from tick 2 onward (2, 4, 6 …), so a radius 2.5 explosion lands at
		// about every second tick position along the flight.
		if (this.field_70173_aa > 0 && this.field_70173_aa % 2 == 0) {
			ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 2.5F);
			explosion.doExplosion();
		}
		// PARTICLE EFFECTS!
		if (!this.field_70170_p.field_72995_K) {
			// Server only, since the world is cast to ServerWorld; 35 large particles per tick,
			// each offset by WyHelper.randomDouble() scaled by 2.5 on every axis.
			for (int i = 0; i < 35; i++) {
				ParticleType<SimpleParticleData> particleToUse = this.field_70173_aa % 2 == 0 ? CrazyParticleTypes.WIND.get() : CrazyParticleTypes.WIND.get();						
				double offsetX = WyHelper.randomDouble() * 2.5D;
				double offsetY = WyHelper.randomDouble() * 2.5D;
				double offsetZ = WyHelper.randomDouble() * 2.5D;
				SimpleParticleData data = new SimpleParticleData(particleToUse);
				data.setLife(9);
				data.setSize(9F);
				WyHelper.spawnParticles(data, (ServerWorld)this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
			}
		}
	}

	private void onBlockImpactEvent(BlockPos hit) {
		// Centered on the hit block's integer coordinates with radius 3. It breaks blocks but
		// damages no entities and not the owner, and leaves no fire.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3F);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(true);
		explosion.setFireAfterExplosion(false);
		explosion.setDamageEntities(false);
		explosion.doExplosion();
	}

	private void onEntityImpactEvent(LivingEntity entity) {
		// Example: look (0, 0, 1) normalized and scaled by (2, 1, 2) gives (0, 0, 2), then +0.15
		// on y gives (0, 0.15, 2). Vertical speed follows the look's own y plus the 0.15 lift.
		Vector3d speed = lookVec.func_72432_b().func_216372_d(WindPunchProjectile.KNOCKBACK, 1D, WindPunchProjectile.KNOCKBACK).func_72441_c(0, 0.15, 0);
		AbilityHelper.setDeltaMovement(entity, speed);
		// Sets the struck entity on fire for 5 seconds.
		entity.func_70015_d(5);
	}
}
