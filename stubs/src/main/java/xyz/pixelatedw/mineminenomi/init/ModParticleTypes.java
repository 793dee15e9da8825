// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModParticleTypes, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.particles.ParticleType;
import net.minecraftforge.registries.ForgeRegistries;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ModParticleTypes {
    public static final RegistryObject<ParticleType<SimpleParticleData>> MAGU = register(ForgeRegistries.PARTICLE_TYPES, "magu", new SimpleParticleData());
    public static final RegistryObject<ParticleType<SimpleParticleData>> MERA = register(ForgeRegistries.PARTICLE_TYPES, "mera", new SimpleParticleData());
    public static final RegistryObject<ParticleType<SimpleParticleData>> MOKU = register(ForgeRegistries.PARTICLE_TYPES, "moku", new SimpleParticleData());
    public static final RegistryObject<ParticleType<SimpleParticleData>> MOKU2 = register(ForgeRegistries.PARTICLE_TYPES, "moku2", new SimpleParticleData());
    public static final RegistryObject<ParticleType<SimpleParticleData>> PIKA = register(ForgeRegistries.PARTICLE_TYPES, "pika", new SimpleParticleData());

    // Names the object "mineminenomi:<name>", puts it in the Forge registry and returns its holder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <U> RegistryObject<U> register(IForgeRegistry registry, String name, U value) {
        ResourceLocation id = new ResourceLocation("mineminenomi", name);
        ((IForgeRegistryEntry) value).setRegistryName(id);
        registry.register((IForgeRegistryEntry) value);
        return RegistryObject.of(id, registry);
    }
}
