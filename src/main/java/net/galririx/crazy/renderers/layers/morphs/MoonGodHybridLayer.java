/*
 * Draws a MoonGod model over a living entity using the moongod_hybrid texture. Each render call
 * first animates the model from the entity's limb and head values. For a biped parent, it then
 * overwrites the model's head and body poses with the parent's, so the overlay tracks the base
 * model. Any other parent type leaves only the model's own animation.
 */
package net.galririx.crazy.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.models.morphs.MoonGod;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

public class MoonGodHybridLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    private final MoonGod<T> model = new MoonGod<>();

    private final ResourceLocation texture = new ResourceLocation("crazyfruits", "textures/models/zoanmorph/moongod_hybrid.png");

    public MoonGodHybridLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!entity.func_82150_aj()) {
            EntityModel<T> parent = this.func_215332_c();

            // Order matters here: the copies from the parent run after func_225597_a_, so the
            // parent's head and body poses replace whatever this call set for those parts.
            this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            if(parent instanceof BipedModel) {
                BipedModel bipedParent = (BipedModel) parent;
                this.model.copyHeadPoseFrom(bipedParent.field_78116_c);
                this.model.copyBodyPoseFrom(bipedParent.field_78115_e);
            }
            RenderType renderType = RenderType.func_228640_c_(texture);
            // All four colour arguments are 1, so the texture is drawn without tint.
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    public MoonGod<T> getPartialModel() {
        return this.model;
    }
}
