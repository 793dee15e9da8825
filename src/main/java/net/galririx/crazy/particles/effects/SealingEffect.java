/*
 * Spawns one SEALING particle 1.2 blocks above the point, with life 2, size 30, no scale decay and
 * a grey tint at half opacity.
 */
package net.galririx.crazy.particles.effects;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SealingEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
        SimpleParticleData data = new SimpleParticleData(CrazyParticleTypes.SEALING.get());
        data.setLife(2);
        data.setSize(30.0f);
        // One colorTolerance result fills the red, green and blue channels alike, so the tint
        // stays a grey shade whatever value it returns.
        float c = WyHelper.colorTolerance(0.75f);
        data.setColor(c, c, c, 0.5f);
        data.setHasScaleDecay(false);
        world.func_195590_a(data, true, posX, posY + 1.2d, posZ, 0, 0, 0);
    }
}
