/*
 * Makes an invisible platform block that only its owner can stand on. The collision shape reads
 * the owner UUID from the block's tile entity and compares it with the UUID of the entity being
 * tested. A match gets a full-cube collision box, while every other entity, and any query without
 * an entity, gets an empty shape and passes through. The outline shape is always empty, for the
 * owner too.
 */
package net.galririx.crazy.abilities.sanpo;

import java.util.UUID;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

/**
 * Every collision query depends on the tile entity at the same position, so this block always
 * declares one.
 */
public class AirWalkPlatformBlock extends Block {

    // Solid shape (full cube) for the platform owner
    private static final net.minecraft.util.math.shapes.VoxelShape SOLID = VoxelShapes.func_197868_b();

    public AirWalkPlatformBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_175972_I)
                .func_200948_a(-1.0F, 3600000.0F) // unbreakable
                .func_222380_e()
                .func_226896_b_());
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        // Hide block from rendering by making the render type invisible.
        return BlockRenderType.INVISIBLE;
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext ctx) {
        // This outline shape is always empty and ignores the owner; only the collision shape below
        // depends on who is asking.
        return VoxelShapes.func_197880_a();
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext ctx) {
        // Collision queries that come with no entity in their context get an empty shape, so such
        // checks treat the block as air.
        Entity ctxEntity = ctx.getEntity();
        if (ctxEntity == null)
            return VoxelShapes.func_197880_a();

        TileEntity te = world.func_175625_s(pos);
        // If the tile entity is missing or of another type, the block is passable for everyone.
        if (!(te instanceof AirWalkPlatformTileEntity))
            return VoxelShapes.func_197880_a();

        UUID owner = ((AirWalkPlatformTileEntity) te).getOwner();
        // An unset owner matches nobody, so a platform without an owner blocks no entity.
        if (owner != null && owner.equals(ctxEntity.func_110124_au()))
            return SOLID;

        return VoxelShapes.func_197880_a();
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new AirWalkPlatformTileEntity();
    }

}
