// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

public class AbilityDataCapability {
}
