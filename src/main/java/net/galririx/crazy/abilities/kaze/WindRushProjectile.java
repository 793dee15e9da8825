/*
 * Defines a short-lived projectile for WindRush, built on the WHITE_BLOW entity type with 10
 * damage and a 24-tick life. Its only extra behavior is a tick handler that leaves a server-side
 * trail of ten small wind particles each tick.
 */
package net.galririx.crazy.abilities.kaze;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.moku.MokuProjectiles;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WindRushProjectile extends AbilityProjectileEntity {

	/**
	 * Builds the entity without an owner or ability, so damage, life and the tick handler stay at
	 * the base class defaults.
	 */
	public WindRushProjectile(EntityType type, World world) {
		super(type, world);
	}

	public WindRushProjectile(World worldIn, LivingEntity playerIn, Ability ability) {
		super(MokuProjectiles.WHITE_BLOW.get(), worldIn, playerIn, ability);
		this.setDamage(10F);
		this.setMaxLife(24);
		this.onTickEvent = this::onTickEvent;
	}

	private void onTickEvent() {
		// PARTICLE EFFECTS!
		if (!this.field_70170_p.field_72995_K) {
			for (int i = 0; i < 10; i++) {
				// Offsets are halved rather than scaled by 2.5 as in WindPunchProjectile, so this
				// trail stays tight around the projectile.
				double offsetX = WyHelper.randomDouble() / 2.0D;
				double offsetY = WyHelper.randomDouble() / 2.0D;
				double offsetZ = WyHelper.randomDouble() / 2.0D;
				SimpleParticleData data = new SimpleParticleData(CrazyParticleTypes.WIND.get());
				data.setLife(10);
				data.setSize(1F);
				WyHelper.spawnParticles(data, (ServerWorld)this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
			}
		}
	}
}
