/*
 * Defines a slashing water projectile that passes through entities, can lodge in the ground, and
 * turns each entity or block impact into the same radius-5 explosion, while spawning splash
 * particles every tick.
 */
package net.galririx.crazy.entities.projectiles.mizu;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HydroPumpProjectile 
	extends AbilityProjectileEntity
{

	public HydroPumpProjectile(EntityType type, World world) 
	{
		super(type, world);
	}
	
	public HydroPumpProjectile(World world, LivingEntity entity, Ability ability)
	{
		super(MizuProjectiles.HYDRO_PUMP.get(), world, entity, ability);
		this.setDamage(50F);
		this.setMaxLife(50);
		this.setPassThroughEntities();
		this.setCanGetStuckInGround();
		this.setDamageSource(this.getDamageSource().setSlash());

		this.onEntityImpactEvent = this::onEntityImpactEvent;
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onTickEvent = this::onTickEvent;
	}

	private void onEntityImpactEvent(LivingEntity hitEntity)
	{
		// Calls through the handler field rather than the method, so it follows whatever block
		// handler is assigned at that moment.
		this.onBlockImpactEvent.onImpact(hitEntity.func_233580_cy_());
	}

	private void onBlockImpactEvent(BlockPos hit)
	{
		// Radius 5 at the hit position; the settings below spare the thrower, destroy blocks, hurt
		// other entities and leave no fire.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 5.0F);
		explosion.setStaticDamage(20.0F);
		explosion.setExplosionSound(true);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(true);
		explosion.setFireAfterExplosion(false);
		explosion.setDamageEntities(true);
		explosion.doExplosion();
	}
	
	private void onTickEvent()
	{
		// Particles are spawned only from the server-side copy of the entity, at its current
		// position.
		if (!this.field_70170_p.field_72995_K)
		{
			WyHelper.spawnParticleEffect(CrazyParticleEffects.SPLASH.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		}
	}
}
