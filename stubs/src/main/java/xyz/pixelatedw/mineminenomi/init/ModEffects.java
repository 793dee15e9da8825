// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModEffects, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModEffects {
}
