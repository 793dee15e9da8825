// Plain stand-in for net.mrmagicalcart.cartaddon.models.abilities.MoriArmModel, written for this project.
package net.mrmagicalcart.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

// A giant right arm, posed by its layer.
public class MoriArmModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelRenderer rightArm;

    public MoriArmModel() {
        this.field_78090_t = 64;
        this.field_78089_u = 64;
        this.rightArm = new ModelRenderer(this);
        this.rightArm.func_78784_a(0, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false);
        this.rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // A still shape: the renderer turns and scales it as a whole.
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
