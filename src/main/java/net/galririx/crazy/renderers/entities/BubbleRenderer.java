/*
 * Draws bubble entities with a new BubbleModel and the fixed bubble texture, scaled up uniformly
 * by 1.3 before rendering.
 */
package net.galririx.crazy.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.entities.abilities.BubbleEntity;
import net.galririx.crazy.models.entities.mobs.BubbleModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

@OnlyIn(Dist.CLIENT)
public class BubbleRenderer extends BubbleHumanoidRenderer<BubbleEntity, BubbleModel<BubbleEntity>> {
    public BubbleRenderer(EntityRendererManager renderManager) {
        // The parent only checks this string for null, so passing it is what turns on the fixed
        // bubble texture.
        super(renderManager, new BubbleModel<>(), "bubble");
    }

    @Override
    public void func_225620_a_(BubbleEntity entity, MatrixStack matrixStack, float partialTickTime) {
        // Replaces the parent's per-axis scaling, so the {1, 1, 1} array set through the
        // constructor is not applied here.
        matrixStack.func_227862_a_(1.3F, 1.3F, 1.3F);
    }

    public static class Factory implements IRenderFactory<BubbleEntity> {

        @Override
        public EntityRenderer<? super BubbleEntity> createRenderFor(EntityRendererManager manager) {
            return new BubbleRenderer(manager);
        }
    }
}
