// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityType, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public enum AbilityType {
    ACTION, PASSIVE
}
