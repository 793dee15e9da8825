/*
 * Spawns a widening funnel of wind particles. Twelve spiral lines climb from the position, each
 * turning 25 degrees per block of height while its radius grows with height. Every particle
 * inherits the entity's current velocity, so the funnel moves with the entity. The size field, set
 * by the constructor, scales the height, the radius and the particle size.
 */
package net.galririx.crazy.particles.effects;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WindParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>{

    /**
     * Scale factor for the whole funnel; the no-argument constructor leaves it at 1.
     */
    private float size = 1F;

    public WindParticleEffect() { size = 1F;}
    public WindParticleEffect(float size) { this.size = size; }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
    {
        int angle = 0;
        int maxHeight = 35 + (int) (2 * this.size);
        double minRadius = 1 * this.size;
        double maxRadius = 20 * this.size;
        int lines = 12;

        double heightIncrease = 0.25D;
        // For size 1 this is (20 / 37) × 0.5 ≈ 0.27 per block. At size 2 it is 0, and above that
        // it is negative, which leaves every point at minRadius through the Math.max below.
        double radiusIncrement = (maxRadius / maxHeight) * (1F - (this.size / 2F));

        for(int l = 0; l < lines; l++)
        {
            // Steps of 0.25 give 148 points per line at size 1, so 1,776 particles per call.
            for(double y = 0; y < maxHeight; y += heightIncrease)
            {
                double radius = y * radiusIncrement;
                // Lines start 30 degrees apart and twist a further 25 degrees per block of height.
                double v = (360F / lines) * l + y * 25D;
                double x = Math.cos(Math.toRadians(v - angle)) * Math.max(radius, minRadius);
                double z = Math.sin(Math.toRadians(v - angle)) * Math.max(radius, minRadius);

                SimpleParticleData part = new SimpleParticleData(CrazyParticleTypes.WIND2.get());
                part.setLife(70);
                part.setSize(2.5F * this.size);
                // Motion copies the entity's velocity, with the vertical part raised by 0.1 and
                // then lowered by a random amount.
                part.setMotion(entity.func_213322_ci().field_72450_a, entity.func_213322_ci().field_72448_b+0.1D - Math.abs(WyHelper.randomDouble() / 5D), entity.func_213322_ci().field_72449_c);
                entity.field_70170_p.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0D,0D,0D);
            }
        }
        angle += 2;
    }
}
