// Plain stand-in for net.minecraft.client.renderer.entity.layers.HeldItemLayer, written for this project.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;

/** Moves to each hand that holds an item; item models themselves are not drawn by this stand-in. */
public class HeldItemLayer<T extends LivingEntity, M extends EntityModel<T> & IHasArm> extends LayerRenderer<T, M> {
    public HeldItemLayer(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
            float headPitch) {
        // The main hand always goes to the right arm; Minecraft swaps hands for an entity whose
        // primary hand is left.
        this.renderHand(entity.func_184614_ca(), HandSide.RIGHT, matrixStack);
        this.renderHand(entity.func_184592_cb(), HandSide.LEFT, matrixStack);
    }

    private void renderHand(ItemStack stack, HandSide side, MatrixStack matrixStack) {
        if (!stack.func_190926_b()) {
            matrixStack.func_227860_a_();
            this.func_215332_c().func_225599_a_(side, matrixStack);
            matrixStack.func_227865_b_();
        }
    }
}
