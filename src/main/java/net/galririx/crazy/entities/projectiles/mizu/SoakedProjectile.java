/*
 * Defines an unavoidable water projectile with an enlarged 3 by 2 by 3 block collision box, whose
 * effect list carries a soaked effect.
 */
package net.galririx.crazy.entities.projectiles.mizu;

import java.util.List;

import javax.annotation.Nullable;

import net.galririx.crazy.abilities.mizu.Soaker;
import net.galririx.crazy.init.CrazyEffects;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class SoakedProjectile
extends AbilityProjectileEntity 
{
	private List<BlockPos> blocks;
	
	public SoakedProjectile(EntityType type, World world) 
	{
		super(type, world);
	}
	
	public SoakedProjectile(World world, LivingEntity entity, Soaker soaked) 
	{
		super(MizuProjectiles.SOAKED.get(), world, entity, Soaker.INSTANCE);
		this.setDamage(10F);
		this.setMaxLife(30);
		this.setUnavoidable();
		this.setBlockCollisionSize(3, 2, 3);
		
		// A fresh effect instance is built on every call: 100 ticks at amplifier 1, the second
		// level.
		this.withEffects = () -> new EffectInstance[] {
				new EffectInstance(CrazyEffects.SOAKED.get(), 100, 1)
		};
	}

	
	
	/**
	 * Returns the stored list as is; it may be null, as the annotation marks.
	 */
	@Nullable
	public List<BlockPos> getBlocks()
	{
		return blocks;
	}
}
