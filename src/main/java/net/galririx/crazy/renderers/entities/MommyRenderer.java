/*
 * Draws mommy entities with a new MommyragaModel and the fixed mommy texture, at twice their model
 * size.
 */
package net.galririx.crazy.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.galririx.crazy.entities.abilities.MommyEntity;
import net.galririx.crazy.models.entities.mobs.MommyragaModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

@OnlyIn(Dist.CLIENT)
public class MommyRenderer extends MommyHumanoidRenderer<MommyEntity, MommyragaModel<MommyEntity>> {
    public MommyRenderer(EntityRendererManager renderManager) {
        // The parent only checks this string for null, so passing it is what selects the fixed
        // mommy texture.
        super(renderManager, new MommyragaModel<>(), "mommy");
    }

    @Override
    public void func_225620_a_(MommyEntity entity, MatrixStack matrixStack, float partialTickTime) {
        // Overrides the parent's per-axis scaling with a uniform factor of 2, so the default {1,
        // 1, 1} array is not applied.
        matrixStack.func_227862_a_(2.0F, 2.0F, 2.0F);
    }

    public static class Factory implements IRenderFactory<MommyEntity> {

        @Override
        public EntityRenderer<? super MommyEntity> createRenderFor(EntityRendererManager manager) {
            return new MommyRenderer(manager);
        }
    }
}
