package net.galririx.crazy.particles.effects;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Five stacked, twisted rings of particles forming a spiral sheet. The entity may be null.
 */
public class FireworkSpinnerParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
        // Shape settings for the spiral sheet.
        final int RINGS = 5;                 // number of stacked rings
        final double BASE_SCALE = 1.85;      // horizontal scale
        final double HEIGHT_STEP = 0.22;     // vertical spacing between rings
        final double TWIST_PER_RING = 0.55;  // base angular twist per ring
        final double THETA_STEP = Math.PI / 16.0; // angular resolution along ring
        final double RADIUS_JITTER = 0.55;   // stochastic variation of ring radius
        final double XY_JITTER = 0.18;       // per-point XY jitter (softness)
        final double Y_JITTER = 0.4;        // per-point Y jitter (soft ribbons)
        // Time-based twist so the spiral rotates each tick
        double baseTwist = (entity != null) ? entity.field_70173_aa * 0.25 : (world.field_73012_v.nextDouble() * 10.0);

        // Ring radius before scaling is 1, 1.85, 2.7, 3.55 and 4.4, which is about 1.85 to 8.1
        // blocks after BASE_SCALE.
        for (int ring = 0; ring < RINGS; ++ring) {
            double t = 1.0 + ring * 0.85; // grow ring diameter as height increases
            double ringTwist = baseTwist + ring * TWIST_PER_RING;
            // The "<=" with a step of PI/16 gives about 33 points per ring, so the seam point may
            // be drawn twice. That is roughly 165 main particles per call.
            for (double theta = 0.0; theta <= (Math.PI * 2.0); theta += THETA_STEP) {
                // radial noise so the ring is not a perfect circle
                double noise = ((WyHelper.randomDouble() - 0.5) * RADIUS_JITTER);
                // small harmonic variation along the ring
                noise += Math.sin(theta * 2.0 + ringTwist) * 0.35;
                // The random and harmonic noise together move r by at most ±0.625 before scaling.
                double r = t + noise;

                // add a small angular jitter to reduce visible geometric patterns
                double ang = theta + ringTwist + ((WyHelper.randomDouble() - 0.5) * 0.25);

                double x = r * Math.cos(ang);
                double z = r * Math.sin(ang);
                // vertical position follows the angular coordinate
                double ySpiral = (theta / (Math.PI * 2.0)) * 0.85;

                // apply scaling and small jitter to each point
                double px = posX + x * BASE_SCALE + (WyHelper.randomDouble() - 0.5) * XY_JITTER;
                // ySpiral climbs 0 to 0.85 around each ring, overlapping the next ring, which
                // starts only 0.22 higher.
                double py = posY + 1.05 + ring * HEIGHT_STEP + ySpiral + (WyHelper.randomDouble() - 0.5) * Y_JITTER;
                double pz = posZ + z * BASE_SCALE + (WyHelper.randomDouble() - 0.5) * XY_JITTER;

                // Main point of the sheet
                world.func_195590_a(ParticleTypes.field_197629_v, true, px, py, pz, 0.0, 0.0, 0.0);

                // 1 in 7 points: slowly rising extra particle
                if (world.field_73012_v.nextInt(7) == 0) {
                    // Expected extras per point are 1/7 + 1/3 + 1/2, about 0.98, so roughly 160
                    // more particles per call.
                    world.func_195590_a(ParticleTypes.field_197631_x, true, px, py, pz, 0.0, 0.01, 0.0);
                }

                // 1 in 3 points: extra particle
                if (world.field_73012_v.nextInt(3) == 0) {
                    world.func_195590_a(ParticleTypes.field_197614_g, true, px, py, pz, 0.0, 0.0, 0.0);
                }

                // 1 in 2 points: slowly rising extra particle
                if (world.field_73012_v.nextInt(2) == 0) {
                    world.func_195590_a(ParticleTypes.field_197601_L, true, px, py, pz, 0.0, 0.01, 0.0);
                }
            }
        }
    }
}
