// Plain stand-in for net.minecraft.client.particle.ParticleManager, written for this project.
package net.minecraft.client.particle;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;

public class ParticleManager {
    /** The factory registered for each particle type. */
    public final Map<ParticleType<?>, IParticleFactory<?>> factories = new LinkedHashMap<>();

    /** registerFactory */
    public <T extends IParticleData> void func_199283_a(ParticleType<T> type, IParticleFactory<T> factory) {
        this.factories.put(type, factory);
    }
}
