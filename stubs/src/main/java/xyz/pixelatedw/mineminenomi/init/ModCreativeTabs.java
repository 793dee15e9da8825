// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModCreativeTabs, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModCreativeTabs {
}
