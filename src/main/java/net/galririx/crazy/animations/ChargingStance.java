/*
 * Holds a biped model in a fixed crouched pose with a slight tremble. setup calls func_227861_a_
 * with a Y value of -0.06, and angles sets fixed angles on each named part, adding a small sine
 * term to some of them. The pairs field_178723_h/field_178724_i and field_178721_j/field_178722_k
 * get mirrored values by sign. Every angle here is assigned rather than added to, so no value
 * written carries over between calls.
 */
package net.galririx.crazy.animations;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class ChargingStance extends Animation<LivingEntity, EntityModel<LivingEntity>> {

    public ChargingStance(AnimationId<ChargingStance> animId) {
        super(animId);
        setAnimationSetup(this::setup);
        setAnimationAngles(this::angles);
    }

    private void setup(LivingEntity e, MatrixStack stack, IRenderTypeBuffer buf, int packedLight, float yaw, float pt) {
        stack.func_227861_a_(0.0, -0.06, 0.0);
    }

    private void angles(LivingEntity e, EntityModel<LivingEntity> model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!(model instanceof BipedModel)) return;
        BipedModel<LivingEntity> m = (BipedModel<LivingEntity>)(Object)model;

        final float HEAD_DOWN   = (float) Math.toRadians(50.0);
        final float ARM_DOWN_X  = (float) Math.toRadians(6.0);
        final float ARM_OUT_Y   = (float) Math.toRadians(34.0);
        final float ARM_OUT_ROLL= (float) Math.toRadians(12.0);
        final float HAND_TWIST_Z= (float) Math.toRadians(25.0);
        final float LEG_SPREAD_Y= (float) Math.toRadians(10.0);
        final float LEG_ROLL_Z  = (float) Math.toRadians(8.0);
        final float KNEE_SOFT_X = (float) Math.toRadians(-6.0);


        // tremble swings within ±1.2° (about ±0.0209 rad), with a period of 2π/1.1 ≈ 5.7 ticks.
        // Each part scales it down further; for example, the 0.15 factor on field_78115_e gives at
        // most ±0.18°.
        float tremble = (float) Math.sin(ageInTicks * 1.1f) * (float) Math.toRadians(1.2f);


        m.field_78115_e.field_78795_f = 0.0f + tremble * 0.15f;
        m.field_78115_e.field_78796_g = 0.0f;
        m.field_78115_e.field_78808_h = 0.0f;


        m.field_78116_c.field_78795_f = HEAD_DOWN + tremble * 0.2f;
        m.field_78116_c.field_78796_g = 0.0f;
        m.field_78116_c.field_78808_h = 0.0f;
        // This call comes after field_78116_c has received all three angles, so it is given that
        // part with its final values for this call.
        m.field_178720_f.func_217177_a(m.field_78116_c);


        m.field_178723_h.field_78795_f = ARM_DOWN_X + tremble * 0.10f;
        m.field_178723_h.field_78796_g = -ARM_OUT_Y;
        // The roll is the sum 25° + 12° = 37°. The other arm gets the negated sum and the opposite
        // yaw sign.
        m.field_178723_h.field_78808_h =  HAND_TWIST_Z + ARM_OUT_ROLL;

        m.field_178724_i.field_78795_f = ARM_DOWN_X + tremble * 0.10f;
        m.field_178724_i.field_78796_g =  ARM_OUT_Y;
        m.field_178724_i.field_78808_h = -(HAND_TWIST_Z + ARM_OUT_ROLL);


        m.field_178721_j.field_78796_g =  LEG_SPREAD_Y;
        m.field_178722_k.field_78796_g = -LEG_SPREAD_Y;
        m.field_178721_j.field_78808_h =  LEG_ROLL_Z;
        m.field_178722_k.field_78808_h = -LEG_ROLL_Z;


        m.field_178721_j.field_78795_f = KNEE_SOFT_X;
        m.field_178722_k.field_78795_f = KNEE_SOFT_X;
    }
}
