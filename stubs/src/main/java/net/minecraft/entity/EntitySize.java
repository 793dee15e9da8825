// Plain stand-in for net.minecraft.entity.EntitySize, written for this project.
package net.minecraft.entity;

public class EntitySize {
    public final float field_220315_a;
    public final float field_220316_b;
    public final boolean field_220317_c;

    public EntitySize(float width, float height, boolean fixed) {
        this.field_220315_a = width;
        this.field_220316_b = height;
        this.field_220317_c = fixed;
    }

    public static EntitySize func_220314_b(float width, float height) {
        return new EntitySize(width, height, false);
    }

    @Override
    public String toString() {
        return "EntitySize[w=" + this.field_220315_a + ", h=" + this.field_220316_b + "]";
    }
}
