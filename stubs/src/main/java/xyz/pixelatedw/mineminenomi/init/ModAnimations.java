// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModAnimations, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModAnimations {
}
