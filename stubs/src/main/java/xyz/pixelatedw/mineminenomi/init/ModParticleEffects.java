// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModParticleEffects, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.RegistryManager;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ModParticleEffects {
    public static final RegistryObject<ParticleEffect<?>> BREAKING_BLOCKS = register(registry(), "breaking_blocks", new BreakingBlocksParticleEffect());
    public static final RegistryObject<ParticleEffect<?>> DAI_ENKAI_1 = register(registry(), "dai_enkai_1", new NamedParticleEffect());
    public static final RegistryObject<ParticleEffect<?>> DAI_ENKAI_2 = register(registry(), "dai_enkai_2", new NamedParticleEffect());
    public static final RegistryObject<ParticleEffect<?>> FUBUKI = register(registry(), "fubuki", new NamedParticleEffect());
    public static final RegistryObject<ParticleEffect<?>> GEAR_SECOND = register(registry(), "gear_second", new NamedParticleEffect());
    public static final RegistryObject<ParticleEffect<?>> GREAT_STOMP = register(registry(), "great_stomp", new NamedParticleEffect());
    public static final RegistryObject<ParticleEffect<?>> ICE_BLOCK_AVALANCHE = register(registry(), "ice_block_avalanche", new NamedParticleEffect());
    public static final RegistryObject<ParticleEffect<?>> O_TATSUMAKI = register(registry(), "o_tatsumaki", new NamedParticleEffect());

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

    // Names the object "mineminenomi:<name>", puts it in the Forge registry and returns its holder.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <U> RegistryObject<U> register(IForgeRegistry registry, String name, U value) {
        ResourceLocation id = new ResourceLocation("mineminenomi", name);
        ((IForgeRegistryEntry) value).setRegistryName(id);
        registry.register((IForgeRegistryEntry) value);
        return RegistryObject.of(id, registry);
    }
}
