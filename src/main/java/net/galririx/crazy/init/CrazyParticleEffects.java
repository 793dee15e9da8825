/*
 * Declares twenty-seven particle effects as registry entries and attaches the shared
 * particle-effect register to an event bus. Twenty-six entries go through CrazyFruitsRegistry, and
 * SPINNER alone goes through WyRegistry. Entries take one of two forms. Some are generic library
 * effects (LogiaParticleEffect or SpecialFlyingParticleEffect) built around one CrazyParticleTypes
 * value. The others are dedicated effect classes created through their constructor references. The
 * names are display strings such as "Wind Logia", and the registry helper turns them into ids.
 */
package net.galririx.crazy.init;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.galririx.crazy.particles.effects.AmmoniaParticleEffect;
import net.galririx.crazy.particles.effects.BloodBarrierParticleEffect;
import net.galririx.crazy.particles.effects.FireworkSpinnerParticleEffect;
import net.galririx.crazy.particles.effects.GlitchParticleAura;
import net.galririx.crazy.particles.effects.MushroomBarrierParticleEffect;
import net.galririx.crazy.particles.effects.RageParticleEffect;
import net.galririx.crazy.particles.effects.SealingEffect;
import net.galririx.crazy.particles.effects.SealingRedirectParticleEffect;
import net.galririx.crazy.particles.effects.SmokeParticleEffect;
import net.galririx.crazy.particles.effects.SootParticleEffect;
import net.galririx.crazy.particles.effects.SpaceAbyssEffect;
import net.galririx.crazy.particles.effects.SpaceDistortionEffect;
import net.galririx.crazy.particles.effects.SpaceParticleAura;
import net.galririx.crazy.particles.effects.SplashParticleEffect;
import net.galririx.crazy.particles.effects.SuctionPumpParticleEffect;
import net.galririx.crazy.particles.effects.WindParticleEffect;
import net.galririx.crazy.particles.effects.WindTornadoParticleEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.particles.effects.LogiaParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.SpecialFlyingParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class CrazyParticleEffects {
    /**
     * The particle type is read inside the supplier, when the entry is created rather than when
     * this class loads. The wind logia is built on WIND2, while the wind flying effect below uses
     * WIND.
     */
    public static final RegistryObject<ParticleEffect<?>> WIND_LOGIA = CrazyFruitsRegistry.registerParticleEffect("Wind Logia", () -> new LogiaParticleEffect(CrazyParticleTypes.WIND2));
    /**
     * Flying effects use the library's SpecialFlyingParticleEffect. CHEMICAL_FLY reuses the
     * CHEMICAL type that CHEMICAL_LOGIA also uses.
     */
    public static final RegistryObject<ParticleEffect<?>> WIND_FLY  = CrazyFruitsRegistry.registerParticleEffect("Wind Fly", () -> new SpecialFlyingParticleEffect(CrazyParticleTypes.WIND));
    /**
     * "Wind" and "Wind New" are distinct entries: the first is built by WindParticleEffect, the
     * second by WindTornadoParticleEffect.
     */
    public static final RegistryObject<ParticleEffect<?>> WIND      = CrazyFruitsRegistry.registerParticleEffect("Wind", WindParticleEffect::new);
    /**
     * The entry named "Moku" is built by SmokeParticleEffect.
     */
    public static final RegistryObject<ParticleEffect<?>> MOKU      = CrazyFruitsRegistry.registerParticleEffect("Moku", SmokeParticleEffect::new);
    /**
     * Sealing and its redirect are two separate classes under two separate names.
     */
    public static final RegistryObject<ParticleEffect<?>> SEALING   = CrazyFruitsRegistry.registerParticleEffect("Sealing", SealingEffect::new);
    public static final RegistryObject<ParticleEffect<?>> SEALING_REDIRECT = CrazyFruitsRegistry.registerParticleEffect("Sealing Redirect", SealingRedirectParticleEffect::new);
    /**
     * The space group consists of one logia effect on SPACE2 and three dedicated classes for the
     * aura, distortion and abyss.
     */
    public static final RegistryObject<ParticleEffect<?>> SPACE_LOGIA = CrazyFruitsRegistry.registerParticleEffect("Space Logia", () -> new LogiaParticleEffect(CrazyParticleTypes.SPACE2));
    public static final RegistryObject<ParticleEffect<?>> SPACE_AURA  = CrazyFruitsRegistry.registerParticleEffect("Space Aura", SpaceParticleAura::new);
    public static final RegistryObject<ParticleEffect<?>> SPACE_DISTORTION = CrazyFruitsRegistry.registerParticleEffect("Space Distortion", SpaceDistortionEffect::new);
    public static final RegistryObject<ParticleEffect<?>> SPACE_ABYSS  = CrazyFruitsRegistry.registerParticleEffect("Space Abyss", SpaceAbyssEffect::new);
    /**
     * Water logia takes the WATER type directly.
     */
    public static final RegistryObject<ParticleEffect<?>> WATER_LOGIA  = CrazyFruitsRegistry.registerParticleEffect("Water Logia", () -> new LogiaParticleEffect(CrazyParticleTypes.WATER));
    public static final RegistryObject<ParticleEffect<?>> WIND_NEW = CrazyFruitsRegistry.registerParticleEffect("Wind New", WindTornadoParticleEffect::new);
    /**
     * Rage has its own effect class, with no particle type passed in.
     */
    public static final RegistryObject<ParticleEffect<?>> RAGE = CrazyFruitsRegistry.registerParticleEffect("Rage", RageParticleEffect::new);
    public static final RegistryObject<ParticleEffect<?>> SPLASH = CrazyFruitsRegistry.registerParticleEffect("Splash", SplashParticleEffect::new);
    /**
     * SPLASHING is built by SuctionPumpParticleEffect, not by SplashParticleEffect as SPLASH is.
     */
    public static final RegistryObject<ParticleEffect<?>> SPLASHING = CrazyFruitsRegistry.registerParticleEffect("Splashing", SuctionPumpParticleEffect::new);
    /**
     * Each barrier is a dedicated class: BloodBarrierParticleEffect, and
     * MushroomBarrierParticleEffect under the name "Shroom Barrier".
     */
    public static final RegistryObject<ParticleEffect<?>> BLOOD_BARRIER = CrazyFruitsRegistry.registerParticleEffect("Blood Barrier", BloodBarrierParticleEffect::new);
    public static final RegistryObject<ParticleEffect<?>> SHROOM_BARRIER = CrazyFruitsRegistry.registerParticleEffect("Shroom Barrier", MushroomBarrierParticleEffect::new);
    /**
     * Oil and chemical logia share the generic logia class and differ only in the particle type
     * passed.
     */
    public static final RegistryObject<ParticleEffect<?>> OIL_LOGIA = CrazyFruitsRegistry.registerParticleEffect("Oil Logia", () -> new LogiaParticleEffect(CrazyParticleTypes.OIL));
    public static final RegistryObject<ParticleEffect<?>> CHEMICAL_LOGIA = CrazyFruitsRegistry.registerParticleEffect("Chemical Logia", () -> new LogiaParticleEffect(CrazyParticleTypes.CHEMICAL));
    /**
     * Ammonia is a dedicated class, separate from the chemical effects around it.
     */
    public static final RegistryObject<ParticleEffect<?>> AMMONIA = CrazyFruitsRegistry.registerParticleEffect("Ammonia", AmmoniaParticleEffect::new);
    public static final RegistryObject<ParticleEffect<?>> CHEMICAL_FLY  = CrazyFruitsRegistry.registerParticleEffect("Chemical Fly", () -> new SpecialFlyingParticleEffect(CrazyParticleTypes.CHEMICAL));
    /**
     * SPINNER's entry is created by WyRegistry.registerParticleEffect with
     * FireworkSpinnerParticleEffect, unlike the CrazyFruitsRegistry entries around it.
     */
    public static final RegistryObject<ParticleEffect<?>> SPINNER  = WyRegistry.registerParticleEffect("Spinner", FireworkSpinnerParticleEffect::new);
    /**
     * Void logia is built on the VOID particle type.
     */
    public static final RegistryObject<ParticleEffect<?>> VOID_LOGIA = CrazyFruitsRegistry.registerParticleEffect("Void Logia", () -> new LogiaParticleEffect(CrazyParticleTypes.VOID));
    /**
     * Soot is a dedicated class with no particle type passed in.
     */
    public static final RegistryObject<ParticleEffect<?>> SOOT  = CrazyFruitsRegistry.registerParticleEffect("Soot", SootParticleEffect::new);
    /**
     * Glitch has two entries: this logia effect on GLITCH2, and the GlitchParticleAura class
     * registered last.
     */
    public static final RegistryObject<ParticleEffect<?>> GLITCH_LOGIA  = CrazyFruitsRegistry.registerParticleEffect("Glitch Logia", () -> new LogiaParticleEffect(CrazyParticleTypes.GLITCH2));
    /**
     * Hionetsu logia is built on the HIONETSU particle type.
     */
    public static final RegistryObject<ParticleEffect<?>> HIONETSU_LOGIA  = CrazyFruitsRegistry.registerParticleEffect("Hionetsu Logia", () -> new LogiaParticleEffect(CrazyParticleTypes.HIONETSU));
    /**
     * The glitch aura is the last entry and is built by GlitchParticleAura's constructor.
     */
    public static final RegistryObject<ParticleEffect<?>> GLITCH_AURA  = CrazyFruitsRegistry.registerParticleEffect("Glitch Aura", GlitchParticleAura::new);

    /**
     * Loading the class for this call runs every field initializer above, so the
     * CrazyFruitsRegistry entries are queued before the register is attached.
     */
    public static void register(IEventBus eventBus) {
        CrazyFruitsRegistry.PARTICLE_EFFECTS.register(eventBus);
    }


}
