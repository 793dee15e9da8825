// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModItems, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModItems {
}
