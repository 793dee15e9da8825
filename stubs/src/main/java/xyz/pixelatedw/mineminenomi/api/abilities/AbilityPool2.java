// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityPool2 {
}
