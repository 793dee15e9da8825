/*
 * Builds a rising twisted column of SUSU2 particles from twelve helices, set 30 degrees apart at
 * the base and turning 25 degrees per block of height. Each call spawns the whole column and then
 * advances angle by 2, so the next call on this instance draws it slightly rotated.
 */
package net.galririx.crazy.particles.effects;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.mrmagicalcart.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SootParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    private float size;
    private int angle = 0;

    public SootParticleEffect() {
        this.size = 1.0f;
    }

    public SootParticleEffect(final float size) {
        this.size = size;
    }

    @Override
    public void spawn(final Entity entity, final World world, final double posX, final double posY, final double posZ, final ParticleEffect.NoDetails details) {
        int maxHeight = 35 + (int)(2.0f * this.size);
        double minRadius = 1.0f * this.size;
        double maxRadius = 20.0f * this.size;
        final int lines = 12;
        final double heightIncrease = 0.25;
        // maxHeight goes through an int cast. Size 1.5 gives 35 + 3 = 38, maxRadius 30 and an
        // increment of 30/38 × 0.25 ≈ 0.197 per block.
        final double radiusIncrement = maxRadius / maxHeight * (1.0f - this.size / 2.0f);
        for (int l = 0; l < lines; ++l) {
            for (double y = 0.0; y < maxHeight; y += heightIncrease) {
                final double radius = y * radiusIncrement;
                final double v = 360.0f / lines * l + y * 25.0;
                // A radius under minRadius is raised to it, so the column is never narrower than
                // size blocks, even at its base.
                final double x = Math.cos(Math.toRadians(v - angle)) * Math.max(radius, minRadius);
                final double z = Math.sin(Math.toRadians(v - angle)) * Math.max(radius, minRadius);

                final SimpleParticleData data = new SimpleParticleData((ParticleType <SimpleParticleData>) CartParticleTypes.SUSU2.get());
                data.setLife(70);
                data.setSize(2.5f * this.size);
                // Each particle copies the entity's velocity, with 0.1 added to the vertical part
                // and |randomDouble|/5 taken off it. A null entity therefore fails here.
                data.setMotion(entity.func_213322_ci().field_72450_a, entity.func_213322_ci().field_72448_b + 0.1 - Math.abs(WyHelper.randomDouble() / 5.0), entity.func_213322_ci().field_72449_c);
                entity.field_70170_p.func_195590_a(data, true, posX + x, posY + y, posZ + z, 0, 0, 0.0);
            }
        }
        angle += 2;
    }
}
