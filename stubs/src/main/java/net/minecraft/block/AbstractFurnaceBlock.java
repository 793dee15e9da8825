// Plain stand-in for net.minecraft.block.AbstractFurnaceBlock, written for this project.
package net.minecraft.block;

import net.minecraft.state.Property;

/**
 * Unlike vanilla's, it has only the lit property and no facing property.
 */
public abstract class AbstractFurnaceBlock extends Block {
    public static final Property<Boolean> field_220091_b = new Property<>("lit", false, true);

    protected AbstractFurnaceBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.addStateProperty(field_220091_b);
    }
}
