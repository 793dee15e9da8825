// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public enum AbilityCategory {
    DEVIL_FRUITS, HAKI
}
