/*
 * Makes a block you can stand on but cannot see: it has a full selection and collision cube, yet
 * every face reports as hidden and sky light passes through. It breaks with zero hardness but
 * resists explosions with a resistance of 3,600,000, and it reports itself as not air so that the
 * world treats it as a real block.
 */
package net.galririx.crazy.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class AirStepBlock extends Block {

  // Réutilise la VoxelShape pleine
  private static final VoxelShape FULL = VoxelShapes.func_197868_b();

  public AirStepBlock() {
    super(AbstractBlock.Properties.func_200945_a(Material.field_175972_I)
            .func_200948_a(0.0f, 3_600_000.0f)
            .func_226896_b_()
            .func_200947_a(SoundType.field_222472_s));
  }

  /** Les faces sont toujours considérées comme cachées. */
  @Override
  public boolean func_200122_a(BlockState s, BlockState adj, Direction face) {
    // Returning true for every face and neighbour means no face is ever drawn, which leaves the
    // block invisible while it stays solid.
    return true;
  }

  /** Forme pleine. */
  @Override
  public VoxelShape func_220053_a(BlockState s, IBlockReader w, BlockPos p, ISelectionContext ctx) {
    return FULL;
  }

  /** Collision pleine. */
  @Override
  public VoxelShape func_220071_b(BlockState s, IBlockReader w, BlockPos p, ISelectionContext ctx) {
    return FULL;
  }

  /** Laisse passer la lumière du ciel. */
  @Override
  public boolean func_200123_i(BlockState s, IBlockReader w, BlockPos p) { return true; }

  /**
   * Without this false, a block this transparent could be treated as empty space.
   */
  @Override public boolean isAir(BlockState s) { return false; }
}
