// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartSounds, written for this project.
package net.mrmagicalcart.cartaddon.init;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class CartSounds {
    public static final RegistryObject<SoundEvent> RAIGO_CHARGING_SFX = register(ForgeRegistries.SOUND_EVENTS, "raigo_charging_sfx", new SoundEvent(new ResourceLocation("cartaddon", "raigo_charging_sfx")));
    public static final RegistryObject<SoundEvent> WAPU_SFX = register(ForgeRegistries.SOUND_EVENTS, "wapu_sfx", new SoundEvent(new ResourceLocation("cartaddon", "wapu_sfx")));

    // Names the object "cartaddon:<name>", puts it in the Forge registry and returns its holder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <U> RegistryObject<U> register(IForgeRegistry registry, String name, U value) {
        ResourceLocation id = new ResourceLocation("cartaddon", name);
        ((IForgeRegistryEntry) value).setRegistryName(id);
        registry.register((IForgeRegistryEntry) value);
        return RegistryObject.of(id, registry);
    }
}
