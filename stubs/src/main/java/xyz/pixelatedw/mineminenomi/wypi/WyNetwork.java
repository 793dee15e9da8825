// Plain stand-in for xyz.pixelatedw.mineminenomi.wypi.WyNetwork, written for this project.
package xyz.pixelatedw.mineminenomi.wypi;

public class WyNetwork {
}
