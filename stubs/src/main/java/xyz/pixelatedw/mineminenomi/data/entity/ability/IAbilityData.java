// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

public interface IAbilityData {
}
