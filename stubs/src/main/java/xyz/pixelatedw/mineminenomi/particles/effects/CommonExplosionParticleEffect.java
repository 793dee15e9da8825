// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

// Smoke puffs around an explosion; more of them the larger the size.
public class CommonExplosionParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    private final int explosionSize;

    public CommonExplosionParticleEffect(int explosionSize) {
        this.explosionSize = explosionSize;
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
        int count = Math.max(1, this.explosionSize * 2);
        for (int i = 0; i < count; i++) {
            double angle = (Math.PI * 2 * i) / count;
            SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MOKU.get());
            data.setLife(20);
            data.setSize(this.explosionSize);
            world.func_195590_a(data, true, posX + Math.cos(angle) * this.explosionSize, posY, posZ + Math.sin(angle) * this.explosionSize, 0, 0.05, 0);
        }
    }
}
