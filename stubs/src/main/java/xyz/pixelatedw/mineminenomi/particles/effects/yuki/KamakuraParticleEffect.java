// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.yuki.KamakuraParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects.yuki;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

// A dome of snow particles; the details give its size.
public class KamakuraParticleEffect extends ParticleEffect<KamakuraParticleEffect.Details> {
    public KamakuraParticleEffect() {
        super(Details::new);
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, Details details) {
        int size = details != null ? details.size : 1;
        this.record(world, "size " + size, posX, posY, posZ);
    }

    public static class Details extends ParticleEffect.Details {
        private int size;

        public Details() {
        }

        public Details(int size) {
            this.size = size;
        }

        @Override
        public void save(CompoundNBT nbt) {
            nbt.func_74768_a("size", this.size);
        }

        @Override
        public void load(CompoundNBT nbt) {
            this.size = nbt.func_74762_e("size");
        }
    }
}
