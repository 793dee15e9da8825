/*
 * A continuous guard ability. Using it opens a continuity window through the continuous component.
 * That component then calls the start, tick and end handlers registered in the constructor: start
 * plays an arm animation; each tick renews a short guarding effect and, on every other tick,
 * spawns a barrier particle in front of the user; end stops the animation and starts a cooldown
 * that grows with the time held. All three handlers share the one continuous component, so the end
 * handler reads the same continue time the tick handler used.
 */
package net.galririx.crazy.abilities.hemo;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BloodBarrier extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "blood_barrier",
            new Pair[]{ImmutablePair.of("The user protects themselves with a generated curtain.", null)});

    /**
     * Passed to triggerContinuity as the window length and shown in the tooltip.
     */
    private static final int CONTINUITY_THRESHOLD = 50;
    private static final int MIN_COOLDOWN = 100;
    /**
     * Used only for the tooltip; the real cooldown is computed in the end handler.
     */
    private static final int MAX_COOLDOWN = 300;

    public static final AbilityCore<BloodBarrier> INSTANCE =
            new AbilityCore.Builder<>("Blood Barrier", AbilityCategory.DEVIL_FRUITS, BloodBarrier::new)
                .addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(
                        AbilityDescriptionLine.NEW_LINE,
                        ContinuousComponent.getTooltip((float) CONTINUITY_THRESHOLD),
                        CooldownComponent.getTooltip((float) MIN_COOLDOWN, (float) MAX_COOLDOWN)
                    )
                .build();

    private final PoolComponent poolComponent;
    private final ContinuousComponent continuousComponent;
    private final AnimationComponent animationComponent;

    public BloodBarrier(AbilityCore<BloodBarrier> core) {
        super(core);

        // The start, tick and end handlers are all chained onto this single component, which the
        // tick and end handlers later query for its continue time.
        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(100, this::onContinuityStart)
                .addTickEvent(this::onContinuityTick)
                .addEndEvent(this::onContinuityEnd);

        this.poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE, ModAbilityPools.GRAB_ABILITY);
        this.animationComponent = new AnimationComponent(this);
        this.isNew = true;

        this.addComponents(
            this.continuousComponent,
            poolComponent,
            this.animationComponent
        );

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Using the ability only opens the window. The guarding, particles, animation and cooldown
        // all come from the continuity handlers.
        this.continuousComponent.triggerContinuity(entity, CONTINUITY_THRESHOLD);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {

        // Offset vector computed from the user by the chained calls and scaled by 2D. It is added
        // to the user's coordinates below so the particle appears away from the user.
        Vector3d look = entity.func_70040_Z().func_72432_b().func_186678_a(2D);

        // The effect is renewed every tick with a duration of only 2 ticks and amplifier 5, so the
        // guard runs out shortly after the ticks stop.
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 5, false, false));

        // Only even continue times spawn a particle, for example 0, 2 and 4, so particles appear
        // on half the ticks.
        if(this.continuousComponent.getContinueTime() % 2 == 0) {
            WyHelper.spawnParticleEffect(CrazyParticleEffects.BLOOD_BARRIER.get(), entity,
                    entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_() + 0.25 + look.field_72448_b, entity.func_226281_cx_() + look.field_72449_c);
        }
    }

    /**
     * The existing formula gives 100 + 0 × 4 = 100 for an instant release. At a continue time of
     * 50, which is the threshold, it gives 100 + 50 × 4 = 300, the MAX_COOLDOWN figure shown in
     * the tooltip.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // Cooldown grows with how long the barrier was held
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + (continuousComponent.getContinueTime() * 4));
    }

}
