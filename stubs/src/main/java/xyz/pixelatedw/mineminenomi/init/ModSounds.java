// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModSounds, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModSounds {
}
