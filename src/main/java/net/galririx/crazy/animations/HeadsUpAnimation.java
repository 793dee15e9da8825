/*
 * Eases field_78116_c from the given headPitch to a fixed -90° over the first 8 ticks of
 * ageInTicks, then holds it there. angles keeps netHeadYaw, zeroes field_78808_h and passes the
 * result to field_178720_f. setup does nothing.
 */
package net.galririx.crazy.animations;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class HeadsUpAnimation extends Animation<LivingEntity, EntityModel<LivingEntity>> {
    private static final float DURATION_TICKS = 8.0f;

    public HeadsUpAnimation(AnimationId<HeadsUpAnimation> animId) {
        super(animId);
        setAnimationSetup(this::setup);
        setAnimationAngles(this::angles);
    }

    private void setup(LivingEntity entity, MatrixStack stack, IRenderTypeBuffer buf,
                       int packedLight, float rotationYaw, float partialTicks) {
        // no-op
    }

    private void angles(LivingEntity entity, EntityModel<LivingEntity> model,
                        float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        if (!(model instanceof BipedModel)) return;
        BipedModel<LivingEntity> biped = (BipedModel<LivingEntity>) model;

        // Progress is clamped at 1, so from ageInTicks 8 onward the pitch stays at the target.
        float t = Math.min(ageInTicks / DURATION_TICKS, 1.0f);
        // This is an ease-out curve. At ageInTicks 4, t is 0.5 and eased is 1 - 0.25 = 0.75, so
        // three quarters of the turn is done at half the time.
        float eased = 1.0f - (1.0f - t) * (1.0f - t); // ease-out quad

        // Target pitch of -90°, starting from current head pitch
        float targetPitchRad = (float)Math.toRadians(-90.0);
        float basePitch = (float)Math.toRadians(headPitch);
        // With headPitch 0 and eased 0.75, this gives 0 + (-π/2 - 0) × 0.75 ≈ -1.178 rad, which is
        // -67.5°.
        float finalPitch = lerp(basePitch, targetPitchRad, eased);

        biped.field_78116_c.field_78795_f = finalPitch;
        biped.field_78116_c.field_78796_g = (float)Math.toRadians(netHeadYaw);// keep yaw
        biped.field_78116_c.field_78808_h = 0.0f;                              // no roll
        biped.field_178720_f.func_217177_a(biped.field_78116_c);               // sync overlay
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
