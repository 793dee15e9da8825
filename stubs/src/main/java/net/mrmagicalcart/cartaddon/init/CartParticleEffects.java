// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartParticleEffects, written for this project.
package net.mrmagicalcart.cartaddon.init;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.RegistryManager;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class CartParticleEffects {
    public static final RegistryObject<ParticleEffect<?>> GOLDEN_AGE = register(registry(), "golden_age", new NamedParticleEffect());
    public static final RegistryObject<ParticleEffect<?>> OMORI_CHARGING = register(registry(), "omori_charging", new NamedParticleEffect());
    public static final RegistryObject<ParticleEffect<?>> TAKT_EMERGENCE_IDLE = register(registry(), "takt_emergence_idle", new NamedParticleEffect());

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static IForgeRegistry registry() {
        return RegistryManager.ACTIVE.getRegistry((Class) ParticleEffect.class);
    }

    // An effect that only records its own name where it was spawned.
    private static class NamedParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
        @Override
        public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
            this.record(world, "", posX, posY, posZ);
        }
    }

    // Names the object "cartaddon:<name>", puts it in the Forge registry and returns its holder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <U> RegistryObject<U> register(IForgeRegistry registry, String name, U value) {
        ResourceLocation id = new ResourceLocation("cartaddon", name);
        ((IForgeRegistryEntry) value).setRegistryName(id);
        registry.register((IForgeRegistryEntry) value);
        return RegistryObject.of(id, registry);
    }
}
