// Plain stand-in for net.minecraft.block.material.Material, written for this project.
package net.minecraft.block.material;

/**
 * Holds a name and only five flags, whereas vanilla materials also carry a map colour,
 * flammability and a push reaction.
 */
public class Material {
    public static final Material field_151579_a = new Material("air", false, false, false, true, false);
    public static final Material field_175972_I = new Material("barrier", true, false, true, false, false);
    // materials the stand-in vanilla blocks are made of
    public static final Material field_151576_e = new Material("rock", true, false, true, false, true);
    public static final Material field_151578_c = new Material("earth", true, false, true, false, true);
    public static final Material field_151577_b = new Material("organic", true, false, true, false, true);
    public static final Material field_151595_p = new Material("sand", true, false, true, false, true);
    public static final Material field_151575_d = new Material("wood", true, false, true, false, true);
    public static final Material field_151573_f = new Material("iron", true, false, true, false, true);
    public static final Material field_151588_w = new Material("ice", true, false, true, false, false);
    public static final Material field_151592_s = new Material("glass", true, false, true, false, false);
    public static final Material field_151586_h = new Material("water", false, true, false, true, false);
    public static final Material field_151587_i = new Material("lava", false, true, false, true, false);
    public static final Material field_151581_o = new Material("fire", false, false, false, true, false);
    public static final Material field_151585_k = new Material("plants", false, false, false, false, false);
    public static final Material field_151594_q = new Material("miscellaneous", false, false, false, false, false);
    public static final Material field_151593_r = new Material("carpet", false, false, false, false, false);

    private final String name;
    private final boolean solid;
    private final boolean liquid;
    private final boolean blocksMovement;
    private final boolean replaceable;
    private final boolean opaque;

    public Material(String name, boolean solid, boolean liquid, boolean blocksMovement, boolean replaceable, boolean opaque) {
        this.name = name;
        this.solid = solid;
        this.liquid = liquid;
        this.blocksMovement = blocksMovement;
        this.replaceable = replaceable;
        this.opaque = opaque;
    }

    public boolean func_76220_a() { return solid; }
    public boolean func_76224_d() { return liquid; }
    public boolean func_76230_c() { return blocksMovement; }
    public boolean func_76222_j() { return replaceable; }
    public boolean func_76218_k() { return opaque; }

    @Override
    public String toString() {
        return "Material{" + name + "}";
    }
}
