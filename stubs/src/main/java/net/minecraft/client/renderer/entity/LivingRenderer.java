// Plain stand-in for net.minecraft.client.renderer.entity.LivingRenderer, written for this project.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;

/** Poses the model, draws it with the entity's texture and then runs every layer, all inside one push/pop. */
public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements IEntityRenderer<T, M> {
    /** entityModel */
    protected M field_77045_g;
    /** layerRenderers */
    protected final List<LayerRenderer<T, M>> field_177097_h = new ArrayList<>();
    public LivingRenderer(EntityRendererManager manager, M model, float shadowSize) {
        super(manager);
        // Shadows are not drawn here, so shadowSize is not kept.
        this.field_77045_g = model;
    }

    /** addLayer */
    public final boolean func_177094_a(LayerRenderer<T, M> layer) {
        return this.field_177097_h.add(layer);
    }

    @Override
    public M func_217764_d() {
        return this.field_77045_g;
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
            IRenderTypeBuffer buffer, int packedLight) {
        matrixStack.func_227860_a_();
        this.field_77045_g.field_217112_c = entity.field_70733_aJ;
        this.field_77045_g.field_217113_d = entity.func_184218_aH();
        float ageInTicks = entity.field_70173_aa + partialTicks;
        float headPitch = entity.field_70125_A;
        float netHeadYaw = entity.field_70759_as - entity.field_70761_aq;
        this.func_225621_a_(entity, matrixStack, ageInTicks, entity.field_70761_aq, partialTicks);
        matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        this.func_225620_a_(entity, matrixStack, partialTicks);
        matrixStack.func_227861_a_(0.0D, -1.501F, 0.0D);
        // Limb swing is not tracked by the stand-in entities, so limbs stay in their standing pose.
        this.field_77045_g.func_225597_a_(entity, 0.0F, 0.0F, ageInTicks, netHeadYaw, headPitch);
        if (!entity.func_82150_aj()) {
            RenderType type = RenderType.func_228640_c_(this.func_110775_a(entity));
            this.field_77045_g.func_225598_a_(matrixStack, buffer.getBuffer(type), packedLight,
                    OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        for (LayerRenderer<T, M> layer : this.field_177097_h) {
            layer.func_225628_a_(matrixStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTicks, ageInTicks,
                    netHeadYaw, headPitch);
        }
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    /** preRenderCallback: a hook for scaling before the model is drawn. */
    protected void func_225620_a_(T entity, MatrixStack matrixStack, float partialTickTime) {
    }

    /**
     * applyRotations: turns the body to face its yaw. Takes LivingEntity, not T, because the project's
     * renderers override it with a LivingEntity parameter.
     */
    protected void func_225621_a_(LivingEntity entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw,
            float partialTicks) {
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - rotationYaw));
    }
}
