// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModAbilityPools, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModAbilityPools {
}
