/*
 * Draws a SuperSaiyan model over a living entity with the silver_hair texture. On each render
 * call, setupAnimation poses the model from the entity's values. A BipedModel parent then supplies
 * the head pose, which overrides the animated head because it is copied second. The layer does
 * nothing when func_82150_aj is true for the entity.
 */
package net.galririx.crazy.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.models.morphs.SuperSaiyan;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

public class UltraInstinctLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    private final SuperSaiyan<T> model = new SuperSaiyan<>();

    /**
     * The silver_hair texture is what separates this layer from the other SuperSaiyan layers,
     * which share the same steps.
     */
    private final ResourceLocation texture = new ResourceLocation("crazyfruits", "textures/models/zoanmorph/silver_hair.png");

    public UltraInstinctLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,  float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!entity.func_82150_aj()) {
            EntityModel<T> parent = this.func_215332_c();

            this.model.setupAnimation(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            if(parent instanceof BipedModel) {
                BipedModel bipedParent = (BipedModel) parent;
                // Coming after setupAnimation, this copy makes the head follow the parent model
                // rather than the layer's own animation.
                this.model.copyHeadPoseFrom(bipedParent.field_78116_c);
            }
            RenderType renderType = RenderType.func_228640_c_(texture);
            // All colour factors are 1, leaving the silver_hair texture untinted.
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    public SuperSaiyan<T> getPartialModel() {
        return this.model;
    }
}
