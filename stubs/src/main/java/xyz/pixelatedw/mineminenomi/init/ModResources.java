// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModResources, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModResources {
}
