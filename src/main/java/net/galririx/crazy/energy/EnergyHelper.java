/*
 * Static access point for an entity's energy store. Reads fall back to a fresh default store when
 * the capability is absent, while add and consume change nothing and return 0 in that case;
 * successful changes on the server are sent to the player's client as an SUpdateEnergyPacket
 * carrying current and max energy.
 */
package net.galririx.crazy.energy;

import net.galririx.crazy.network.CrazyNetwork;
import net.galririx.crazy.network.SUpdateEnergyPacket;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Utility helpers for reading and manipulating entity energy reserves.
 */
public class EnergyHelper {

    private EnergyHelper() { }

    private static IEnergyData getEnergyStore(LivingEntity entity) {
        LazyOptional<IEnergyData> opt = entity.getCapability(EnergyCapabilities.ENERGY_CAPABILITY);
        // The fallback store is not attached, so an entity without the capability reads 0 energy
        // and max 1000.
        return opt.orElseGet(EnergyData::new);
    }

    public static int getEnergy(LivingEntity entity) {
        return getEnergyStore(entity).getEnergy();
    }

    public static int getMaxEnergy(LivingEntity entity) {
        return getEnergyStore(entity).getMaxEnergy();
    }

    public static int addEnergy(LivingEntity entity, int amount)
    {
        LazyOptional<IEnergyData> opt = entity.getCapability(EnergyCapabilities.ENERGY_CAPABILITY);
        if (!opt.isPresent())
            return 0;

        // Cannot throw here because presence was checked just above.
        IEnergyData store = opt.orElseThrow(IllegalStateException::new);
        int delta = store.addEnergy(amount);
        // Syncs only from the server, only to server players, and only when the value changed;
        // other living entities are never synced.
        if (delta != 0 && !entity.field_70170_p.field_72995_K && entity instanceof ServerPlayerEntity)
        {
            int energy = store.getEnergy();
            int max = store.getMaxEnergy();
            CrazyNetwork.sendToPlayer((ServerPlayerEntity)entity, new SUpdateEnergyPacket(entity, energy, max));
        }

        return delta;
    }

    public static int consumeEnergy(LivingEntity entity, int amount)
    {
        LazyOptional<IEnergyData> opt = entity.getCapability(EnergyCapabilities.ENERGY_CAPABILITY);
        if (!opt.isPresent())
            return 0;

        IEnergyData store = opt.orElseThrow(IllegalStateException::new);
        int taken = store.consumeEnergy(amount);

        if (taken != 0 && !entity.field_70170_p.field_72995_K && entity instanceof ServerPlayerEntity)
        {
            int energy = store.getEnergy();
            int max = store.getMaxEnergy();
            CrazyNetwork.sendToPlayer((ServerPlayerEntity)entity, new SUpdateEnergyPacket(entity, energy, max));
        }

        return taken;
    }

    public static Boolean hasEnoughEnergy(LivingEntity entity, int requested)
    {
        LazyOptional<IEnergyData> opt = entity.getCapability(EnergyCapabilities.ENERGY_CAPABILITY);
        // Never null: entities without the capability get false, even for a request of 0.
        return opt.map(store -> {
            return store.hasEnoughEnergy(requested);
        }).orElse(false);
    }
}
