// Plain stand-in for xyz.pixelatedw.mineminenomi.api.animations.Animation, written for this project.
package xyz.pixelatedw.mineminenomi.api.animations;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

/** A pose applied to an entity's model while it plays; setup and angles are its two callbacks. */
public class Animation<E extends LivingEntity, M extends EntityModel<E>> {
    private final AnimationId<?> id;
    private IAnimationSetup<E> setup = (entity, stack, buffer, light, yaw, partialTicks) -> { };
    private IAnimationAngles<E, M> angles = (entity, model, swing, swingAmount, age, headYaw, headPitch) -> { };

    public Animation(AnimationId<?> id) {
        this.id = id;
    }

    public AnimationId<?> getId() {
        return this.id;
    }

    public void setAnimationSetup(IAnimationSetup<E> setup) {
        this.setup = setup;
    }

    public void setAnimationAngles(IAnimationAngles<E, M> angles) {
        this.angles = angles;
    }

    public void applySetup(E entity, MatrixStack stack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) {
        this.setup.setup(entity, stack, buffer, packedLight, rotationYaw, partialTicks);
    }

    public void applyAngles(E entity, M model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.angles.angles(entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @FunctionalInterface
    public interface IAnimationSetup<E extends LivingEntity> {
        void setup(E entity, MatrixStack stack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks);
    }

    @FunctionalInterface
    public interface IAnimationAngles<E extends LivingEntity, M extends EntityModel<E>> {
        void angles(E entity, M model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
    }
}
