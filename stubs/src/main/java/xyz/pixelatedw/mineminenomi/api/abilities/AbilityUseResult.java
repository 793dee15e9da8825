// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityUseResult {
}
