/*
 * Gives every living entity an energy store that is saved with it and carried over to a new player
 * entity. register() must run once at startup to register IEnergyData with its Storage and default
 * factory, after which Forge fills ENERGY_CAPABILITY. The attach handler gives each living entity
 * its own Provider, which answers queries with one store and saves or loads it through Storage;
 * the clone handler copies the values from the old player to the new one.
 */
package net.galririx.crazy.energy;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Capability registration + attaching + persistence for entity energy.
 */
@Mod.EventBusSubscriber(modid = "crazyfruits")
public class EnergyCapabilities {
    public static final ResourceLocation ENERGY_ID = new ResourceLocation("crazyfruits", "energy");

    /**
     * Null until Forge injects it after register() runs; Provider compares requested capabilities
     * against this value.
     */
    @CapabilityInject(IEnergyData.class)
    public static Capability<IEnergyData> ENERGY_CAPABILITY = null;

    public static void register() {
        // The default factory yields an EnergyData with max 1000 and energy 0.
        CapabilityManager.INSTANCE.register(IEnergyData.class, new Storage(), EnergyData::new);
    }

    public static class Storage implements Capability.IStorage<IEnergyData> {

        @Nullable
        @Override
        public INBT writeNBT(Capability<IEnergyData> capability, IEnergyData instance, Direction side) {
            CompoundNBT tag = new CompoundNBT();
            tag.func_74768_a("Energy", instance.getEnergy());
            tag.func_74768_a("MaxEnergy", instance.getMaxEnergy());
            return tag;
        }

        @Override
        public void readNBT(Capability<IEnergyData> capability, IEnergyData instance, Direction side, INBT nbt) {
            if (!(nbt instanceof CompoundNBT)) return;
            CompoundNBT tag = (CompoundNBT) nbt;
            // Max is set before energy because setEnergy clamps to the current max: with the
            // default max of 1000, a saved 1500 of 2000 read in the other order would be cut to
            // 1000. Missing keys read as 0.
            instance.setMaxEnergy(tag.func_74762_e("MaxEnergy"));
            instance.setEnergy(tag.func_74762_e("Energy"));
        }
    }

    public static class Provider implements ICapabilitySerializable<INBT> {
        private final IEnergyData backend = new EnergyData();
        /**
         * Every query returns the same backend store, so saved data and live reads stay in one
         * object.
         */
        private final LazyOptional<IEnergyData> optional = LazyOptional.of(() -> backend);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            return cap == ENERGY_CAPABILITY ? optional.cast() : LazyOptional.empty();
        }

        @Override
        public INBT serializeNBT() {
            return new Storage().writeNBT(ENERGY_CAPABILITY, backend, null);
        }

        @Override
        public void deserializeNBT(INBT nbt) {
            new Storage().readNBT(ENERGY_CAPABILITY, backend, null, nbt);
        }
    }

    // Attach only to LivingEntity types
    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        Entity entity = event.getObject();
        // Non-living entities get no provider, so queries for this capability on them come back
        // empty.
        if (!(entity instanceof LivingEntity)) return;
        event.addCapability(ENERGY_ID, new Provider());
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // A respawn after death and a return from the End both make a new player, so energy is
        // copied over in both cases.
        Entity original = event.getOriginal();
        Entity clone = event.getPlayer();

        original.getCapability(ENERGY_CAPABILITY).ifPresent(oldCap -> {
            IEnergyData oldStore = oldCap;
            clone.getCapability(ENERGY_CAPABILITY).ifPresent(newCap -> {
                IEnergyData newStore = newCap;
                // Max is copied first for the same clamping reason as in readNBT; if either player
                // lacks the capability, nothing is copied.
                newStore.setMaxEnergy(oldStore.getMaxEnergy());
                newStore.setEnergy(oldStore.getEnergy());
            });
        });
    }
}
