package net.galririx.crazy.animations;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

/**
 * Body, head and limbs all yaw with spinRad, so the figure turns as one while the limbs fling
 * outward.
 */
public class TornadoLimbsAnimation extends Animation<LivingEntity, EntityModel<LivingEntity>> {

    public TornadoLimbsAnimation(AnimationId<TornadoLimbsAnimation> animId) {
        super(animId);
        setAnimationSetup(this::setup);
        setAnimationAngles(this::angles);
    }

    private void setup(LivingEntity entity, MatrixStack matrixStack,
                       IRenderTypeBuffer buffer, int packedLight,
                       float rotationYaw, float partialTicks) {
        // Nudge down so limbs are closer to the ground during the spin
        matrixStack.func_227861_a_(0.0, -0.6, 0.0);
    }

    private void angles(LivingEntity entity, EntityModel<LivingEntity> model,
                        float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // Non-biped models get only the setup offset.
        if (!(model instanceof BipedModel)) return;
        BipedModel<LivingEntity> b = (BipedModel<LivingEntity>) model;

        // Base spin for wind angle
        final float spinSpeedDeg = 22.5f;
        // 22.5 degrees per tick is one full turn every 16 ticks.
        float spinRad = (float) Math.toRadians(ageInTicks * spinSpeedDeg);

        // Waving lean gives a flowing tornado shape
        float leanRad = (float) Math.toRadians(10.0 + 5.0 * Math.sin(ageInTicks * 0.35f)); // 10°±5° wave

        // X lean so the figure “leans into the wind”
        b.field_78115_e.field_78796_g = spinRad;  // yaw (spin)
        b.field_78115_e.field_78795_f = leanRad;  // pitch tilt wave

        // === Head ===
        b.field_78116_c.field_78796_g = spinRad;               // track same rotation
        b.field_78116_c.field_78795_f = headPitch * 0.017453292f;
        b.field_178720_f.func_217177_a(b.field_78116_c);

        // Arms flung outward and slightly up, swirling around
        float armThrow = (float) Math.toRadians(75.0);    // how high/out arms fling
        float legThrow = (float) Math.toRadians(45.0);    // how high legs fling
        // Ranges from 0 to 15 degrees with a period of about 5 ticks; the legs get half of it.
        float snap = (float) Math.toRadians(15.0) * (0.5f + 0.5f * (float) Math.sin(ageInTicks * 1.25f)); // subtle flutter so it looks more alive

        // Evenly spaced by 90°
        float phaseRA = spinRad + 0.0f;
        float phaseLA = spinRad + (float) Math.toRadians(90.0);
        float phaseRL = spinRad + (float) Math.toRadians(180.0);
        float phaseLL = spinRad + (float) Math.toRadians(270.0);

        // Right Arm
        b.field_178723_h.field_78796_g = phaseRA;                 // yaw
        b.field_178723_h.field_78795_f = -armThrow + snap;        // up/out
        b.field_178723_h.field_78808_h =  (float) Math.toRadians(25.0); // splay

        // Left Arm
        b.field_178724_i.field_78796_g = phaseLA;
        b.field_178724_i.field_78795_f = -armThrow + snap;
        b.field_178724_i.field_78808_h = -(float) Math.toRadians(25.0);

        // Right Leg
        b.field_178721_j.field_78796_g = phaseRL * 0.85f;          // slightly out of sync
        b.field_178721_j.field_78795_f = -legThrow + snap * 0.5f;  // lift kick
        b.field_178721_j.field_78808_h =  (float) Math.toRadians(10.0);

        // Left Leg
        b.field_178722_k.field_78796_g = phaseLL * 0.85f;
        b.field_178722_k.field_78795_f = -legThrow + snap * 0.5f;
        b.field_178722_k.field_78808_h = -(float) Math.toRadians(10.0);

        // Raise arms slightly further forward
        b.field_178723_h.field_78795_f -= (float) Math.toRadians(10.0);
        b.field_178724_i.field_78795_f -= (float) Math.toRadians(10.0);

    }
}
