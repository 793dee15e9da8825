/*
 * Sets up the mod when Forge constructs it. The constructor hands the mod event bus to each
 * registry class, registers the network, and attaches two lifecycle listeners. Common setup
 * registers the energy capabilities and client setup starts the animations. The instance is also
 * registered on the global Forge bus.
 */
package net.galririx.crazy;

import net.galririx.crazy.energy.EnergyCapabilities;
import net.galririx.crazy.init.CrazyAbilities;
import net.galririx.crazy.init.CrazyAnimations;
import net.galririx.crazy.init.CrazyBlocks;
import net.galririx.crazy.init.CrazyEffects;
import net.galririx.crazy.init.CrazyEntities;
import net.galririx.crazy.init.CrazyItems;
import net.galririx.crazy.init.CrazyMorphs;
import net.galririx.crazy.init.CrazyParticleEffects;
import net.galririx.crazy.init.CrazyParticleTypes;
import net.galririx.crazy.init.CrazySounds;
import net.galririx.crazy.init.CrazyTileEntities;
import net.galririx.crazy.init.CrazyWeapons;
import net.galririx.crazy.network.CrazyNetwork;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(ModMain.MODID)
public class ModMain {
    public static final String MODID = "crazyfruits";

    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public ModMain() {
        // The mod event bus is taken once here and passed to every registry class and listener
        // below, so all of them attach to the same bus during construction.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        CrazyItems.register(modEventBus);
        CrazyWeapons.register(modEventBus);
        CrazyBlocks.register(modEventBus);
        CrazyTileEntities.register(modEventBus);
        CrazyEntities.register(modEventBus);
        CrazyEffects.register(modEventBus);
        CrazySounds.register(modEventBus);
        CrazyParticleTypes.register(modEventBus);
        CrazyParticleEffects.register(modEventBus);
        CrazyAbilities.register(modEventBus);
        CrazyMorphs.register(modEventBus);
        // Network registration takes no bus argument, unlike the registry calls above it.
        CrazyNetwork.register();

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);

        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("Crazy Fruits has loaded!");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Forge can run common setup for different mods in parallel, so enqueueWork defers
        // capability registration until that phase ends and runs it on the main thread. The
        // completion message is logged only after registration has run.
        event.enqueueWork(() -> {
            EnergyCapabilities.register();
            LOGGER.info("Crazy Fruits common setup complete.");
        });
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // This listener fires only on the client, so animation setup never runs on a dedicated
        // server.
        CrazyAnimations.clientInit();
    }
}
