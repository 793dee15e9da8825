// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModBlocks, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModBlocks {
}
