package net.galririx.crazy.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * The Seki oil puddle: a one-pixel layer of slick, flammable oil laid on top of the ground by Oil
 * Spill, Oil Shots and Crude Wave, and blown up by Petroleum Explosion. Nothing collides with it;
 * anything living that wades through it is coated with oil.
 */
public class SekiBlock extends Block
{
	private static final VoxelShape SHAPE = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);

	public SekiBlock()
	{
		// No collision, slippery like ice, and broken at once.
		super(AbstractBlock.Properties.func_200945_a(Material.field_151593_r)
				.func_200942_a()
				.func_200941_a(0.98F)
				.func_200948_a(0.0F, 0.0F)
				.func_226896_b_());
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext ctx)
	{
		return SHAPE;
	}

	@Override
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
	{
		if (world.field_72995_K || !(entity instanceof LivingEntity))
			return;
		LivingEntity living = (LivingEntity) entity;
		Effect oil = ModEffects.OIL_COVERED.get();
		// 100 ticks, given again only once the last coat has worn off, so wading keeps the
		// entity oiled without restarting the effect every tick.
		if (oil != null && !living.func_70644_a(oil))
			living.func_195064_c(new EffectInstance(oil, 100, 0));
	}
}
