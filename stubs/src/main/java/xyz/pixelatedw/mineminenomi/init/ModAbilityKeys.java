// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModAbilityKeys, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModAbilityKeys {
}
