/*
 * Holds the owner UUID that decides who collides with the platform block. The UUID is saved to
 * disk under the "Owner" key and sent to clients through the update tag and update packet.
 * setOwner marks the tile entity changed and, on the server, requests a block update, so clients
 * receive the new owner.
 */
package net.galririx.crazy.abilities.sanpo;

import java.util.UUID;

import net.galririx.crazy.init.CrazyTileEntities;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class AirWalkPlatformTileEntity extends TileEntity {
    private UUID owner;

    public AirWalkPlatformTileEntity() {
        // The registered type is cast through Object to the raw tile entity type the constructor
        // expects.
        super((TileEntityType<?>) (Object) CrazyTileEntities.AIR_WALK_PLATFORM_TE.get());
    }

    public UUID getOwner() {
        return this.owner;
    }

    public void setOwner(UUID owner) {
        this.owner = owner;
        // Marks the tile entity as changed so the new owner is saved with the chunk.
        this.func_70296_d();
        // force a sync to clients so their collision shapes update immediately
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            net.minecraft.block.BlockState state = this.func_195044_w();
            this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
        }
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // A missing key resets the owner to null, so loading data with no owner leaves the
        // platform passable for all.
        this.owner = (nbt.func_186855_b("Owner")) ? nbt.func_186857_a("Owner") : null;
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        if (owner != null)
            nbt.func_186854_a("Owner", owner);
        return nbt;
    }

    @Override
    public CompoundNBT func_189517_E_() {
        // The tag holds only the Owner key, and handleUpdateTag below reads only that key and does
        // not call super.
        CompoundNBT tag = new CompoundNBT();
        if (owner != null)
            tag.func_186854_a("Owner", owner);
        return tag;
    }

    @Override
    public void handleUpdateTag(net.minecraft.block.BlockState state, CompoundNBT tag) {
        // An absent key clears the owner here too, so syncing an ownerless platform unsets a stale
        // client-side owner.
        this.owner = tag.func_186855_b("Owner") ? tag.func_186857_a("Owner") : null;
    }

    @Override
    public net.minecraft.network.play.server.SUpdateTileEntityPacket func_189518_D_() {
        // The packet payload is exactly the update tag, so initial chunk data and later updates
        // carry the same content.
        return new net.minecraft.network.play.server.SUpdateTileEntityPacket(this.field_174879_c, 0, this.func_189517_E_());
    }

    @Override
    public void onDataPacket(net.minecraft.network.NetworkManager net, net.minecraft.network.play.server.SUpdateTileEntityPacket pkt) {
        this.handleUpdateTag(this.func_195044_w(), pkt.func_148857_g());
    }

}
