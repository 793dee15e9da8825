// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.abilities;

import java.awt.Color;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// Draws a projectile's model turned to its flight direction, scaled, tinted and textured.
public class AbilityProjectileRenderer<T extends AbilityProjectileEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    static final ResourceLocation PLAYER_TEXTURE = new ResourceLocation("minecraft", "textures/entity/steve.png");
    protected M model;
    protected ResourceLocation texture;
    protected Color color = Color.WHITE;
    protected Vector3f scale = new Vector3f(1.0F, 1.0F, 1.0F);
    protected double[] translate = {0, 0, 0};
    protected double[] rotation = {0, 0, 0};
    protected boolean glowing;

    public AbilityProjectileRenderer(EntityRendererManager manager, M model) {
        super(manager);
        this.model = model;
    }

    public void render(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(this.translate[0], this.translate[1], this.translate[2]);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - entity.field_70177_z));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(entity.field_70125_A));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_((float) this.rotation[0]));
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_((float) this.rotation[1]));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_((float) this.rotation[2]));
        matrixStack.func_227862_a_(this.scale.func_195899_a(), this.scale.func_195900_b(), this.scale.func_195902_c());
        this.drawModel(this.model, entity, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        this.render(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    protected void drawModel(M part, T entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        ResourceLocation tex = this.func_110775_a(entity);
        RenderType type = this.glowing ? RenderType.func_228644_e_(tex) : RenderType.func_228640_c_(tex);
        part.func_225597_a_(entity, 0, 0, entity.field_70173_aa, entity.field_70177_z, entity.field_70125_A);
        part.func_225598_a_(matrixStack, buffer.getBuffer(type), this.glowing ? 0xF000F0 : packedLight, OverlayTexture.field_229196_a_,
                this.color.getRed() / 255.0F, this.color.getGreen() / 255.0F, this.color.getBlue() / 255.0F, this.color.getAlpha() / 255.0F);
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
        return this.texture != null ? this.texture : new ResourceLocation("mineminenomi", "textures/models/projectiles/blank.png");
    }

    public void setTexture(ResourceLocation texture) {
        this.texture = texture;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setScale(Vector3f scale) {
        this.scale = scale;
    }

    // Builds the renderer with the settings given here when the game asks for it.
    public static class Factory<T extends AbilityProjectileEntity> implements IRenderFactory<T> {
        protected final EntityModel<T> model;
        protected ResourceLocation texture;
        protected Color color = Color.WHITE;
        protected double[] scale = {1, 1, 1};
        protected double[] translate = {0, 0, 0};
        protected double[] rotation = {0, 0, 0};
        protected boolean glowing;

        public Factory(EntityModel<T> model) {
            this.model = model;
        }

        public Factory<T> setTexture(String name) {
            this.texture = new ResourceLocation("mineminenomi", "textures/models/projectiles/" + name + ".png");
            return this;
        }

        public Factory<T> setPlayerTexture() {
            this.texture = PLAYER_TEXTURE;
            return this;
        }

        public Factory<T> setColor(String hex) {
            this.color = Color.decode(hex.startsWith("#") ? hex : "#" + hex);
            return this;
        }

        public Factory<T> setColor(float red, float green, float blue, float alpha) {
            this.color = new Color(red, green, blue, alpha);
            return this;
        }

        public Factory<T> setGlowing() {
            this.glowing = true;
            return this;
        }

        public Factory<T> setScale(double scale) {
            return this.setScale(scale, scale, scale);
        }

        public Factory<T> setScale(double x, double y, double z) {
            this.scale = new double[] {x, y, z};
            return this;
        }

        public Factory<T> setTranslate(double x, double y, double z) {
            this.translate = new double[] {x, y, z};
            return this;
        }

        public Factory<T> setRotation(double x, double y, double z) {
            this.rotation = new double[] {x, y, z};
            return this;
        }

        protected <R extends AbilityProjectileRenderer<T, EntityModel<T>>> R apply(R renderer) {
            renderer.texture = this.texture;
            renderer.color = this.color;
            renderer.scale = new Vector3f((float) this.scale[0], (float) this.scale[1], (float) this.scale[2]);
            renderer.translate = this.translate;
            renderer.rotation = this.rotation;
            renderer.glowing = this.glowing;
            return renderer;
        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
            return this.apply(new AbilityProjectileRenderer<>(manager, this.model));
        }
    }
}
