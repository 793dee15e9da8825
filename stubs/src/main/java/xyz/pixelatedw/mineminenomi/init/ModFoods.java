// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModFoods, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModFoods {
}
