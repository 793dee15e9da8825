/*
 * Defines a piercing beam projectile: 100 slash damage, a 75-tick life, passes through entities
 * and can stick in the ground. Entity hits and block hits both end in the same explosion of size
 * 4, which breaks blocks and hurts entities but spares the thrower.
 */
package net.galririx.crazy.entities.projectiles.supe;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class SpaceBeamProjectile extends AbilityProjectileEntity
{

	public SpaceBeamProjectile(EntityType type, World world)
	{
		super(type, world);
	}
	
	public SpaceBeamProjectile(World world, LivingEntity player, Ability ability)
	{
		super(SupeProjectiles.SPACE_BEAM.get(), world, player, ability);
		this.setDamage(100F);
		this.setMaxLife(75);
		this.setPassThroughEntities();
		this.setCanGetStuckInGround();
		this.setDamageSource(this.getDamageSource().setSlash());
		// Only projectiles built through this constructor get these impact hooks. The
		// type-and-world constructor leaves them unset, so those projectiles never explode.
		this.onEntityImpactEvent = this::onEntityImpactEvent;
		this.onBlockImpactEvent = this::onBlockImpactEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity hitEntity) 
	{
		// Reuses the block handler at the BlockPos the hit entity reports. Each entity the beam
		// passes through therefore sets off the same blast as a block hit.
		onBlockImpactEvent.onImpact(hitEntity.func_233580_cy_());
	}

	private void onBlockImpactEvent(BlockPos hit) 
	{			
		ExplosionAbility explosion = this.createExplosion(this.getThrower(), field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4);
		explosion.setStaticDamage(20F);
		explosion.setExplosionSound(true);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(true);
		explosion.setDamageEntities(true);
		explosion.doExplosion();
	}
	

}
