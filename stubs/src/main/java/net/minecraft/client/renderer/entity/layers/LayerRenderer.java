// Plain stand-in for net.minecraft.client.renderer.entity.layers.LayerRenderer, written for this project.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;

/** A layer drawn by its renderer after the main model, in the renderer's pose. */
public abstract class LayerRenderer<T extends Entity, M extends EntityModel<T>> {
    private final IEntityRenderer<T, M> field_215335_a;

    public LayerRenderer(IEntityRenderer<T, M> renderer) {
        this.field_215335_a = renderer;
    }

    /** getEntityModel: the renderer's model. */
    public M func_215332_c() {
        return this.field_215335_a.func_217764_d();
    }

    /** render */
    public abstract void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
            float headPitch);
}
