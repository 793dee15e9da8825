/*
 * Draws the rightArm part of a MoriArmModel over a biped entity with the rage_arm texture, posed
 * from the parent model's right arm. Each render call copies the parent arm, adds fixed offsets
 * and angles that vary with the entity's field_70733_aJ, and draws inside a matrix stack pair. The
 * pair keeps the -0.1 Z translation local to this layer.
 */
package net.galririx.crazy.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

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
import net.mrmagicalcart.cartaddon.models.abilities.MoriArmModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class RageArmLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    private MoriArmModel model = new MoriArmModel();

    public static final ResourceLocation TEXTURE = new ResourceLocation("crazyfruits", "textures/models/zoanmorph/rage_arm.png");

    public RageArmLayer(IEntityRenderer renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if(!entity.func_82150_aj()) {
            BipedModel ogModel = (BipedModel) this.func_215332_c();
            matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(0, 0, -0.1);
            this.model.rightArm.func_217177_a(ogModel.field_178723_h);

            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
            this.model.rightArm.field_78800_c += 2.3;
            this.model.rightArm.field_78797_d -= 2;
            // Angles are in radians. With field_70733_aJ at 0, X gains about -2.094, Y about
            // +0.349 and Z about -0.349. At 0.5 the additions become -1.594, -0.151 and -0.849,
            // since the value adds to X but subtracts from Y and Z.
            this.model.rightArm.field_78795_f = (float) (this.model.rightArm.field_78795_f + Math.toRadians(-120) + entity.field_70733_aJ);
            this.model.rightArm.field_78796_g += Math.toRadians(20) - entity.field_70733_aJ;
            this.model.rightArm.field_78808_h += Math.toRadians(-20) - entity.field_70733_aJ;
            // Red, green and alpha stay at 1 while blue is scaled to 0.2, so the arm is tinted
            // toward yellow.
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1, 1, 0.2f, 1);
            matrixStack.func_227865_b_();
        }
    }

    public MoriArmModel getPartialModel() {
        return model;
    }
}
