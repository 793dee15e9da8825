// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartEffects, written for this project.
package net.mrmagicalcart.cartaddon.init;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class CartEffects {
    public static final RegistryObject<Effect> DISABLED_ABILITIES = register(ForgeRegistries.POTIONS, "disabled_abilities", new Effect(EffectType.HARMFUL, 0x444444) {});

    // Names the object "cartaddon:<name>", puts it in the Forge registry and returns its holder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <U> RegistryObject<U> register(IForgeRegistry registry, String name, U value) {
        ResourceLocation id = new ResourceLocation("cartaddon", name);
        ((IForgeRegistryEntry) value).setRegistryName(id);
        registry.register((IForgeRegistryEntry) value);
        return RegistryObject.of(id, registry);
    }
}
