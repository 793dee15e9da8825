package net.galririx.crazy.particles.effects;

import java.util.Random;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * A burst of water droplets thrown up and outward from the given point, as a jet splashes where
 * it passes or lands. The opposite of SuctionPumpParticleEffect, whose droplets head inward.
 */
public class SplashParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
        Random rand = world.field_73012_v;
        // 16 droplets, one every 22.5 degrees, each leaving at a random speed and height.
        for (int i = 0; i < 16; i++) {
            double theta = Math.toRadians(i * 22.5D);
            double speed = 0.1D + rand.nextDouble() * 0.15D;

            SimpleParticleData data = new SimpleParticleData(CrazyParticleTypes.WATER.get());
            data.setLife(8);
            data.setSize(2.0F + rand.nextFloat());
            data.setMotion(Math.cos(theta) * speed, 0.1D + rand.nextDouble() * 0.2D, Math.sin(theta) * speed);
            world.func_195590_a(data, true, posX, posY + 0.5D, posZ, 0D, 0D, 0D);
        }
    }
}
