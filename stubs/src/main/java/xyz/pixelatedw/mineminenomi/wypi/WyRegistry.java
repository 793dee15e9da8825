// Plain stand-in for xyz.pixelatedw.mineminenomi.wypi.WyRegistry, written for this project.
package xyz.pixelatedw.mineminenomi.wypi;

public class WyRegistry {
}
