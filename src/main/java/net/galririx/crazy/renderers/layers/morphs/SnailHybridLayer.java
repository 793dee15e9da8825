/*
 * Draws a SnailHybridModel over a living entity with the snail_hybrid texture. Before posing, the
 * model's field_228270_o_ is set from the entity's func_213453_ef. The model then animates itself
 * and, when the parent is a BipedModel, takes the parent's head pose. Only the head is copied, so
 * other parts follow the model's own animation.
 */
package net.galririx.crazy.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.models.morphs.SnailHybridModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

public class SnailHybridLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    private final SnailHybridModel<T> model = new SnailHybridModel<>();

    private final ResourceLocation texture = new ResourceLocation("crazyfruits", "textures/models/zoanmorph/snail_hybrid.png");

    public SnailHybridLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!entity.func_82150_aj()) {
            EntityModel<T> parent = this.func_215332_c();

            // This is set before func_225597_a_ so the animation sees the current entity's value
            // rather than the one left by the previous entity drawn with this layer's single
            // model.
            this.model.field_228270_o_ = entity.func_213453_ef();
            this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            if(parent instanceof BipedModel) {
                BipedModel bipedParent = (BipedModel) parent;
                // This runs after the animation call, so the parent's head pose overrides the head
                // angles the model set for itself.
                this.model.copyHeadPoseFrom(bipedParent.field_78116_c);
            }
            RenderType renderType = RenderType.func_228640_c_(texture);
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    public SnailHybridModel<T> getPartialModel() {
        return this.model;
    }
}
