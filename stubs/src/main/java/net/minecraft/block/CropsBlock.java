// Plain stand-in for net.minecraft.block.CropsBlock, written for this project.
package net.minecraft.block;

import net.minecraft.state.Property;

/**
 * Unlike vanilla's, these crops never grow on random ticks.
 */
public class CropsBlock extends Block {
    public static final Property<Integer> field_176488_a = new Property<>("age", 0, 1, 2, 3, 4, 5, 6, 7);

    public CropsBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.addStateProperty(field_176488_a);
    }

    public int func_185526_g() {
        return 7;
    }
}
