// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;

// Draws a player in a zoan form: the morph's model (or the player model when it has none) with the
// morph's texture, after the morph's pre-render hook, then the layers (held items and body coating
// unless a subclass removes them).
public class ZoanMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    protected final MorphInfo info;

    public ZoanMorphRenderer(EntityRendererManager manager, MorphInfo info) {
        this(manager, info, false);
    }

    @SuppressWarnings("unchecked")
    public ZoanMorphRenderer(EntityRendererManager manager, MorphInfo info, boolean hasSmallHands) {
        super(manager, info.getModel() != null ? (PlayerModel<AbstractClientPlayerEntity>) (Object) info.getModel() : new PlayerModel<>(0.0F, hasSmallHands), info.getShadowSize());
        this.info = info;
        this.func_177094_a(new HeldItemLayer<>(this));
        this.func_177094_a(new BodyCoatingLayer<>(this));
    }

    // Takes out every layer of the given class.
    public void removeLayer(Class<?> layerClass) {
        this.field_177097_h.removeIf(layerClass::isInstance);
    }

    @Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        float ageInTicks = entity.field_70173_aa + partialTicks;
        float headPitch = entity.field_70125_A;
        matrixStack.func_227860_a_();
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - entityYaw));
        matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        this.info.preRenderCallback(entity, matrixStack, partialTicks);
        this.func_225620_a_(entity, matrixStack, partialTicks);
        matrixStack.func_227861_a_(0.0D, -1.501F, 0.0D);
        this.renderModel(entity, matrixStack, packedLight, buffer, 0.0F, 0.0F, partialTicks, ageInTicks, 0.0F, headPitch);
        for (LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> layer : this.field_177097_h) {
            layer.func_225628_a_(matrixStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTicks, ageInTicks, 0.0F, headPitch);
        }
        matrixStack.func_227865_b_();
    }

    // Poses the model and draws it with the morph's texture (skipped while invisible).
    protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight, IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        this.field_77045_g.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        if (!entity.func_82150_aj()) {
            RenderType type = RenderType.func_228640_c_(this.func_110775_a(entity));
            this.field_77045_g.func_225598_a_(matrixStack, buffer.getBuffer(type), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity) {
        ResourceLocation texture = this.info.getTexture(entity);
        return texture != null ? texture : entity.func_110306_p();
    }
}
