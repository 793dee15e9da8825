// Plain stand-in for xyz.pixelatedw.mineminenomi.blocks.PoisonBlock, written for this project.
package xyz.pixelatedw.mineminenomi.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

// A pool of poison on the ground; what it does to those in it is up to its subclasses.
public class PoisonBlock extends Block {
    public PoisonBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_175972_I));
    }
}
