// Plain stand-in for net.minecraft.client.renderer.entity.model.PlayerModel, written for this project.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/** The biped plus sleeve and trouser overlays that follow the arms and legs; slim arms are 3 pixels wide. */
public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
    /** leftArmwear, rightArmwear, leftLegwear, rightLegwear */
    public ModelRenderer field_178734_a;
    public ModelRenderer field_178732_b;
    public ModelRenderer field_178733_c;
    public ModelRenderer field_178731_d;

    /**
     * Vanilla's PlayerModel also builds a jacket overlay on the body, a cape and ears. This stub
     * makes only the four limb overlays, so visibility, pose copying and rendering below cover
     * just those.
     */
    public PlayerModel(float modelSize, boolean smallArms) {
        super(modelSize);
        this.field_78090_t = 64;
        this.field_78089_u = 64;
        int arm = smallArms ? 3 : 4;
        this.field_178723_h = part(-arm + 1.0F, -2.0F, -2.0F, arm, 12, 4, modelSize, -5.0F, 2.0F, 0.0F, 40, 16);
        this.field_178724_i = part(-1.0F, -2.0F, -2.0F, arm, 12, 4, modelSize, 5.0F, 2.0F, 0.0F, 32, 48);
        this.field_178732_b = part(-arm + 1.0F, -2.0F, -2.0F, arm, 12, 4, modelSize + 0.25F, -5.0F, 2.0F, 0.0F, 40, 32);
        this.field_178734_a = part(-1.0F, -2.0F, -2.0F, arm, 12, 4, modelSize + 0.25F, 5.0F, 2.0F, 0.0F, 48, 48);
        this.field_178731_d = part(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F, -1.9F, 12.0F, 0.0F, 0, 32);
        this.field_178733_c = part(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F, 1.9F, 12.0F, 0.0F, 0, 48);
    }

    @Override
    public void func_178719_a(boolean visible) {
        super.func_178719_a(visible);
        this.field_178734_a.field_78806_j = visible;
        this.field_178732_b.field_78806_j = visible;
        this.field_178733_c.field_78806_j = visible;
        this.field_178731_d.field_78806_j = visible;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.field_178734_a.func_217177_a(this.field_178724_i);
        this.field_178732_b.func_217177_a(this.field_178723_h);
        this.field_178733_c.func_217177_a(this.field_178722_k);
        this.field_178731_d.func_217177_a(this.field_178721_j);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        super.func_225598_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        for (ModelRenderer part : new ModelRenderer[] {this.field_178734_a, this.field_178732_b, this.field_178733_c,
                this.field_178731_d}) {
            part.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
