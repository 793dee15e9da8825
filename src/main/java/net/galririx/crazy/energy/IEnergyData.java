package net.galririx.crazy.energy;

/**
 * Contract for reading and mutating an entity's energy reserves.
 */
public interface IEnergyData {
    int getEnergy();

    int getMaxEnergy();

    void setEnergy(int value);

    void setMaxEnergy(int value);

    int addEnergy(int amount);

    /**
     * In EnergyData this returns the amount actually removed, which is never more than the current
     * energy.
     */
    int consumeEnergy(int amount);

    boolean hasEnoughEnergy(int requested);

    int clampEnergy(int value);
}
