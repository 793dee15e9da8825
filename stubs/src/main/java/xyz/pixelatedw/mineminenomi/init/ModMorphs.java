// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModMorphs, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModMorphs {
}
