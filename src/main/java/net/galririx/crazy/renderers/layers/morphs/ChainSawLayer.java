/*
 * Draws chainsaw blade parts over a biped entity: one inside the parent model's head transform and
 * one inside each of its two arm transforms. The three parts are fetched from a ChainSawModel by
 * reflective field lookup. The lookup runs in the constructor and again on later render calls
 * until all three parts are found, and nothing is drawn until then. Each arm blade has its
 * rotation point zeroed for the draw and restored afterwards.
 */
package net.galririx.crazy.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.lang.reflect.Field;

import net.galririx.crazy.models.morphs.ChainSawModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class ChainSawLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
    private final ChainSawModel model = new ChainSawModel();

    public static final ResourceLocation TEXTURE = new ResourceLocation("crazyfruits", "textures/models/zoanmorph/chainsaw.png");

    private static final boolean SWAP_ARMS = false;

    private ModelRenderer headPart;
    private ModelRenderer leftPart;
    private ModelRenderer rightPart;

    /**
     * True only once all three part fields resolve to ModelRenderer values. While it is false,
     * every render call repeats the lookup.
     */
    private boolean cached = false;

    public ChainSawLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
        this.cacheParts();
    }

    @Override
    public void func_225628_a_(MatrixStack ms, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if(entity.func_82150_aj()) {
            return;
        }

        if(!this.cached){
            this.cacheParts();
        }
        if(!this.cached){
            return;
        }

        EntityModel<T> parent = this.func_215332_c();
        // The anchors are the biped's head and arm parts, so a parent model of any other type
        // draws no blades.
        if(!(parent instanceof BipedModel)){
            return;
        }
        BipedModel biped = (BipedModel) parent;

        RenderType rt = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);

        ModelRenderer renderLeft = this.leftPart;
        ModelRenderer renderRight = this.rightPart;

        ms.func_227860_a_();

        // The head blade is drawn inside the head's transform. The stack is restored before the
        // arms so that transform does not carry into them.
        biped.field_78116_c.func_228307_a_(ms);
        this.headPart.func_228309_a_(ms, buffer.getBuffer(rt), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);

        ms.func_227865_b_();

        this.renderCenteredOnLimb(ms, buffer, packedLight, rt, biped.field_178724_i, renderLeft);
        this.renderCenteredOnLimb(ms, buffer, packedLight, rt, biped.field_178723_h, renderRight);
    }

    private void renderCenteredOnLimb(MatrixStack ms, IRenderTypeBuffer buffer, int packedLight, RenderType rt, ModelRenderer limb, ModelRenderer modelPart) {
        ms.func_227860_a_();

        limb.func_228307_a_(ms);

        // Without the zeroing, the offset stored in ChainSawModel would be added on top of the
        // limb's pivot. Without the restore, the model part would keep the zeros. For example, a
        // stored point of (5, 2, 0) is drawn at (0, 0, 0) relative to the limb and then set back
        // to (5, 2, 0).
        float ox = modelPart.field_78800_c;
        float oy = modelPart.field_78797_d;
        float oz = modelPart.field_78798_e;

        modelPart.field_78800_c = 0.0F;
        modelPart.field_78797_d = 0.0F;
        modelPart.field_78798_e = 0.0F;

        modelPart.func_228309_a_(ms, buffer.getBuffer(rt), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);

        modelPart.field_78800_c = ox;
        modelPart.field_78797_d = oy;
        modelPart.field_78798_e = oz;

        ms.func_227865_b_();
    }

    public ChainSawModel getPartialModel() {
        return this.model;
    }

    private void cacheParts() {
        try {
            this.headPart = getModelRendererField(this.model, "ChainsawBladeHead");
            this.leftPart = getModelRendererField(this.model, "ChainsawBlade_L");
            this.rightPart = getModelRendererField(this.model, "ChainsawBlade_R");
            this.cached = (this.headPart != null && this.leftPart != null && this.rightPart != null);
        } catch (Throwable t) {
            this.cached = false;
        }
    }

    /**
     * getDeclaredField searches only the model's own class, so an inherited or misnamed field
     * throws and cacheParts leaves cached false. A field holding null or a non-ModelRenderer value
     * yields null.
     */
    private static ModelRenderer getModelRendererField(Object instance, String fieldName) throws Exception {
        Field field = instance.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        Object val = field.get(instance);
        return (val instanceof ModelRenderer) ? (ModelRenderer) val : null;
    }
}
