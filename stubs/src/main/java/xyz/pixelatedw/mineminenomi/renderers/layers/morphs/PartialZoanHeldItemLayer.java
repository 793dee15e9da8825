// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.layers.morphs.PartialZoanHeldItemLayer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;

// Held items placed at the hands of a partial (layer) zoan model instead of the main model.
public class PartialZoanHeldItemLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
    private final EntityModel<T> partialModel;

    public PartialZoanHeldItemLayer(IEntityRenderer<T, M> renderer, EntityModel<T> partialModel) {
        super(renderer);
        this.partialModel = partialModel;
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        this.placeHand(entity.func_184614_ca(), HandSide.RIGHT, matrixStack);
        this.placeHand(entity.func_184592_cb(), HandSide.LEFT, matrixStack);
    }

    // Items themselves are not drawn by this stand-in; the pose is moved to the hand as the game does.
    private void placeHand(ItemStack stack, HandSide side, MatrixStack matrixStack) {
        if (stack.func_190926_b() || !(this.partialModel instanceof IHasArm)) {
            return;
        }
        matrixStack.func_227860_a_();
        ((IHasArm) this.partialModel).func_225599_a_(side, matrixStack);
        matrixStack.func_227865_b_();
    }
}
