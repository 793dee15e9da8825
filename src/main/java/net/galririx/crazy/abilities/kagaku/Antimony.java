/*
 * Implements a toggled projectile barrage. A use starts a 20-tick charge that plays the AIM_SNIPER
 * animation; if the ability can still be used when the charge ends, a continuous phase begins. On
 * the server, the phase's start event runs a repeater of 14 triggers spaced 3 ticks apart, and
 * each trigger fires 5 to 10 shots through projectileComponent, which builds every projectile with
 * createProjectile, and plays one sound. The repeater's stop event ends the phase and starts the
 * 160-tick cooldown, and the end of the phase stops the animation. A second use during the phase
 * stops the repeater and then the continuous component.
 */
package net.galririx.crazy.abilities.kagaku;

import net.galririx.crazy.entities.projectiles.kagaku.AntimonyProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class Antimony extends Ability {

    /**
     * DESCRIPTION must stay above INSTANCE because static fields initialize in textual order.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "sampleaddon", "antimony",
            Pair.of("Rapid-fires exploding mucus shots in a short barrage.", null)
    );

    /**
     * The 160.0F tooltip repeats COOLDOWN_T; the projectile lines come from ProjectileComponent.
     */
    public static final AbilityCore<Antimony> INSTANCE = new AbilityCore.Builder<>(
            "Antimony", AbilityCategory.DEVIL_FRUITS, Antimony::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(160.0F))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.EXPLOSION)
            .build();

    private static final float COOLDOWN_T = 160.0F;     // 8s
    private static final int ANIM_TICKS = 7;
    /**
     * With 14 triggers 3 ticks apart, a full barrage spans about 14 × 3 = 42 ticks.
     */
    private static final int REPEATER_INTERVAL_T = 3;    // ticks between bursts
    private static final int REPEATER_TRIGGERS = 14;

    // Shots per burst
    private static final int SHOTS_MIN = 5;
    /**
     * These are the bounds for the shot count, which is drawn again for each trigger, so a full
     * barrage fires 14 separate draws.
     */
    private static final int SHOTS_MAX = 10;
    private static final float SHOT_SPEED = 2.4F;
    private static final float SHOT_SPREAD = 7.5F;

    // Visual/charge timings
    private static final int PRECHARGE_TICKS = 20;

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * triggerContinuity is called without a duration, so the phase is ended by onRepeaterStop or
     * by a second use, not by a timer.
     */
    private final ContinuousComponent continuousComponent =
            new ContinuousComponent(this, true)
                    .addStartEvent(this::onContinuityStart)
                    .addEndEvent(this::onContinuityEnd);

    private final RepeaterComponent repeaterComponent =
            new RepeaterComponent(this)
                    .addTriggerEvent(this::onRepeaterTrigger)
                    .addStopEvent(this::onRepeaterStop);

    private final ChargeComponent chargeComponent =
            new ChargeComponent(this)
                    .addStartEvent(this::onChargeStart)
                    .addTickEvent(this::onChargeTick)
                    .addEndEvent(this::onChargeEnd);

    private final ProjectileComponent projectileComponent =
            new ProjectileComponent(this, this::createProjectile);


    public Antimony(AbilityCore<Antimony> core) {
        super(core);

        this.isNew = true;
        this.addComponents(
                animationComponent,
                projectileComponent,
                continuousComponent,
                repeaterComponent,
                chargeComponent
        );

        this.addUseEvent(this::onUse);
    }

    // Using it again while active stops the barrage
    private void onUse(LivingEntity user, IAbility ability) {
        // On a second use both components are stopped; the cooldown comes through onRepeaterStop.
        if (continuousComponent.isContinuous()) {
            repeaterComponent.stop(user);
            continuousComponent.stopContinuity(user);
        } else {
            chargeComponent.startCharging(user, PRECHARGE_TICKS);
        }
    }

    // --- Charge ---

    private void onChargeStart(LivingEntity user, IAbility ability) {
        // The animation runs for ANIM_TICKS (7) ticks while the charge lasts 20.
        animationComponent.start(user, ModAnimations.AIM_SNIPER, (int) ANIM_TICKS);
    }

    private void onChargeTick(LivingEntity user, IAbility ability) {}

    private void onChargeEnd(LivingEntity user, IAbility ability) {
        // Usability is checked again after the charge. On failure the animation is stopped here,
        // because onContinuityEnd never runs without a phase, and no cooldown starts.
        if (super.canUse(user).isFail()) {
            animationComponent.stop(user);
            return;
        }
        continuousComponent.triggerContinuity(user);
    }

    // --- Continuity ---

    private void onContinuityStart(LivingEntity user, IAbility ability) {
        // The repeater, and with it every shot and the cooldown, starts only on the side where
        // this world flag is false.
        if (!user.field_70170_p.field_72995_K) {
            repeaterComponent.start(user, REPEATER_TRIGGERS, REPEATER_INTERVAL_T);
        }
    }

    private void onRepeaterTrigger(LivingEntity user, IAbility ability) {
        // Usability is checked before each burst; on failure the repeater is stopped, and the
        // phase end and cooldown follow through onRepeaterStop.
        if (super.canUse(user).isFail()) {
            repeaterComponent.stop(user);
            return;
        }

        // Every shot uses SHOT_SPEED and SHOT_SPREAD, and the count is drawn fresh for each burst.
        int shots = (int) WyHelper.randomWithRange(SHOTS_MIN, SHOTS_MAX);
        for (int i = 0; i < shots; i++) {
            projectileComponent.shoot(user, SHOT_SPEED, SHOT_SPREAD);
        }

        // The sound plays once per burst, not once per shot, at the user's position, with 1.6F and
        // 0.5F as its last two arguments.
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 1.6F, 0.5F);
    }

    private void onRepeaterStop(LivingEntity user, IAbility ability) {
        // The phase end and the cooldown are tied to this one stop event, so they happen together
        // whenever it fires.
        continuousComponent.stopContinuity(user);
        cooldownComponent.startCooldown(user, COOLDOWN_T);
    }

    private void onContinuityEnd(LivingEntity user, IAbility ability) {
        // Stops the animation that onChargeStart began once the phase ends.
        animationComponent.stop(user);
    }

    public AntimonyProjectile createProjectile(LivingEntity entity) {
        // This is the factory passed to projectileComponent; each shot builds a new projectile in
        // the user's field_70170_p, with the user as the second argument.
        AntimonyProjectile proj = new AntimonyProjectile(entity.field_70170_p, entity);
        return proj;
    }
}
