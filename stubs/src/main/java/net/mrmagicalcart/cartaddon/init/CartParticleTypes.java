// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartParticleTypes, written for this project.
package net.mrmagicalcart.cartaddon.init;

import net.minecraft.particles.ParticleType;
import net.minecraftforge.registries.ForgeRegistries;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class CartParticleTypes {
    public static final RegistryObject<ParticleType<SimpleParticleData>> SUSU2 = register(ForgeRegistries.PARTICLE_TYPES, "susu2", new SimpleParticleData());

    // Names the object "cartaddon:<name>", puts it in the Forge registry and returns its holder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <U> RegistryObject<U> register(IForgeRegistry registry, String name, U value) {
        ResourceLocation id = new ResourceLocation("cartaddon", name);
        ((IForgeRegistryEntry) value).setRegistryName(id);
        registry.register((IForgeRegistryEntry) value);
        return RegistryObject.of(id, registry);
    }
}
