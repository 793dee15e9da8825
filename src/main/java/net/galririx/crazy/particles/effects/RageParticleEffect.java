/*
 * Spawns one to four RAGE particles around an entity, scaled to its size against a 0.6 by 1.8 box.
 * The larger of the width and height ratios sets the spawn radius directly. Its square root, a
 * softer factor, sets particle size, particle count and the lowest spawn height, so big entities
 * don't get proportionally huge bursts. The entity is dereferenced at once and must not be null.
 */
package net.galririx.crazy.particles.effects;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RageParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    // baseline humanoid bounding box for reference (width, height)
    private static final float BASE_W = 0.6f;
    private static final float BASE_H = 1.8f;

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
        // compute scale from entity bounding box (handles large/tiny entities)
        float curW = entity.func_213305_a(entity.func_213283_Z()).field_220315_a;
        float curH = entity.func_213305_a(entity.func_213283_Z()).field_220316_b;
        float scaleW = curW / BASE_W;
        float scaleH = curH / BASE_H;
        // Example: a 1.2 by 3.6 entity gives ratios 2 and 2, so scale is 2 and rateScale is about
        // 1.41. That yields radius 4, sizes 5.66 to 11.31 (cast to 5 and 11 below) and count
        // round(1.41) = 1. The count reaches 2 only once scale is at least 2.25.
        float scale = Math.max(scaleW, scaleH);

        // baseline parameters
        float radiusBase = 2.0f;
        float sizeMinBase = 4.0f;
        float sizeMaxBase = 8.0f;
        int countBase = 1;

        // reduce per-entity intensity for large entities
        float rateScale = (float)Math.sqrt(scale); // softer scaling for size and count

        float radius = radiusBase * scale;
        float sizeMin = sizeMinBase * rateScale;
        float sizeMax = sizeMaxBase * rateScale;
        int count = Math.max(1, Math.min(4, Math.round(countBase * rateScale)));

        ParticleType<SimpleParticleData> type = (ParticleType<SimpleParticleData>) (ParticleType<?>) CrazyParticleTypes.RAGE.get();

        double yMin = 0.6 * rateScale;
        // The top of the height band is half the entity's height but never below 1.0. A 1.8-tall
        // entity gets 1.0.
        double yMax = Math.max(1.0, curH * 0.5);

        for(int i = 0; i < count; i++)
        {
            double angle = WyHelper.randomDouble() * Math.PI * 2;
            double r = WyHelper.randomDouble() * radius;
            double offX = Math.cos(angle) * r;
            double offZ = Math.sin(angle) * r;
            double offY = MathHelper.func_219803_d(WyHelper.randomDouble(), yMin, yMax);

            SimpleParticleData data = new SimpleParticleData(type);
            data.setLife((int)WyHelper.randomWithRange(12, 24));
            data.setSize((float)WyHelper.randomWithRange((int)sizeMin, (int)sizeMax));
            world.func_195590_a(data, true, posX + offX, posY + offY, posZ + offZ, 0, 0, 0);
        }
    }
}
