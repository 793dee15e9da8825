// Plain stand-in for net.minecraft.block.AbstractBlock, written for this project.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** Block behaviour hooks with plain defaults; the world calls them. */
public abstract class AbstractBlock {
    protected final AbstractBlock.Properties properties;

    public AbstractBlock(AbstractBlock.Properties properties) {
        this.properties = properties;
    }

    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.MODEL;
    }

    /** Outline shape: a full cube unless the block is air. */
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext ctx) {
        // Vanilla's base method always answers a full cube and leaves the empty shape to the air
        // blocks' own overrides, whereas here the base method makes the air check itself.
        return this.isAir(state) ? VoxelShapes.func_197880_a() : VoxelShapes.func_197868_b();
    }

    /** Collision shape: the outline shape for materials that block movement, else empty. */
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext ctx) {
        return properties.material.func_76230_c() && !properties.noCollision ? this.func_220053_a(state, world, pos, ctx) : VoxelShapes.func_197880_a();
    }

    public boolean func_200122_a(BlockState state, BlockState adjacent, Direction side) {
        return false;
    }

    public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
        // Vanilla also requires an empty fluid state and tests the block's shape for opacity,
        // whereas here the material's opaque flag alone decides.
        return !properties.material.func_76218_k();
    }

    public boolean isAir(BlockState state) {
        return properties.material == Material.field_151579_a;
    }

    /** Forge's position-aware air check; plain blocks answer as isAir(state). */
    public boolean isAir(BlockState state, IBlockReader world, BlockPos pos) {
        return this.isAir(state);
    }

    public boolean hasTileEntity(BlockState state) {
        return false;
    }

    public net.minecraft.tileentity.TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return null;
    }

    public int getLightValue(BlockState state, IBlockReader world, BlockPos pos) {
        // No Properties method here sets lightLevel, so it stays 0 for every block, whereas
        // vanilla takes a per-state light level set through Properties.
        return properties.lightLevel;
    }

    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
    }

    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        return state;
    }

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
    }

    public static class Properties {
        final Material material;
        float hardness;
        float resistance;
        boolean noDrops;
        boolean notSolid;
        boolean noCollision;
        float slipperiness = 0.6F;
        int lightLevel;
        SoundType soundType = SoundType.field_185851_d;

        private Properties(Material material) {
            this.material = material;
        }

        public static AbstractBlock.Properties func_200945_a(Material material) {
            return new AbstractBlock.Properties(material);
        }

        public AbstractBlock.Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public AbstractBlock.Properties func_200942_a() {
            this.noCollision = true;
            this.notSolid = true;
            return this;
        }

        public AbstractBlock.Properties func_200941_a(float slipperiness) {
            this.slipperiness = slipperiness;
            return this;
        }

        public AbstractBlock.Properties func_222380_e() {
            this.noDrops = true;
            return this;
        }

        public AbstractBlock.Properties func_226896_b_() {
            this.notSolid = true;
            return this;
        }

        public AbstractBlock.Properties func_200947_a(SoundType sound) {
            this.soundType = sound;
            return this;
        }
    }
}
