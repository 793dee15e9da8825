// Plain stand-in for net.minecraft.client.renderer.entity.model.EntityModel, written for this project.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    /** swingProgress */
    public float field_217112_c;
    /** isSitting */
    public boolean field_217113_d;

    /** setRotationAngles: poses the parts for this entity and frame. */
    public abstract void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch);
}
