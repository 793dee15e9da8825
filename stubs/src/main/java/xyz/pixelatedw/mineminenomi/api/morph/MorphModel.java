// Plain stand-in for xyz.pixelatedw.mineminenomi.api.morph.MorphModel, written for this project.
package xyz.pixelatedw.mineminenomi.api.morph;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

/** The model of a transformation; it also draws the first-person arm and leg. */
public class MorphModel<T extends LivingEntity> extends PlayerModel<T> {
    public MorphModel(float modelSize) {
        super(modelSize, false);
    }

    /** Same as setRotationAngles (func_225597_a_). */
    public void setupAnimation(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    /** Puts this model's head in the same pose as the given head. */
    public void copyHeadPoseFrom(ModelRenderer head) {
        this.field_78116_c.func_217177_a(head);
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
        (side == HandSide.RIGHT ? this.field_178723_h : this.field_178724_i).func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
        (side == HandSide.RIGHT ? this.field_178721_j : this.field_178722_k).func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
