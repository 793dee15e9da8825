// Plain stand-in for net.minecraft.particles.ParticleType, written for this project.
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

/** A particle type; toString() is its registry name. */
public class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
    private final boolean alwaysShow;

    public ParticleType(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
