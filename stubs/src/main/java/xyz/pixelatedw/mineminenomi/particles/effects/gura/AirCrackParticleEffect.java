// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.gura.AirCrackParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects.gura;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

// Cracks in the air where a quake hits.
public class AirCrackParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
        this.spawn(world, posX, posY, posZ, 0, 0, 0);
    }

    public void spawn(World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {
        this.record(world, "crack", posX, posY, posZ);
    }
}
