/*
 * Holds energy between 0 and a non-negative maximum, clamping every write so energy never leaves
 * that range; add and consume report how much actually changed.
 */
package net.galririx.crazy.energy;

import net.minecraft.util.math.MathHelper;

/**
 * Simple capability-backed energy store.
 */
public class EnergyData implements IEnergyData {
    private int energy;
    private int maxEnergy;

    public EnergyData() {
        this(1000);
    }

    public EnergyData(int maxEnergy) {
        this.maxEnergy = Math.max(0, maxEnergy);
        this.energy = 0;
    }

    @Override
    public int getEnergy() {
        return energy;
    }

    @Override
    public int getMaxEnergy() {
        return maxEnergy;
    }

    @Override
    public void setEnergy(int value) {
        this.energy = clampEnergy(value);
    }

    @Override
    public void setMaxEnergy(int value) {
        this.maxEnergy = Math.max(0, value);
        // Lowering the max trims stored energy: 800 with the max cut to 500 becomes 500.
        this.energy = clampEnergy(this.energy);
    }

    @Override
    public int addEnergy(int amount) {
        if (amount == 0) return 0;
        int before = this.energy;
        this.energy = clampEnergy(this.energy + amount);
        // Returns the real change: 900 of 1000 plus 300 stores 1000 and returns 100; negative
        // amounts drain energy but stop at 0.
        return this.energy - before;
    }

    @Override
    public int consumeEnergy(int amount) {
        if (amount <= 0) return 0;
        // Never takes more than is stored: consuming 50 from 30 leaves 0 and returns 30.
        int taken = Math.min(amount, this.energy);
        this.energy -= taken;
        return taken;
    }

    @Override
    public boolean hasEnoughEnergy(int requested) {
        return this.energy >= requested;
    }

    @Override
    public int clampEnergy(int value) {
        return MathHelper.func_76125_a(value, 0, this.maxEnergy);
    }
}
