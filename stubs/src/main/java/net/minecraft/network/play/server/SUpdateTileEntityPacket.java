// Plain stand-in for net.minecraft.network.play.server.SUpdateTileEntityPacket, written for this project.
package net.minecraft.network.play.server;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;

/** Carries a tile entity's update tag to clients. */
public class SUpdateTileEntityPacket implements IPacket<Object> {
    private final BlockPos pos;
    private final int type;
    private final CompoundNBT nbt;

    public SUpdateTileEntityPacket(BlockPos pos, int type, CompoundNBT nbt) {
        this.pos = pos;
        this.type = type;
        this.nbt = nbt;
    }

    /** getNbtCompound */
    public CompoundNBT func_148857_g() {
        return nbt;
    }

    @Override
    public String toString() {
        return "SUpdateTileEntityPacket{pos=" + pos + ", type=" + type + ", nbt=" + nbt + "}";
    }
}
