// Plain stand-in for net.minecraft.tileentity.TileEntity, written for this project.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;
    /** How often markDirty was called, so a run can see saves being requested. */
    public int dirtyMarks;

    public TileEntity(TileEntityType<?> type) {
        this.type = type;
    }

    /** setWorldAndPos, called by the world when the tile entity is placed. */
    public void func_226984_a_(World world, BlockPos pos) {
        this.field_145850_b = world;
        this.field_174879_c = pos.func_185334_h();
    }

    public BlockState func_195044_w() {
        return field_145850_b != null ? field_145850_b.func_180495_p(field_174879_c) : Blocks.field_150350_a.func_176223_P();
    }

    /**
     * Only counts the call; the game's markDirty also marks the chunk for saving and updates
     * comparator output, and neither happens here.
     */
    public void func_70296_d() {
        dirtyMarks++;
    }

    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
    }

    /**
     * Writes only x, y and z; the game's class also writes the type's registry id under "id" and
     * fails when the type has none.
     */
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        return nbt;
    }

    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        this.func_230337_a_(state, tag);
    }

    public SUpdateTileEntityPacket func_189518_D_() {
        return null;
    }

    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
    }

    public void func_145843_s() {
        this.field_145846_f = true;
    }
}
