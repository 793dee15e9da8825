// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityStat, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityStat {
}
