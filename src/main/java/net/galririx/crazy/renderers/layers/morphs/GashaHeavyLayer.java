/*
 * Draws a GashaHeavyModel over a biped entity, posing its right arm from the parent model's right
 * arm and then shifting, rotating and tinting it. The pose is recomputed on every render call from
 * the parent's arm plus fixed offsets and the entity's field_70733_aJ. The draw sits inside a
 * matrix stack pair, so the -0.1 Z translation stays local to this layer.
 */
package net.galririx.crazy.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.models.morphs.GashaHeavyModel;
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

public class GashaHeavyLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    private GashaHeavyModel model = new GashaHeavyModel();

    public static final ResourceLocation TEXTURE = new ResourceLocation("crazyfruits", "textures/models/zoanmorph/gasha_heavy.png");

    public GashaHeavyLayer(IEntityRenderer renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if(!entity.func_82150_aj()) {
            BipedModel ogModel = (BipedModel) this.func_215332_c();
            matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(0, 0, -0.1);
            this.model.field_178723_h.func_217177_a(ogModel.field_178723_h);

            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
            this.model.field_178723_h.field_78800_c += 2.3;
            this.model.field_178723_h.field_78797_d -= 2;
            // Angles are in radians. With field_70733_aJ at 0, X gains about -2.094, Y about
            // +0.349 and Z about -0.349. At 0.5 the additions become about -1.594, -0.151 and
            // -0.849, because the value adds to X but subtracts from Y and Z.
            this.model.field_178723_h.field_78795_f = (float) (this.model.field_178723_h.field_78795_f + Math.toRadians(-120) + entity.field_70733_aJ);
            this.model.field_178723_h.field_78796_g += Math.toRadians(20) - entity.field_70733_aJ;
            this.model.field_178723_h.field_78808_h += Math.toRadians(-20) - entity.field_70733_aJ;
            // The colour arguments keep red, green and alpha at 1 and scale blue to 0.2, which
            // tints the arm toward yellow.
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1, 1, 0.2f, 1);
            matrixStack.func_227865_b_();
        }
    }

    public GashaHeavyModel getPartialModel() {
        return model;
    }
}
