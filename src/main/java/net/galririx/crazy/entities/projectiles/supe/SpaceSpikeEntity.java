/*
 * Defines a short-lived piercing spike tied to TsunoTokageAbility: 50 damage, gone after 9 ticks,
 * passing through both entities and blocks.
 */
package net.galririx.crazy.entities.projectiles.supe;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.abilities.kage.TsunoTokageAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class SpaceSpikeEntity extends AbilityProjectileEntity
{

	public SpaceSpikeEntity(EntityType type, World world) 
	{
		super(type, world);
	}

	public SpaceSpikeEntity(World world, LivingEntity player) 
	{
		super(SupeProjectiles.SPACE_SPIKES.get(), world, player, TsunoTokageAbility.INSTANCE);
		setDamage(50);
		setMaxLife(9);
		setPassThroughEntities();
		setPassThroughBlocks();
		// The 1.75 by 5 by 1.75 collision box is taller than it is wide, so hits land along a tall
		// column.
		setEntityCollisionSize(1.75D, 5.0D, 1.75D);
	}

}
