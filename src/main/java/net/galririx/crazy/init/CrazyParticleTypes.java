/*
 * Registers nineteen particle types through CrazyFruitsRegistry and, on the client, gives each one
 * a SimpleParticle.Factory that draws the CrazyResources texture with the same constant name. The
 * static fields queue the types when the class is initialized. register then attaches the shared
 * particle register to a mod event bus. Later, when Forge fires ParticleFactoryRegisterEvent,
 * registerParticleFactories resolves each RegistryObject and pairs it with its factory. Adding a
 * particle therefore takes three matching edits: a field here, a texture in CrazyResources and a
 * factory line below.
 */
package net.galririx.crazy.init;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.particles.SimpleParticle;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

@Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CrazyParticleTypes
{

	/**
	 * Each entry passes a display name and the SimpleParticleData constructor reference to the
	 * shared registry; the returned RegistryObject can only be resolved through get() once the
	 * registry event has run.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> WIND = CrazyFruitsRegistry.registerParticleType("Wind Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> WIND2 = CrazyFruitsRegistry.registerParticleType("Wind2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> SPACE2 = CrazyFruitsRegistry.registerParticleType("Space2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> SPACE_DISTORTION = CrazyFruitsRegistry.registerParticleType("Space Distortion", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> SPACE_ABYSS = CrazyFruitsRegistry.registerParticleType("Space Abyss", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> SEALING = CrazyFruitsRegistry.registerParticleType("Sealing Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> SEALING_LEFT = CrazyFruitsRegistry.registerParticleType("Sealing Left Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> SEALING_RIGHT = CrazyFruitsRegistry.registerParticleType("Sealing Right Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> WATER = CrazyFruitsRegistry.registerParticleType("Water Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> RAGE = CrazyFruitsRegistry.registerParticleType("Rage Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BLOOD_BARRIER = CrazyFruitsRegistry.registerParticleType("Blood Barrier Particle", SimpleParticleData::new);
	/**
	 * The name passed here says Mushroom while the field and texture constant say SHROOM, so
	 * searching for SHROOM_BARRIER will not match the registered name.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> SHROOM_BARRIER = CrazyFruitsRegistry.registerParticleType("Mushroom Barrier Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> OIL = CrazyFruitsRegistry.registerParticleType("Oil Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> CHEMICAL = CrazyFruitsRegistry.registerParticleType("Chemical Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> AMMONIA = CrazyFruitsRegistry.registerParticleType("Ammonia Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> VOID = CrazyFruitsRegistry.registerParticleType("Void Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> GLITCH = CrazyFruitsRegistry.registerParticleType("Glitch Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> GLITCH2 = CrazyFruitsRegistry.registerParticleType("Glitch2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> HIONETSU = CrazyFruitsRegistry.registerParticleType("Hionetsu Particle", SimpleParticleData::new);


	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerParticleFactories(ParticleFactoryRegisterEvent event)
	{
		// The factories go straight onto the client's particle manager; the event object itself is
		// not used.
		ParticleManager manager = Minecraft.func_71410_x().field_71452_i;
		manager.func_199283_a(WIND.get(), new SimpleParticle.Factory(CrazyResources.WIND));
		manager.func_199283_a(WIND2.get(), new SimpleParticle.Factory(CrazyResources.WIND2));
		manager.func_199283_a(SPACE2.get(), new SimpleParticle.Factory(CrazyResources.SPACE2));
		manager.func_199283_a(SPACE_DISTORTION.get(), new SimpleParticle.Factory(CrazyResources.SPACE_DISTORTION));
		manager.func_199283_a(SPACE_ABYSS.get(), new SimpleParticle.Factory(CrazyResources.SPACE_ABYSS));
		manager.func_199283_a(SEALING.get(), new SimpleParticle.Factory(CrazyResources.SEALING));
		manager.func_199283_a(SEALING_LEFT.get(), new SimpleParticle.Factory(CrazyResources.SEALING_LEFT));
		manager.func_199283_a(SEALING_RIGHT.get(), new SimpleParticle.Factory(CrazyResources.SEALING_RIGHT));
		manager.func_199283_a(WATER.get(), new SimpleParticle.Factory(CrazyResources.WATER));
		// RAGE is the one texture here taken from the mineminenomi namespace's GUI folder rather
		// than this mod's particle folder.
		manager.func_199283_a(RAGE.get(), new SimpleParticle.Factory(CrazyResources.RAGE));
		manager.func_199283_a(BLOOD_BARRIER.get(), new SimpleParticle.Factory(CrazyResources.BLOOD_BARRIER));
		manager.func_199283_a(SHROOM_BARRIER.get(), new SimpleParticle.Factory(CrazyResources.SHROOM_BARRIER));
		manager.func_199283_a(OIL.get(), new SimpleParticle.Factory(CrazyResources.OIL));
		manager.func_199283_a(CHEMICAL.get(), new SimpleParticle.Factory(CrazyResources.CHEMICAL));
		manager.func_199283_a(AMMONIA.get(), new SimpleParticle.Factory(CrazyResources.AMMONIA));
		manager.func_199283_a(VOID.get(), new SimpleParticle.Factory(CrazyResources.VOID));
		manager.func_199283_a(GLITCH.get(), new SimpleParticle.Factory(CrazyResources.GLITCH));
		manager.func_199283_a(GLITCH2.get(), new SimpleParticle.Factory(CrazyResources.GLITCH2));
		manager.func_199283_a(HIONETSU.get(), new SimpleParticle.Factory(CrazyResources.HIONETSU));
	}

	/**
	 * Calling this static method first initializes the class, so every field initializer above has
	 * queued its type before PARTICLE_TYPES is attached. It must be given the mod event bus early,
	 * during mod construction, so the registry event can reach the register.
	 */
	public static void register(IEventBus eventBus)
	{
		CrazyFruitsRegistry.PARTICLE_TYPES.register(eventBus);
	}
}
