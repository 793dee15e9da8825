/*
 * Spawns a single motionless BLOOD_BARRIER particle 1.2 blocks above the given point, with life 2,
 * size 30 and scale decay off. It keeps its full size for its short life and has to be spawned
 * again to stay visible.
 */
package net.galririx.crazy.particles.effects;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class BloodBarrierParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
        SimpleParticleData data = new SimpleParticleData(CrazyParticleTypes.BLOOD_BARRIER.get());
        data.setLife(2);
        data.setSize(30.0f);
        data.setHasScaleDecay(false);
        world.func_195590_a(data, true, posX, posY + 1.2d, posZ, 0, 0, 0);
    }
}
