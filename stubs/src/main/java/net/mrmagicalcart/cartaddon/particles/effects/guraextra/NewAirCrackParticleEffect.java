// Plain stand-in for net.mrmagicalcart.cartaddon.particles.effects.guraextra.NewAirCrackParticleEffect, written for this project.
package net.mrmagicalcart.cartaddon.particles.effects.guraextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

// Cracks in the air where a quake hits (the Cart add-on's version).
public class NewAirCrackParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
        this.spawn(entity, world, posX, posY, posZ, 0, 0, 0);
    }

    public void spawn(Entity entity, World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {
        this.record(world, "crack", posX, posY, posZ);
    }
}
