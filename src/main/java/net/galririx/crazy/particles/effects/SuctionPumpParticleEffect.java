/*
 * Draws a suction effect: two rings of water particles at 1.2 and 2.2 blocks above the position.
 * Each particle gets a velocity pointing back toward the ring's centre and a slight downward
 * drift, so the rings appear to be pulled inward.
 */
package net.galririx.crazy.particles.effects;

import java.util.Random;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class SuctionPumpParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
        double t = 0;
        Random rand = world.field_73012_v;
        // The outer loop runs exactly once: t starts at 0, becomes 1, and then fails the test, so
        // every ring uses radius 1.
        while (t < 1D) {
            t += 1D;
            // Theta sweeps 0 to 4π in steps of π/32, about 129 points, so each circle is traced
            // twice.
            for (double theta = 0D; theta <= 4D * Math.PI; theta += Math.PI / 32D) {

                double x = t * Math.cos(theta);
                double z = t * Math.sin(theta);
                // Velocity is the negated unit-circle point divided by 6: theta 0 gives x 1 and
                // motionX about -0.167, aimed at the centre, while the spawn point sits at 1.25
                // times that radius.
                double motionX = -x / 6D;
                // nextDouble() / 10 lies in [0, 0.1), so vertical motion lies in [-0.1, 0).
                double motionY = -0.1D + rand.nextDouble() / 10D;
                double motionZ = -z / 6D;

                SimpleParticleData data = new SimpleParticleData(CrazyParticleTypes.WATER.get());
                data.setLife(5);
                data.setSize(3.3F);
                data.setMotion(motionX, motionY, motionZ);
                entity.field_70170_p.func_195590_a(data, true, posX + x * 1.25D, posY + 1.2D, posZ + z * 1.25D, 0D, 0D, 0D);

                // Same settings as the lower ring, placed one block higher at posY + 2.2.
                data = new SimpleParticleData(CrazyParticleTypes.WATER.get());
                data.setLife(5);
                data.setSize(3.3F);
                data.setMotion(motionX, motionY, motionZ);
                entity.field_70170_p.func_195590_a(data, true, posX + x * 1.25D, posY + 2.2D, posZ + z * 1.25D, 0D, 0D, 0D);
            }
        }
    }
}
