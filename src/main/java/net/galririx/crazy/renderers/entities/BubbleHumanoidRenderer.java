/*
 * Renders a humanoid mob with a biped-style model, a per-renderer scale and either one fixed
 * texture or one taken from the entity. The constructors chain down to the four-argument one,
 * which stores the scale and fixes the texture only when a texture string is given. The Factory
 * keeps a model, scale and texture string and passes them to that constructor. Each render call
 * first resets the model's visibility and pose flags from the entity, then hands over to the
 * parent renderer.
 */
package net.galririx.crazy.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.galririx.crazy.models.entities.mobs.BubbleModel;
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
public class BubbleHumanoidRenderer<T extends MobEntity, M extends BubbleModel<T>> extends HumanoidRenderer<T, M> {
    protected ResourceLocation texture;
    /**
     * Holds the factors for x, y and z, read by index in the pre-render scaling, so the array
     * needs at least three values.
     */
    protected float[] scale;

    public BubbleHumanoidRenderer(EntityRendererManager manager, M model) {

        this(manager, model, null);
    }

    public BubbleHumanoidRenderer(EntityRendererManager manager, M model, String tex) {
        this(manager, model, new float[]{1, 1, 1}, tex);
    }

    /**
     * Any non-null tex selects the same bubble texture, whatever its text; a null tex leaves
     * texture null, so the texture lookup turns to the entity.
     */
    public BubbleHumanoidRenderer(EntityRendererManager manager, M model, float[] scale, @Nullable String tex) {
        super(manager, model);
        this.scale = scale;
        if (tex != null)
            this.texture = new ResourceLocation("crazyfruits", "textures/models/bubble.png");
    }

    @Override
    public void func_225620_a_(T entity, MatrixStack matrixStack, float partialTickTime) {
        matrixStack.func_227862_a_(this.scale[0], this.scale[1], this.scale[2]);
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        ((BipedModel) this.field_77045_g).func_178719_a(true);
        ((BipedModel) this.field_77045_g).field_178720_f.field_78806_j = false;

        // Sitting needs the entity to be a passenger whose mount asks riders to sit. These flags
        // are rewritten on every call because one model is shared by every entity this renderer
        // draws.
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
        // The entity's own texture is used when no fixed texture is set and the entity implements
        // IRandomTexture, or when the fixed texture equals the shared null texture. The current
        // texture is tried first, and the default one only when it is null.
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
        // Routes the rotation hook through setupRotations with the entity cast to T.
        this.setupRotations((T) entity, matrixStack, ageInTicks, rotationYaw, partialTicks);
    }

    public static class Factory implements IRenderFactory {

        protected BubbleModel model;
        private float[] scale;
        private String texture;

        public Factory(BubbleModel model, float scale) {
            this(model, scale, scale, scale, null);
        }

        public Factory(BubbleModel model, float scale, String texture) {
            this(model, scale, scale, scale, texture);
        }

        public Factory(BubbleModel model, float scaleX, float scaleY, float scaleZ) {
            this(model, scaleX, scaleY, scaleZ, null);
        }

        public Factory(BubbleModel model, float scaleX, float scaleY, float scaleZ, String texture) {
            this.model = model;
            this.texture = texture;
            // A single scale value is copied to all three axes, so Factory(model, 2F) stores {2,
            // 2, 2} with a null texture.
            this.scale = new float[]{scaleX, scaleY, scaleZ};
        }

        @SuppressWarnings("rawtypes")
        @Override
        public EntityRenderer createRenderFor(EntityRendererManager manager) {
            // The same model object goes to every renderer this factory creates.
            return new BubbleHumanoidRenderer(manager, this.model, this.scale, this.texture);
        }
    }
}
