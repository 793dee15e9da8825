/*
 * A bone-spike projectile of the BONE_SPIKES type, tied to TsunoTokageAbility.INSTANCE. It deals
 * 50 damage over a max life of 9 and passes through both entities and blocks with a 3 by 5 by 3
 * entity collision box.
 */
package net.galririx.crazy.entities.projectiles.hone;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.abilities.kage.TsunoTokageAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class BoneSpikeEntity extends AbilityProjectileEntity {	
	 /**
	  * Matches the (type, world) shape that entity type factories call.
	  */
	 public BoneSpikeEntity(EntityType type, World world) {
        super((EntityType)type, world);
    }
	 
	 public BoneSpikeEntity(World world, LivingEntity player)
	    {
	        super(HoneProjectiles.BONE_SPIKES.get(), world, (LivingEntity)player, TsunoTokageAbility.INSTANCE);
	        setDamage(50F);
	        setMaxLife(9);
	        setPassThroughEntities();
	        setPassThroughBlocks();
	        setEntityCollisionSize(3.0, 5.0, 3.0);
	    }
}
