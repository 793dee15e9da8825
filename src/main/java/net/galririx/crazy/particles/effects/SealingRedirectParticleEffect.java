/*
 * Spawns one SEALING_LEFT or SEALING_RIGHT particle offset from the given point along a vector
 * taken from the entity. The particle has ELASTIC_OUT easing, the entity's pitch and yaw, a white
 * tint at 0.75 alpha and a small motion derived from the same entity vector. The entity must not
 * be null.
 */
package net.galririx.crazy.particles.effects;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class SealingRedirectParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
        Vector3d lookVec = entity.func_70040_Z().func_186678_a(1.2d);

        SimpleParticleData part = new SimpleParticleData(CrazyParticleTypes.SEALING_RIGHT.get());
        // Math.random() * 100 + 1 truncates to an integer from 1 to 100. Values 1 to 49 switch to
        // SEALING_LEFT and 50 to 100 keep SEALING_RIGHT, a 49 to 51 split.
        int ran = (int) ((Math.random() * ((100 - 1) + 1)) + 1);
        if (ran < 50) {
            part = new SimpleParticleData(CrazyParticleTypes.SEALING_LEFT.get());
        }
        part.setFunction(EasingFunction.ELASTIC_OUT);
        part.setEaseDirection(EasingDirection.POSITIVE);
        part.setLookVec(entity.field_70125_A, entity.field_70177_z);

        part.setColor(1.0f, 1.0f, 1.0f, 0.75f);

        // The motion comes from the entity vector passed through three chained calls and then
        // multiplied by 0.08 on every axis, so the drift stays small.
        Vector3d moveVec = entity.func_70040_Z().func_72432_b().func_216371_e().func_216372_d(0.08d, 0.08d, 0.08d);
        part.setLife(1);
        part.setSize(20.0f);
        part.setMotion(moveVec.field_72450_a, moveVec.field_72448_b, moveVec.field_72449_c);
        world.func_195590_a(part, true, lookVec.field_72450_a + posX, lookVec.field_72448_b + posY, lookVec.field_72449_c + posZ, 0, 0, 0);

    }
}
