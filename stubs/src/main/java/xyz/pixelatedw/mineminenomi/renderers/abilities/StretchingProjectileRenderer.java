// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

// A projectile whose body stretches back to its thrower: the head model at the projectile and the
// stretch model drawn from the thrower to it.
public class StretchingProjectileRenderer<T extends AbilityProjectileEntity, M extends EntityModel<T>> extends AbilityProjectileRenderer<T, M> {
    protected M stretchModel;
    protected double[] stretchScale = {1, 1, 1};

    public StretchingProjectileRenderer(EntityRendererManager manager, M model, M stretchModel) {
        super(manager, model);
        this.stretchModel = stretchModel;
    }

    @Override
    public void render(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        LivingEntity thrower = entity.getThrower();
        if (thrower != null && this.stretchModel != null) {
            double dx = thrower.func_226277_ct_() - entity.func_226277_ct_();
            double dy = thrower.func_226280_cw_() - entity.func_226278_cu_();
            double dz = thrower.func_226281_cx_() - entity.func_226281_cx_();
            float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
            matrixStack.func_227860_a_();
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - entity.field_70177_z));
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(entity.field_70125_A));
            matrixStack.func_227862_a_((float) this.stretchScale[0], (float) this.stretchScale[1], (float) this.stretchScale[2] * length);
            this.drawModel(this.stretchModel, entity, matrixStack, buffer, packedLight);
            matrixStack.func_227865_b_();
        }
        super.render(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    public void setStretchScale(double x, double y, double z) {
        this.stretchScale = new double[] {x, y, z};
    }

    public static class Factory<T extends AbilityProjectileEntity> extends AbilityProjectileRenderer.Factory<T> {
        private final EntityModel<T> stretchModel;
        private double[] stretchScale = {1, 1, 1};

        public Factory(EntityModel<T> model) {
            this(model, model);
        }

        public Factory(EntityModel<T> model, EntityModel<T> stretchModel) {
            super(model);
            this.stretchModel = stretchModel;
        }

        public Factory<T> setStretchScale(double x, double y) {
            return this.setStretchScale(x, y, 1);
        }

        public Factory<T> setStretchScale(double x, double y, double z) {
            this.stretchScale = new double[] {x, y, z};
            return this;
        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
            StretchingProjectileRenderer<T, EntityModel<T>> renderer = this.apply(new StretchingProjectileRenderer<>(manager, this.model, this.stretchModel));
            renderer.stretchScale = this.stretchScale;
            return renderer;
        }
    }
}
