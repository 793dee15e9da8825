package net.galririx.crazy.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.models.morphs.OnmorakiHybridModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

/**
 * Draws the Onmoraki hybrid body (legs, wings, head and smoke of OnmorakiHybridModel) in place of
 * the player parts that OnmorakiHeavyMorphRenderer hides. The model's pose is fixed, so nothing is
 * copied from the parent.
 */
public class OnmorakiHeavyLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * Owned by this layer; getPartialModel hands out this same object so the held-item layer
     * works from the model that is drawn.
     */
    private final OnmorakiHybridModel<T> model = new OnmorakiHybridModel<>();

    public static final ResourceLocation TEXTURE = new ResourceLocation("crazyfruits", "textures/models/zoanmorph/onmoraki_hybrid.png");

    public OnmorakiHeavyLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!entity.func_82150_aj()) {
            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    public OnmorakiHybridModel<T> getPartialModel() {
        return this.model;
    }
}
