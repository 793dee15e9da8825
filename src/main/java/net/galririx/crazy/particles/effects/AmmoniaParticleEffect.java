package net.galririx.crazy.particles.effects;

import java.util.Random;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * The Ammonia gas cloud: puffs scattered over a disc 10 blocks wide around the given point, the
 * same reach as the poison Ammonia spreads, drifting slowly upward.
 */
public class AmmoniaParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    private static final double RADIUS = 10.0D;

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
        Random rand = world.field_73012_v;
        for (int i = 0; i < 40; i++) {
            // sqrt keeps the puffs evenly spread over the disc instead of bunched at the centre.
            double r = RADIUS * Math.sqrt(rand.nextDouble());
            double theta = rand.nextDouble() * Math.PI * 2.0D;

            SimpleParticleData data = new SimpleParticleData(CrazyParticleTypes.AMMONIA.get());
            data.setLife(30);
            data.setSize(4.0F + rand.nextFloat() * 2.0F);
            data.setMotion(0.0D, 0.02D + rand.nextDouble() * 0.03D, 0.0D);
            world.func_195590_a(data, true, posX + Math.cos(theta) * r, posY + rand.nextDouble() * 2.0D, posZ + Math.sin(theta) * r, 0D, 0D, 0D);
        }
    }
}
