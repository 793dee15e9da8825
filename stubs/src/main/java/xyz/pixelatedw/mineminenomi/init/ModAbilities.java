// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModAbilities, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModAbilities {
}
