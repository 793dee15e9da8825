/*
 * Carries an entity id with that entity's energy and maximum energy, and writes both into the
 * entity's energy capability on the client. encode writes the three ints in the same order decode
 * reads them, so the two must change together. handle ignores copies that arrive anywhere but the
 * client, and defers the update to the client main thread.
 */
package net.galririx.crazy.network;

import java.util.function.Supplier;

import net.galririx.crazy.energy.EnergyCapabilities;
import net.galririx.crazy.energy.IEnergyData;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.network.NetworkEvent;

public class SUpdateEnergyPacket
{
    private final int entityId;
    private final int energy;
    private final int maxEnergy;

    public SUpdateEnergyPacket(int entityId, int energy, int maxEnergy)
    {
        this.entityId = entityId;
        this.energy = energy;
        this.maxEnergy = maxEnergy;
    }

    public SUpdateEnergyPacket(LivingEntity entity, int energy, int maxEnergy)
    {
        this(entity.func_145782_y(), energy, maxEnergy);
    }

    public static void encode(SUpdateEnergyPacket msg, PacketBuffer buf)
    {
        buf.writeInt(msg.entityId);
        buf.writeInt(msg.energy);
        buf.writeInt(msg.maxEnergy);
    }

    public static SUpdateEnergyPacket decode(PacketBuffer buf)
    {
        int id = buf.readInt();
        int energy = buf.readInt();
        int max = buf.readInt();
        return new SUpdateEnergyPacket(id, energy, max);
    }

    public static void handle(SUpdateEnergyPacket msg, Supplier<NetworkEvent.Context> ctxSupplier)
    {
        NetworkEvent.Context ctx = ctxSupplier.get();

        // A copy received anywhere but the client is marked handled and changes nothing.
        if (ctx.getDirection().getReceptionSide() != LogicalSide.CLIENT)
        {
            ctx.setPacketHandled(true);
            return;
        }

        // enqueueWork defers the lookup to the main thread, since the handler itself is called on
        // the network thread.
        ctx.enqueueWork(() ->
        {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71441_e == null)
                return;

            Entity entity = mc.field_71441_e.func_73045_a(msg.entityId);
            // An unknown id or a non-living entity drops the update without error, and ifPresent
            // does the same when the capability is absent.
            if (!(entity instanceof LivingEntity))
                return;

            LivingEntity living = (LivingEntity) entity;
            LazyOptional<IEnergyData> opt = living.getCapability(EnergyCapabilities.ENERGY_CAPABILITY);

            opt.ifPresent((store) ->
            {
                // The maximum is written before the energy, so the new energy value is stored
                // after the new limit is in place.
                store.setMaxEnergy(msg.maxEnergy);
                store.setEnergy(msg.energy);
            });
        });

        ctx.setPacketHandled(true);
    }
}
