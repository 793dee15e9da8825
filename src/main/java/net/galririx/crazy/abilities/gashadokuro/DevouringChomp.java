/*
 * Implements a skeleton-morph grab-and-bite combo that runs as a chain of events. A press grabs
 * the nearest target and pulls it in. The end of the pull starts a 10-tick charge, which plays the
 * arm animation, and the end of the charge opens a 20-tick combo window. During that window the
 * target is tethered in front of the user until tick 10, when the chomp deals unavoidable damage,
 * applies bleeding and launches the target. Every path out of the combo ends in a cooldown whose
 * length depends on committedGrab, and comboTicks and biteDone track progress within the window.
 */
package net.galririx.crazy.abilities.gashadokuro;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.gura.AirCrackParticleEffect;

public class DevouringChomp extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon", "devouring_chomp",
            new Pair[]{
                    ImmutablePair.of("Grab a nearby target, drag them into your jaws, chomp for 70 damage, inflict Bleeding, and launch them far away. Missing leaves you briefly vulnerable.", null)
            }
    );

    /**
     * The constants are declared further down, but because they are referenced through the class
     * name and are constant expressions, this forward use compiles and reads their final values.
     */
    public static final AbilityCore<DevouringChomp> INSTANCE = new AbilityCore.Builder<>(
                    "Devouring Chomp", AbilityCategory.DEVIL_FRUITS, DevouringChomp::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(DevouringChomp.SUCCESS_COOLDOWN),
                    ChargeComponent.getTooltip((float) DevouringChomp.BITE_TICK),
                    DealDamageComponent.getTooltip(DevouringChomp.BITE_DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.EXPLOSION)
            .setSourceType(SourceType.FIST)
            .build();

    /**
     * 400 ticks once a grab was committed; 10 ticks for a miss or a cancel.
     */
    private static final int SUCCESS_COOLDOWN = 20 * 20;
    private static final int MISS_COOLDOWN    = 10;
    private static final int PULL_TIME = 20;
    private static final int CHARGE_TIME  = 10;
    /**
     * The combo window lasts 20 ticks, but the bite fires at BITE_TICK (10), so half of the window
     * is normally unused.
     */
    private static final int BITE_WINDOW_TICKS = PULL_TIME;
    private static final int BITE_TICK    = 10;
    private static final float  BITE_DAMAGE   = 70f;
    /**
     * Bleeding lasts 200 ticks at amplifier 0.
     */
    private static final int BLEED_TICKS  = 200;
    private static final double LAUNCH_HORIZONTAL_SPEED = 3.5;
    private static final double LAUNCH_UPWARD_SPEED     = 0.7;
    private static final double MOUTH_SNAP_DISTANCE = 0.8;
    private static final float GRAB_RANGE         = 15f;
    private static final float  GRAB_HEIGHT        = 15f;
    /**
     * One static effect object is shared by every instance of the ability and is used only to
     * spawn particles.
     */
    private static final AirCrackParticleEffect PARTICLES = new AirCrackParticleEffect();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addEndEvent(this::onChargeEnd);

    private final AnimationComponent animationComponent = new AnimationComponent(this);

    private final ContinuousComponent comboComponent = new ContinuousComponent(this)
            .addStartEvent(this::onComboStart)
            .addTickEvent(this::onComboTick)
            .addEndEvent(this::onComboEnd);

    /**
     * The pull events feed the chain: the start sets the combo threshold and the end decides
     * between charging and cooldown.
     */
    private final GrabEntityComponent grabComponent = new GrabEntityComponent(this,
            true,
            false,
            true,
            1.0f)
            .addPullStartEvent(this::onPullStart)
            .addPullEndEvent(this::onPullEnd);

    /**
     * comboTicks counts ticks since the window opened, biteDone keeps the bite to one per window,
     * and committedGrab records whether a grab landed, which selects 400 or 10 ticks at each exit.
     */
    private int     comboTicks = 0;
    private boolean biteDone   = false;
    private boolean committedGrab = false;

    private final RequireMorphComponent requireMorphComponent;

    public DevouringChomp(AbilityCore<DevouringChomp> core) {
        super(core);
        super.isNew = true;
        this.requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.SKELETON.get());
        super.addComponents(chargeComponent, animationComponent, dealDamageComponent, comboComponent, grabComponent, requireMorphComponent);
        super.addUseEvent(this::onUseEvent);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Raw input
    // ─────────────────────────────────────────────────────────────────────────

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Presses during the charge or the combo are ignored, so they cannot restart or cancel
        // those stages.
        if (chargeComponent.isCharging() || comboComponent.isContinuous()) return;
        GrabEntityComponent.GrabState state = grabComponent.getState();
        // From IDLE the press searches a 15 by 15 range; a hit starts the pull and a miss costs
        // only a 10-tick cooldown.
        if (state == GrabEntityComponent.GrabState.IDLE) {
            boolean grabbed = grabComponent.grabNearest(entity, GRAB_RANGE, GRAB_HEIGHT, false);
            if (grabbed) {
                committedGrab = true;
                grabComponent.triggerPulling(entity);
            } else {
                committedGrab = false;
                this.cooldownComponent.startCooldown(entity, MISS_COOLDOWN);
            }
        } else if (state == GrabEntityComponent.GrabState.GRABBED) {
            grabComponent.release(entity);
            comboComponent.stopContinuity(entity);
            committedGrab = false;
            this.cooldownComponent.startCooldown(entity, MISS_COOLDOWN);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // PULL
    // ─────────────────────────────────────────────────────────────────────────

    private void onPullStart(LivingEntity entity, IAbility ability) {
        comboComponent.setThresholdTime(entity, PULL_TIME);
    }

    private void onPullEnd(LivingEntity entity, IAbility ability) {
        // The combo is stopped before deciding, so the next stage starts from a clean state; if
        // the grab was lost during the pull, the cooldown length is chosen by committedGrab.
        comboComponent.stopContinuity(entity);
        if (grabComponent.canContinueGrab(entity)) {
            // Grab succeeded - start charging
            chargeComponent.startCharging(entity, CHARGE_TIME);
        } else {
            // Grab failed - just cooldown
            super.cooldownComponent.startCooldown(entity, committedGrab ? SUCCESS_COOLDOWN : MISS_COOLDOWN);
            committedGrab = false;
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // CHARGE START → play animation (also runs without a grab)
    // ─────────────────────────────────────────────────────────────────────────

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
        LivingEntity grabbedTarget = grabComponent.getGrabbedEntity();
        if (grabbedTarget != null) {
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(),
                    ModSounds.HEART_BEAT_SFX.get(), SoundCategory.PLAYERS, 1.2f, 0.8f);
            // 10 + 20 + 5 = 35 ticks at amplifier 4, covering the charge and the whole bite window
            // with 5 ticks to spare.
            grabbedTarget.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), CHARGE_TIME + BITE_WINDOW_TICKS + 5, 4));
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // CHARGE END → open combo window, OR stop if grab was lost during cast
    // ─────────────────────────────────────────────────────────────────────────

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        // The grab may have been lost while charging; without a grabbed entity no window opens,
        // and the animation and cooldown are handled here instead.
        if (grabComponent.hasGrabbedEntity()) {
            comboTicks = 0;
            biteDone   = false;
            LivingEntity grabbedTarget = grabComponent.getGrabbedEntity();
            if (grabbedTarget != null) {
                // 20 + 5 = 25 ticks at amplifier 3, lasting slightly longer than the bite window.
                grabbedTarget.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), BITE_WINDOW_TICKS + 5, 3));
            }
            // Opening continuity triggers onComboStart, which resets the counters again.
            comboComponent.startContinuity(entity, (float) BITE_WINDOW_TICKS);
        } else {
            // No grabbed entity - just stop
            animationComponent.stop(entity);
            super.cooldownComponent.startCooldown(entity, committedGrab ? SUCCESS_COOLDOWN : MISS_COOLDOWN);
            committedGrab = false;
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // COMBO TICK  - tether target near mouth
    // ─────────────────────────────────────────────────────────────────────────

    private void onComboStart(LivingEntity entity, IAbility ability) {
        comboTicks = 0;
        biteDone   = false;
    }

    private void onComboTick(LivingEntity entity, IAbility ability) {
        // Incremented before any check, so the first tick reads 1 and the bite lands on the 10th
        // tick of the window.
        comboTicks++;

        // A lost grab ends the window early; onComboEnd then applies the cooldown.
        if (!grabComponent.canContinueGrab(entity)) {
            comboComponent.stopContinuity(entity);
            return;
        }

        LivingEntity target = grabComponent.getGrabbedEntity();
        if (target == null) {
            comboComponent.stopContinuity(entity);
            return;
        }

        // tether every tick while window is open
        tetherToMouth(entity, target);

        if (!biteDone && comboTicks >= BITE_TICK) {
            doChomp(entity, target);
            biteDone = true;
            // Stopping right after the bite sends control to onComboEnd, which releases the
            // target, stops the animation and starts the cooldown.
            comboComponent.stopContinuity(entity);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // COMBO END  - handle misses / clean up
    // ─────────────────────────────────────────────────────────────────────────

    private void onComboEnd(LivingEntity entity, IAbility ability) {
        // Reached after a bite, a lost grab, a cancel press or window expiry, so this is the
        // shared exit for the combo.
        if (entity.field_70170_p.field_72995_K) return;
        // If grab is still active at end, release it
        if (grabComponent.getState() == GrabEntityComponent.GrabState.GRABBED) {
            grabComponent.release(entity);
        }
        animationComponent.stop(entity);
        // committedGrab is true whenever the initial grab landed, so even a window that ends
        // without a bite gets 400 ticks; resetting it keeps the next miss at 10.
        super.cooldownComponent.startCooldown(entity, committedGrab ? SUCCESS_COOLDOWN : MISS_COOLDOWN);
        committedGrab = false;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Mouth helpers
    // ─────────────────────────────────────────────────────────────────────────

    private void tetherToMouth(LivingEntity user, LivingEntity target) {
        // Skeleton tether: target is pulled rapidly to mouth with velocity
        Vector3d mouthPos = getMouthPosition(user);
        Vector3d tPos    = target.func_213303_ch();
        Vector3d towardMouth = mouthPos.func_178788_d(tPos);
        double dist = towardMouth.func_72433_c();

        // Example: a target 3 blocks away is above 0.8, so it receives the normalized direction
        // scaled by 0.6 each tick; once within 0.8 it is placed at mouthPos and given the zero
        // vector instead.
        if (dist <= MOUTH_SNAP_DISTANCE) {
            target.func_70634_a(mouthPos.field_72450_a, mouthPos.field_72448_b, mouthPos.field_72449_c);
            target.func_213317_d(Vector3d.field_186680_a);
        } else {
            Vector3d dir = towardMouth.func_72432_b();
            // Apply pull velocity toward the mouth
            double pullStrength = 0.6;
            Vector3d newVel = new Vector3d(dir.field_72450_a * pullStrength, dir.field_72448_b * pullStrength, dir.field_72449_c * pullStrength);
            target.func_213317_d(newVel);
            target.field_70160_al = true;
        }
        target.field_70143_R = 0.0f;
    }

    private void doChomp(LivingEntity user, LivingEntity target) {
        Vector3d mouthPos = getMouthPosition(user);
        // The target is placed at the mouth before the launch, so the offset used below points
        // along the user's horizontal facing.
        target.func_70634_a(mouthPos.field_72450_a, mouthPos.field_72448_b, mouthPos.field_72449_c);
        PARTICLES.spawn(target.field_70170_p, target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_(), 0, 0, 0);
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(),
                ModSounds.ROKUOGAN.get(), SoundCategory.PLAYERS, 1.5f, 0.8f);
        // The damage source is marked unavoidable and passed explicitly, so the 70 damage is dealt
        // through it.
        ModDamageSource src = AbilityDamageSource.causeAbilityDamage(user, this.getCore()).setUnavoidable();
        dealDamageComponent.hurtTarget(user, target, BITE_DAMAGE, src);
        target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), BLEED_TICKS, 0, false, true, true));
        // Because the target now sits at mouthPos, the x and z of this offset equal the look
        // vector's x and z times 0.5, and the y part is discarded.
        Vector3d offset = target.func_213303_ch().func_178788_d(user.func_213303_ch());
        Vector3d dir = new Vector3d(offset.field_72450_a, 0, offset.field_72449_c).func_72432_b();
        // Only the x and z of dir are scaled by 3.5; its y part is dropped and replaced by a fixed
        // 0.7 upward. dir is flattened before normalizing, so the horizontal speed is the full
        // 3.5. Looking straight up gives x and z near 0, so the target only rises at 0.7.
        Vector3d finalVel = new Vector3d(dir.field_72450_a * LAUNCH_HORIZONTAL_SPEED, LAUNCH_UPWARD_SPEED, dir.field_72449_c * LAUNCH_HORIZONTAL_SPEED);
        AbilityHelper.setDeltaMovement(target, finalVel.field_72450_a, finalVel.field_72448_b, finalVel.field_72449_c);
        target.field_70143_R = 0.0f;
    }

    /**
     * The mouth point is 0.7 of the user's height above their base, for example 1.26 for a height
     * of 1.8. It is shifted by half of the normalized look's x and z only, so looking 60 degrees
     * up or down halves that forward shift to 0.25.
     */
    private Vector3d getMouthPosition(LivingEntity user) {
        Vector3d look = user.func_70040_Z().func_72432_b();
        double mouthY = user.func_226278_cu_() + user.func_213302_cg() * 0.7;
        return new Vector3d(user.func_226277_ct_() + look.field_72450_a * 0.5, mouthY, user.func_226281_cx_() + look.field_72449_c * 0.5);
    }
}
