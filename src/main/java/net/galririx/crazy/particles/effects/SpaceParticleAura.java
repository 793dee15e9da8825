/*
 * Spawns a small rising aura around a point: each call places SPACE2 particles at random offsets
 * from the given position, each living 10 ticks and drifting straight up.
 */
package net.galririx.crazy.particles.effects;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SpaceParticleAura extends ParticleEffect<ParticleEffect.NoDetails> {

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
        // Two particles per call, each with its own random offset.
        for (int i = 0; i < 2; i++) {
            // The horizontal offsets are scaled by 1.55 while the vertical one is not, so the
            // cloud spreads wider than it rises.
            double offsetX = WyHelper.randomDouble() * 1.55D;
            double offsetY = WyHelper.randomDouble();
            double offsetZ = WyHelper.randomDouble() * 1.55D;
            SimpleParticleData data = new SimpleParticleData(CrazyParticleTypes.SPACE2.get());
            data.setLife(10);
            data.setSize(5F);
            data.setMotion(0D, 0.15D, 0D);
            data.setRotation(Vector3f.field_229181_d_);
            // Particles start half a block above posY plus the random offset; the velocity
            // arguments are zero because the motion is carried in the particle data.
            world.func_195590_a(data, true, posX + offsetX, posY + 0.5D + offsetY, posZ + offsetZ, 0D, 0D, 0D);
        }
    }
}
