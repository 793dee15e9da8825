// Plain stand-in for net.minecraft.block.SoundType, written for this project.
package net.minecraft.block;

/**
 * Holds only a name, with no volume, pitch or sounds.
 */
public class SoundType {
    public static final SoundType field_185851_d = new SoundType("stone");
    public static final SoundType field_222472_s = new SoundType("crop");

    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SoundType{" + name + "}";
    }
}
