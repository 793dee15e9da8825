// Plain stand-in for xyz.pixelatedw.mineminenomi.blocks.PoisonBlock, written for this project.
package xyz.pixelatedw.mineminenomi.blocks;

public class PoisonBlock {
}
