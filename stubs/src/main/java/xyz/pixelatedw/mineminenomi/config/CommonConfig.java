// Plain stand-in for xyz.pixelatedw.mineminenomi.config.CommonConfig, written for this project.
package xyz.pixelatedw.mineminenomi.config;

// The host mod's common settings, at their default values.
public class CommonConfig {
    public static final CommonConfig INSTANCE = new CommonConfig();

    private boolean abilityGriefing = true;
    private boolean destroyWater = true;

    public boolean isAbilityGriefingEnabled() {
        return this.abilityGriefing;
    }

    public boolean getDestroyWater() {
        return this.destroyWater;
    }
}
