/*
 * Defines a slashing water bullet that sets only damage, life span and partial armor piercing, and
 * binds no impact handlers, so its hits use the base class behavior.
 */
package net.galririx.crazy.entities.projectiles.mizu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class WaterGunProjectile 
	extends AbilityProjectileEntity
{
	public WaterGunProjectile(EntityType type, World world) 
	{
		super(type, world);
	}
	
	public WaterGunProjectile(World world, LivingEntity entity, Ability ability)
	{
		super(MizuProjectiles.WATER_GUN.get(), world, entity, ability);
		this.setDamage(15F);
		this.setMaxLife(30);
		// Pierces 0.15 of armor, a small share next to the water blade's 1.0.
		this.setArmorPiercing(0.15f);
		this.setDamageSource(this.getDamageSource().setSlash());		
	}

}
