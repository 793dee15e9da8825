// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModDamageSource, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModDamageSource {
}
