package net.galririx.crazy.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * One cell of Plasma Barrier's shell. It cannot be broken or blown up, glows at full light, and
 * burns whatever living thing touches it. The ability removes the blocks itself when it ends.
 */
public class PlasmaBlock extends Block
{
	private static final float CONTACT_DAMAGE = 4.0F;
	private static final int BURN_SECONDS = 3;
	private static final VoxelShape COLLISION_SHAPE = Block.func_208617_a(1.0D, 0.0D, 1.0D, 15.0D, 15.0D, 15.0D);

	public PlasmaBlock()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_175972_I)
				.func_200948_a(-1.0F, 3600000.0F)
				.func_226896_b_());
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		return COLLISION_SHAPE;
	}

	@Override
	public int getLightValue(BlockState state, IBlockReader world, BlockPos pos)
	{
		return 15;
	}

	@Override
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity)
	{
		if (world.field_72995_K || !(entity instanceof LivingEntity))
			return;
		entity.func_70015_d(BURN_SECONDS);
		entity.func_70097_a(DamageSource.field_76370_b, CONTACT_DAMAGE);
	}
}
