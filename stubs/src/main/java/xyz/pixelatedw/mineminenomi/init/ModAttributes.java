// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModAttributes, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModAttributes {
}
