// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.LogiaParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

// A few particles of the given type around a logia user's body.
public class LogiaParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    private final RegistryObject<? extends ParticleType<SimpleParticleData>> particleType;

    public LogiaParticleEffect(RegistryObject<? extends ParticleType<SimpleParticleData>> particleType) {
        this.particleType = particleType;
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
        for (int i = 0; i < 3; i++) {
            SimpleParticleData data = new SimpleParticleData(this.particleType.get());
            data.setLife(10);
            data.setSize(1.5F);
            world.func_195590_a(data, true, posX + (i - 1) * 0.3, posY + 0.5 + i * 0.5, posZ, 0, 0.02, 0);
        }
    }
}
