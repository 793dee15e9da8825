/*
 * Defines a heavy, fully armor-piercing blade that passes through entities, weakening each one it
 * touches, and explodes only where it meets a block.
 */
package net.galririx.crazy.entities.projectiles.mizu;

import net.galririx.crazy.abilities.mizu.WaterBlade;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class WaterBladeProjectile 
	extends AbilityProjectileEntity
{
	/**
	 * Set to zero in the type-only constructor and to the thrower's look direction in the other.
	 */
	Vector3d look;
	
	public WaterBladeProjectile(EntityType type, World world) 
	{
		super(type, world);
		this.look = Vector3d.field_186680_a;
	}
	
	public WaterBladeProjectile(World world, LivingEntity entity)
	{
		super(MizuProjectiles.WATER_BLADE.get(), world, entity, WaterBlade.INSTANCE);	
		this.setDamage(100F);
		this.setArmorPiercing(1.0f);
		this.setMaxLife(110);
		this.setBlocksAffectedLimit(100000);
		super.setUnavoidable();
		this.look = entity.func_70040_Z();
		this.setPassThroughEntities();

		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onEntityImpactEvent = this::onHit;
	}
	

	private void onHit(LivingEntity entity)
	{
		// Water weakness for 40 ticks at amplifier 0, with the ambient and particle flags both
		// off; the entity is then flagged so its motion change is sent to clients.
		entity.func_195064_c(new EffectInstance(ModEffects.WATER_WEAKNESS.get(), 40, 0, false, false));
		entity.field_70133_I = true;
	}

	private void onBlockImpactEvent(BlockPos hit)
	{
		// Radius 3 at the hit position with 20 static damage; the smoke effect is built with 3,
		// the same figure as the radius.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.0F);		
		explosion.setStaticDamage(20.0F);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}
}
