// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.SpecialFlyingParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

// A trail of particles of the given type under a flying user.
public class SpecialFlyingParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    private final RegistryObject<? extends ParticleType<SimpleParticleData>> particleType;

    public SpecialFlyingParticleEffect(RegistryObject<? extends ParticleType<SimpleParticleData>> particleType) {
        this.particleType = particleType;
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
        for (int i = 0; i < 2; i++) {
            SimpleParticleData data = new SimpleParticleData(this.particleType.get());
            data.setLife(8);
            data.setSize(1.2F);
            data.setMotion(0, -0.05, 0);
            world.func_195590_a(data, true, posX, posY - 0.2 * i, posZ, 0, -0.05, 0);
        }
    }
}
