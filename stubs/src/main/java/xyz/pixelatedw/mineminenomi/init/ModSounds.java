// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModSounds, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.SoundEvent;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Each sound goes straight into the Forge registry when this class first loads, while the host mod
 * registers its sounds through Forge's deferred registration during the registry event.
 */
public class ModSounds {
    public static final RegistryObject<SoundEvent> BON = register(ForgeRegistries.SOUND_EVENTS, "bon", new SoundEvent(new ResourceLocation("mineminenomi", "bon")));
    public static final RegistryObject<SoundEvent> DASH_ABILITY_SWOOSH_SFX = register(ForgeRegistries.SOUND_EVENTS, "dash_ability_swoosh_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "dash_ability_swoosh_sfx")));
    public static final RegistryObject<SoundEvent> DESERT_SPADA_SFX = register(ForgeRegistries.SOUND_EVENTS, "desert_spada_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "desert_spada_sfx")));
    public static final RegistryObject<SoundEvent> EL_THOR_SFX = register(ForgeRegistries.SOUND_EVENTS, "el_thor_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "el_thor_sfx")));
    public static final RegistryObject<SoundEvent> GURA_SFX = register(ForgeRegistries.SOUND_EVENTS, "gura_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "gura_sfx")));
    public static final RegistryObject<SoundEvent> HAKI_RELEASE_SFX = register(ForgeRegistries.SOUND_EVENTS, "haki_release_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "haki_release_sfx")));
    public static final RegistryObject<SoundEvent> HEART_BEAT_SFX = register(ForgeRegistries.SOUND_EVENTS, "heart_beat_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "heart_beat_sfx")));
    public static final RegistryObject<SoundEvent> ICE_AGE_SFX = register(ForgeRegistries.SOUND_EVENTS, "ice_age_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "ice_age_sfx")));
    public static final RegistryObject<SoundEvent> LIGHTNING_TELEPORT = register(ForgeRegistries.SOUND_EVENTS, "lightning_teleport", new SoundEvent(new ResourceLocation("mineminenomi", "lightning_teleport")));
    public static final RegistryObject<SoundEvent> MAGU_SFX = register(ForgeRegistries.SOUND_EVENTS, "magu_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "magu_sfx")));
    public static final RegistryObject<SoundEvent> MERA_SFX = register(ForgeRegistries.SOUND_EVENTS, "mera_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "mera_sfx")));
    public static final RegistryObject<SoundEvent> NORO_SFX = register(ForgeRegistries.SOUND_EVENTS, "noro_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "noro_sfx")));
    public static final RegistryObject<SoundEvent> PAD_HO_SFX = register(ForgeRegistries.SOUND_EVENTS, "pad_ho_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "pad_ho_sfx")));
    public static final RegistryObject<SoundEvent> PIKA_SFX = register(ForgeRegistries.SOUND_EVENTS, "pika_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "pika_sfx")));
    public static final RegistryObject<SoundEvent> ROKUOGAN = register(ForgeRegistries.SOUND_EVENTS, "rokuogan", new SoundEvent(new ResourceLocation("mineminenomi", "rokuogan")));
    public static final RegistryObject<SoundEvent> ROOM_CLOSE_SFX = register(ForgeRegistries.SOUND_EVENTS, "room_close_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "room_close_sfx")));
    public static final RegistryObject<SoundEvent> ROOM_EXPAND_SFX = register(ForgeRegistries.SOUND_EVENTS, "room_expand_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "room_expand_sfx")));
    public static final RegistryObject<SoundEvent> SABLES_PESADO_SFX = register(ForgeRegistries.SOUND_EVENTS, "sables_pesado_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "sables_pesado_sfx")));
    public static final RegistryObject<SoundEvent> SHIGAN_SFX = register(ForgeRegistries.SOUND_EVENTS, "shigan_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "shigan_sfx")));
    public static final RegistryObject<SoundEvent> SPIN = register(ForgeRegistries.SOUND_EVENTS, "spin", new SoundEvent(new ResourceLocation("mineminenomi", "spin")));
    public static final RegistryObject<SoundEvent> TELEPORT_SFX = register(ForgeRegistries.SOUND_EVENTS, "teleport_sfx", new SoundEvent(new ResourceLocation("mineminenomi", "teleport_sfx")));

    // Names the object "mineminenomi:<name>", puts it in the Forge registry and returns its holder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <U> RegistryObject<U> register(IForgeRegistry registry, String name, U value) {
        ResourceLocation id = new ResourceLocation("mineminenomi", name);
        ((IForgeRegistryEntry) value).setRegistryName(id);
        registry.register((IForgeRegistryEntry) value);
        return RegistryObject.of(id, registry);
    }
}
