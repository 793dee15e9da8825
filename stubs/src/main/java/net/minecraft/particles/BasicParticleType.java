// Plain stand-in for net.minecraft.particles.BasicParticleType, written for this project.
package net.minecraft.particles;

/** A particle type without parameters: it is its own particle data. */
public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    public BasicParticleType(boolean alwaysShow) {
        super(alwaysShow);
    }

    @Override
    public BasicParticleType func_197554_b() {
        return this;
    }
}
