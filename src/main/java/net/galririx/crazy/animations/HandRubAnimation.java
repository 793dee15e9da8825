/*
 * Poses a biped model with both arms held forward and swaying in a mirrored loop driven by
 * ageInTicks. setup calls func_227861_a_ with a Y value of -0.05. angles derives one phase t and
 * uses its sine and cosine both for arm yaw and for the offset passed to func_78793_a on each arm.
 * The leg and field_78115_e angles are reset on every call, while field_78116_c follows netHeadYaw
 * and headPitch.
 */
package net.galririx.crazy.animations;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class HandRubAnimation extends Animation<LivingEntity, EntityModel<LivingEntity>> {

    public HandRubAnimation(AnimationId<HandRubAnimation> animId) {
        super(animId);
        setAnimationSetup(this::setup);
        setAnimationAngles(this::angles);
    }

    private void setup(LivingEntity entity, MatrixStack matrixStack,
                       IRenderTypeBuffer buffer, int packedLight,
                       float rotationYaw, float partialTicks) {
        matrixStack.func_227861_a_(0.0, -0.05, 0.0);
    }

    private void angles(LivingEntity entity, EntityModel<LivingEntity> model,
                        float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        if (!(model instanceof BipedModel)) return;

        @SuppressWarnings("unchecked")
        BipedModel<LivingEntity> b = (BipedModel<LivingEntity>) model;

        // Base arm pose
        float baseArmXRot = (float) Math.toRadians(-90.0);   // forward ~90°
        float baseArmYRot = (float) Math.toRadians(20.0);    // slight inward angle
        float baseArmZRot = (float) Math.toRadians( 8.0);    // elbows out

        float rubFreq = 20.0f;
        // 0.017453292 is π/180, so t is ageInTicks × 20 expressed in radians. For example,
        // ageInTicks 4.5 gives t = π/2, where sin(t) = 1 and yawSwing reaches its full 10°.
        float t = ageInTicks * rubFreq * 0.017453292f;

        float yawSwing = (float) Math.toRadians(10.0) * (float) Math.sin(t);
        float slideX = 0.6f * (float) Math.sin(t);
        // The cosine runs at 1.5× the phase, so slideZ repeats every 12 ticks while slideX repeats
        // every 18, keeping the two offsets out of step.
        float slideZ = 0.35f * (float) Math.cos(t * 1.5f);


        // Legs stay neutral
        b.field_178721_j.field_78808_h = 0.0f; b.field_178721_j.field_78796_g = 0.0f; b.field_178721_j.field_78795_f = 0.0f;
        b.field_178722_k.field_78808_h = 0.0f; b.field_178722_k.field_78796_g = 0.0f; b.field_178722_k.field_78795_f = 0.0f;

        // Torso & Head
        b.field_78115_e.field_78795_f = 0.0f;
        b.field_78115_e.field_78796_g = 0.0f;
        b.field_78115_e.field_78808_h = (float) Math.toRadians(-2.0) * (float) Math.sin(t * 0.5f);

        // netHeadYaw and headPitch are treated as degrees and converted to radians here.
        b.field_78116_c.field_78796_g = netHeadYaw   * 0.017453292f;
        b.field_78116_c.field_78795_f = headPitch    * 0.017453292f;
        b.field_178720_f.func_217177_a(b.field_78116_c);


        b.field_178723_h.field_78795_f = baseArmXRot;
        b.field_178723_h.field_78796_g = baseArmYRot + yawSwing;
        b.field_178723_h.field_78808_h = baseArmZRot;
        b.field_178723_h.func_78793_a(4.0f + slideX, 1.5f, -2.2f + slideZ);

        b.field_178724_i.field_78795_f = baseArmXRot;
        b.field_178724_i.field_78796_g = -baseArmYRot - yawSwing;
        b.field_178724_i.field_78808_h = -baseArmZRot;
        // Mirrors the right arm: the X offset and the Z shift are negated. At sin(t) = 1, the
        // right arm's X becomes 4.6 and this one's becomes -4.6.
        b.field_178724_i.func_78793_a(-4.0f - slideX, 1.5f, -2.2f - slideZ);
    }
}
