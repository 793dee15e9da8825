/*
 * Renders a humanoid mob with a MommyragaModel, a scale per axis and either a fixed texture or one
 * supplied by the entity. All constructors end in the four-argument one, which stores the scale
 * and fixes the mommy texture when a texture string is present. Before each frame, render copies
 * visibility, sitting and crouching state onto the model and then calls the parent. The Factory
 * stores a model, scale and texture string for building renderers.
 */
package net.galririx.crazy.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.galririx.crazy.models.entities.mobs.MommyragaModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.entities.mobs.IRandomTexture;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

@OnlyIn(Dist.CLIENT)
public class MommyHumanoidRenderer<T extends MobEntity, M extends MommyragaModel<T>> extends HumanoidRenderer<T, M> {
    protected ResourceLocation texture;
    /**
     * Three factors for x, y and z, read by index during pre-render scaling.
     */
    protected float[] scale;

    public MommyHumanoidRenderer(EntityRendererManager manager, M model) {
        this(manager, model, null);
    }

    public MommyHumanoidRenderer(EntityRendererManager manager, M model, String tex) {
        this(manager, model, new float[]{1, 1, 1}, tex);
    }

    /**
     * The tex text itself is never read: non-null always means the mommy texture, and null leaves
     * texture null so the lookup asks the entity.
     */
    public MommyHumanoidRenderer(EntityRendererManager manager, M model, float[] scale, @Nullable String tex) {
        super(manager, model);
        this.scale = scale;
        if (tex != null)
            this.texture = new ResourceLocation("crazyfruits", "textures/models/mommy.png");
    }

    @Override
    public void func_225620_a_(T entity, MatrixStack matrixStack, float partialTickTime) {
        matrixStack.func_227862_a_(this.scale[0], this.scale[1], this.scale[2]);
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        ((BipedModel) this.field_77045_g).func_178719_a(true);
        ((BipedModel) this.field_77045_g).field_178720_f.field_78806_j = false;

        // A sitting pose needs a passenger whose mount asks riders to sit. The flags are written
        // on every call because one model is shared across all entities this renderer draws.
        boolean shouldSit = entity.func_184218_aH() && (entity.func_184187_bx() != null && entity.func_184187_bx().shouldRiderSit());
        ((BipedModel) this.field_77045_g).field_217113_d = shouldSit;
        ((BipedModel) this.field_77045_g).field_228270_o_ = entity.func_213453_ef();

        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected void setupRotations(T entityLiving, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.setupRotations(entityLiving, matrixStack, ageInTicks, rotationYaw, partialTicks);
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
        // Falls back to the entity's texture when no fixed texture is set and the entity
        // implements IRandomTexture, or when the fixed texture equals the shared null texture. The
        // current texture wins, with the default used only when the current one is null.
        if ((this.texture == null && entity instanceof IRandomTexture)
                || ModResources.NULL_ENTITY_TEXTURE.equals(this.texture)) {
            ResourceLocation texture = ((IRandomTexture) entity).getCurrentTexture();
            if (texture == null)
                texture = ((IRandomTexture) entity).getDefaultTexture();
            return texture;
        }
        return this.texture;
    }

    protected void func_225621_a_(LivingEntity entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
        // Sends the rotation hook through setupRotations after casting the entity to T.
        this.setupRotations((T) entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
    }

    public static class Factory implements IRenderFactory {

        protected MommyragaModel model;
        private float[] scale;
        private String texture;

        public Factory(MommyragaModel model, float scale) {
            this(model, scale, scale, scale, null);
        }

        public Factory(MommyragaModel model, float scale, String texture) {
            this(model, scale, scale, scale, texture);
        }

        public Factory(MommyragaModel model, float scaleX, float scaleY, float scaleZ) {
            this(model, scaleX, scaleY, scaleZ, null);
        }

        public Factory(MommyragaModel model, float scaleX, float scaleY, float scaleZ, String texture) {
            this.model = model;
            this.texture = texture;
            // A one-value scale is repeated on all three axes; Factory(model, 0.5F) stores {0.5,
            // 0.5, 0.5} and no texture.
            this.scale = new float[]{scaleX, scaleY, scaleZ};
        }

        @SuppressWarnings("rawtypes")
        @Override
        public EntityRenderer createRenderFor(EntityRendererManager manager) {
            // Every renderer made here gets the same model object.
            return new MommyHumanoidRenderer(manager, this.model, this.scale, this.texture);
        }
    }
}
