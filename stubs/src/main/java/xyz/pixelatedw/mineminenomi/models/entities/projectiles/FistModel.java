// Plain stand-in for xyz.pixelatedw.mineminenomi.models.entities.projectiles.FistModel, written for this project.
package xyz.pixelatedw.mineminenomi.models.entities.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

// A flying fist.
public class FistModel<T extends Entity> extends EntityModel<T> {
    public final ModelRenderer fist;

    public FistModel() {
        this.field_78090_t = 32;
        this.field_78089_u = 16;
        this.fist = new ModelRenderer(this);
        this.fist.func_78784_a(0, 0).func_228303_a_(-3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F, false);
        this.fist.func_78793_a(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // A still shape: the renderer turns and scales it as a whole.
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.fist.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
