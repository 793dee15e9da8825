// Plain stand-in for net.minecraft.item.ItemGroup, written for this project.
package net.minecraft.item;

/** A creative tab: only its label is kept. */
public class ItemGroup {
    /** MISC */
    public static final ItemGroup field_78026_f = new ItemGroup("misc");
    /** COMBAT */
    public static final ItemGroup field_78037_j = new ItemGroup("combat");
    private final String label;

    public ItemGroup(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
