// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.morphs.ModifiedPlayerRenderer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

// The player's own model and skin, only scaled up or down for a morph.
public class ModifiedPlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    private final MorphInfo info;
    private final float scale;

    public ModifiedPlayerRenderer(EntityRendererManager manager, MorphInfo info, boolean isSlim, double scale) {
        super(manager, new PlayerModel<>(0.0F, isSlim), 0.5F);
        this.info = info;
        this.scale = (float) scale;
        this.func_177094_a(new HeldItemLayer<>(this));
    }

    @Override
    protected void func_225620_a_(AbstractClientPlayerEntity entity, MatrixStack matrixStack, float partialTickTime) {
        matrixStack.func_227862_a_(this.scale, this.scale, this.scale);
    }

    @Override
    public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity) {
        return entity.func_110306_p();
    }

    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T> {
        private final MorphInfo info;
        private final boolean isSlim;
        private final double scale;

        public Factory(MorphInfo info, boolean isSlim, double scale) {
            this.info = info;
            this.isSlim = isSlim;
            this.scale = scale;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
            return (EntityRenderer) new ModifiedPlayerRenderer(manager, this.info, this.isSlim, this.scale);
        }
    }
}
