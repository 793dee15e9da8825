/*
 * Spawns one SPACE_DISTORTION particle 1.2 blocks above the point, with life 2, size 35, scale
 * decay off and full opacity, so it keeps its full size until it expires.
 */
package net.galririx.crazy.particles.effects;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SpaceDistortionEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
        SimpleParticleData data = new SimpleParticleData(CrazyParticleTypes.SPACE_DISTORTION.get());
        data.setLife(2);
        data.setSize(35.0f);
        // One colorTolerance value fills all three color channels, so the tint stays grey, at
        // alpha 1.
        float c = WyHelper.colorTolerance(0.75f);
        data.setColor(c, c, c, 1.0f);
        data.setHasScaleDecay(false);
        world.func_195590_a(data, true, posX, posY + 1.2d, posZ, 0, 0, 0);
    }
}
