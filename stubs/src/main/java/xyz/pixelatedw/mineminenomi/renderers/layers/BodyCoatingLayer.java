// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

// A coating (haki, poison, ...) drawn over the body.
public class BodyCoatingLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("mineminenomi", "textures/models/layers/body_coating.png");

    public BodyCoatingLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.func_82150_aj()) {
            return;
        }
        this.func_215332_c().func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(TEXTURE)), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 0.8F);
    }
}
