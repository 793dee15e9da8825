/*
 * Each call spawns two GLITCH2 particles scattered around the given point. Each has life 10, size
 * 5, a fixed rotation and an upward motion of 0.15.
 */
package net.galririx.crazy.particles.effects;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GlitchParticleAura extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
        int i = 0;
        while (i < 2) {
            // The X and Z offsets are WyHelper.randomDouble scaled by 1.55. The Y offset is
            // unscaled and is added on top of a fixed 0.5 lift, so the particles spread wider
            // across than up.
            double offsetX = WyHelper.randomDouble() * 1.55;
            double offsetY = WyHelper.randomDouble();
            double offsetZ = WyHelper.randomDouble() * 1.55;
            SimpleParticleData data = new SimpleParticleData(CrazyParticleTypes.GLITCH2.get());
            data.setLife(10);
            data.setSize(5.0f);
            data.setMotion(0.0, 0.15, 0.0);
            data.setRotation(Vector3f.field_229181_d_);
            world.func_195590_a(data, true, posX + offsetX, posY + 0.5 + offsetY, posZ + offsetZ, 0.0, 0.0, 0.0);
            ++i;
        }
    }
}
