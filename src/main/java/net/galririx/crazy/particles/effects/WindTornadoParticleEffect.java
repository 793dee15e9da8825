/*
 * Spawns a tornado of grey-white wind particles whose height, radius and particle size all follow
 * the size held in its Details. Six spiral lines rise from the position, twisting 25 degrees per
 * block and widening with height, and each particle drifts upward. Details writes that size to NBT
 * and reads it back.
 */
package net.galririx.crazy.particles.effects;

import net.galririx.crazy.init.CrazyParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WindTornadoParticleEffect extends ParticleEffect<WindTornadoParticleEffect.Details>{

    public WindTornadoParticleEffect() { super(Details::new); }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, Details details)
    {
        int angle = 0;
        // Height is 1.25 × size, truncated. Any size below 0.8, including the default 0 of a
        // Details whose size was never set, gives 0, and the loops spawn nothing.
        int maxHeight = (int) (1.25F * details.size);
        double minRadius = details.size / 7F;
        double maxRadius = details.size * 3F;
        int lines = 6;

        double heightIncrease = 0.15D;
        // For size 16: height 20, maxRadius 48, increment 48 / 20 / 4 = 0.6 per block. minRadius
        // 16 / 7 ≈ 2.29 holds the base radius until about 3.8 blocks up.
        double radiusIncrement = maxRadius / maxHeight / 4D;

        for(int l = 0; l < lines; l++)
        {
            // Steps of 0.15 give about 134 points per line for height 20.
            for(double y = 0; y < maxHeight; y += heightIncrease)
            {
                double radius = y * radiusIncrement;
                double v = (360F / lines) * l + y * 25D;
                double x = Math.cos(Math.toRadians(v - angle)) * Math.max(radius, minRadius);
                double z = Math.sin(Math.toRadians(v - angle)) * Math.max(radius, minRadius);

                // One tolerance value is subtracted from all three channels, keeping the particle
                // a neutral grey.
                float t = WyHelper.colorTolerance(0.1F);

                SimpleParticleData part = new SimpleParticleData(CrazyParticleTypes.WIND2.get());
                part.setLife(100);
                // Particle size scales as size / 15, so size 15 gives 2.5.
                part.setSize(2.5F * (details.size / 15F));
                part.setMotion(0D, 0.1D + Math.abs(WyHelper.randomDouble() / 15D), 0D);
                part.setColor(1 - t, 1 - t, 1 - t);
                entity.field_70170_p.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0D,0D,0D);
            }
        }
        angle += 2;
    }

    /**
     * Carries the tornado's size, which is the only value written to and read from NBT.
     */
    public static class Details extends ParticleEffect.Details
    {
        private float size;

        @Override
        public void save(CompoundNBT nbt)
        {
            // save and load both use the key "size", so the two must change together.
            nbt.func_74776_a("size", this.size);
        }

        @Override
        public void load(CompoundNBT nbt)
        {
            this.size = nbt.func_74760_g("size");
        }

        public float getSize()
        {
            return this.size;
        }

        public void setSize(float size)
        {
            this.size = size;
        }
    }
}
