/*
 * Poses a biped model in a spinning motion. setup calls func_227861_a_ on the matrix stack with a
 * Y value of -0.8. angles derives one angle from ageInTicks and writes it to field_78808_h of six
 * model parts. The constructor hands both methods to the Animation base class as its setup and
 * angles callbacks.
 */
package net.galririx.crazy.animations;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class CartwheelAnimation extends Animation<LivingEntity, EntityModel<LivingEntity>> {

    public CartwheelAnimation(AnimationId<CartwheelAnimation> animId) {
        super(animId);
        setAnimationSetup(this::setup);
        setAnimationAngles(this::angles);
    }

    private void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) {
        matrixStack.func_227861_a_(0.0, -0.8, 0.0);
    }

    private void angles(LivingEntity entity, EntityModel<LivingEntity> model,float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Non-biped models are left untouched here, but setup still applies its offset.
        if (model instanceof BipedModel) {
            BipedModel<LivingEntity> biped = (BipedModel<LivingEntity>)(Object)model;

            // The angle grows by 20 degrees per tick and is never wrapped. For example, ageInTicks
            // 4.5 gives 90°, so animateAngle below is 90° + 90° = π radians.
            float rotation = ageInTicks * 20f;

            float baseAngle = (float) Math.toRadians(90);
            float animateAngle = baseAngle + (float) Math.toRadians(rotation);

            biped.field_78115_e.field_78808_h = animateAngle;
            biped.field_78116_c.field_78808_h = animateAngle;
            biped.field_178720_f.func_217177_a(biped.field_78116_c);

            biped.field_178723_h.field_78808_h = animateAngle;
            biped.field_178724_i.field_78808_h = animateAngle;
            biped.field_178721_j.field_78808_h = animateAngle;
            biped.field_178722_k.field_78808_h = animateAngle;
        }
    }
}
