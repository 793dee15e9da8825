// Plain stand-in for xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper, written for this project.
package xyz.pixelatedw.mineminenomi.wypi;

public class BlockPlacingHelper {
}
