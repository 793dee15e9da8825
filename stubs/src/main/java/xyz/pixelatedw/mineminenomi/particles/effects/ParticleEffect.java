// Plain stand-in for xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect, written for this project.
package xyz.pixelatedw.mineminenomi.particles.effects;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

// A named recipe of particles; spawn puts its particles into the world.
public abstract class ParticleEffect<T extends ParticleEffect.Details> extends ForgeRegistryEntry<ParticleEffect<?>> {
    private final Supplier<T> detailsFactory;

    public ParticleEffect() {
        this(null);
    }

    public ParticleEffect(Supplier<T> detailsFactory) {
        this.detailsFactory = detailsFactory;
    }

    public abstract void spawn(Entity entity, World world, double posX, double posY, double posZ, T details);

    // Records one particle of this effect by name on the world (effects without a particle type of their own).
    protected void record(World world, String what, double x, double y, double z) {
        String name = this.getRegistryName() != null ? this.getRegistryName().toString() : this.getClass().getSimpleName();
        world.spawnedParticles.add(String.format("%s%s at %.2f %.2f %.2f", name, what.isEmpty() ? "" : " " + what, x, y, z));
    }

    public abstract static class Details {
        public abstract void save(CompoundNBT nbt);

        public abstract void load(CompoundNBT nbt);
    }

    public static class NoDetails extends Details {
        @Override
        public void save(CompoundNBT nbt) {
        }

        @Override
        public void load(CompoundNBT nbt) {
        }
    }
}
