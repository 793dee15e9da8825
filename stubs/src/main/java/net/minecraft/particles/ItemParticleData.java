// Plain stand-in for net.minecraft.particles.ItemParticleData, written for this project.
package net.minecraft.particles;

import net.minecraft.item.ItemStack;

public class ItemParticleData implements IParticleData {
    private final ParticleType<ItemParticleData> type;
    private final ItemStack stack;

    public ItemParticleData(ParticleType<ItemParticleData> type, ItemStack stack) {
        this.type = type;
        this.stack = stack;
    }

    @Override
    public ParticleType<ItemParticleData> func_197554_b() {
        return type;
    }

    @Override
    public String toString() {
        return type + " " + stack;
    }
}
