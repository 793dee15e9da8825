// Plain stand-in for xyz.pixelatedw.mineminenomi.wypi.WyHelper, written for this project.
package xyz.pixelatedw.mineminenomi.wypi;

public class WyHelper {
}
