/*
 * An area ability: using it on the server while not on cooldown starts a 100-tick continuous
 * field, whose start, tick and end handlers are wired to the component when the instance is
 * created. While the field runs, on each tick where the user's age is a multiple of
 * DAMAGE_INTERVAL, every other living target within RADIUS takes damage, gets nausea and slowness,
 * and has particles spawned at its throat. When the field ends, the crossed-arms animation stops
 * and the cooldown begins, so the cooldown only counts down after the field is over.
 */
package net.galririx.crazy.abilities.noko;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CapBlock extends Ability {

    // tuning
    private static final float RADIUS = 10.0F;
    /**
     * 100 ticks. With a pulse every 10 ticks this gives about ten pulses, so a target that stays
     * in range takes roughly 10 × 2.0 = 20 damage before armor or other reductions.
     */
    private static final int DURATION_TICKS = 5 * 20;      // 5s
    /**
     * Started only in onFieldEnd, so one full use cycle is about 5 s active plus 20 s of cooldown.
     */
    private static final int COOLDOWN_TICKS = 20 * 20;    // 20s
    private static final int DAMAGE_INTERVAL = 10;        // every 0.5s
    private static final float DAMAGE_PER_TICK = 2.0F;

    private static final int NAUSEA_DURATION = 4 * 20;    // 4s
    /**
     * Both effects are reapplied on every pulse with 80 ticks, so they stay active while a target
     * remains in the field and wear off about 4 s after its last pulse.
     */
    private static final int SLOW_DURATION = 4 * 20;      // 4s

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "capblock",
            ImmutablePair.of("CapBlock: For 10 seconds, fills the throats of nearby enemies with mushroom caps, continuously suffocating them and inflicting Nausea and Slowness.", null)
    );

    /**
     * The advanced tooltip is built from the same cooldown, duration and radius constants, so
     * changing those constants also changes what the tooltip shows.
     */
    public static final AbilityCore<CapBlock> INSTANCE = new AbilityCore.Builder<>(
            "CapBlock",
            AbilityCategory.DEVIL_FRUITS,
            CapBlock::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS),
                    ContinuousComponent.getTooltip(DURATION_TICKS),
                    RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE)
            )
            .setSourceElement(SourceElement.POISON)
            .setSourceType(SourceType.INTERNAL)
            .build();

    // Components
    private final AnimationComponent animation = new AnimationComponent(this);
    private final RangeComponent range = new RangeComponent(this);
    private final ContinuousComponent field = new ContinuousComponent(this, true)
            .addStartEvent(this::onFieldStart)
            .addTickEvent(this::onFieldTick)
            .addEndEvent(this::onFieldEnd);
    {
        this.isNew = true;
    }
    public CapBlock(AbilityCore<CapBlock> core) {
        super(core);
        // Components must be added here for the framework to drive them. The use event is the only
        // path that starts the field.
        this.addComponents(animation, range, field);
        this.addUseEvent(this::onUseEvent);
    }

    // ---------- Events ----------

    private void onUseEvent(LivingEntity user, IAbility ability) {
        // Returns early on the client, so the field, damage and cooldown are driven from the
        // server only.
        if (user.field_70170_p.field_72995_K) {
            return;
        }
        if (this.cooldownComponent.isOnCooldown()) {
            return;
        }
        // The cooldown is not started here. It starts when the field ends.
        this.field.startContinuity(user, DURATION_TICKS);
    }

    private void onFieldStart(LivingEntity user, IAbility ability) {
        this.animation.start(user, ModAnimations.CROSSED_ARMS, 10);
        // warm puff sound
        SoundEvent sound = SoundEvents.field_219658_gv;
        user.field_70170_p.func_184133_a(
                null,
                user.func_233580_cy_(),
                sound,
                SoundCategory.PLAYERS,
                1.4F,
                0.75F + user.func_70681_au().nextFloat() * 0.5F
        );
    }

    private void onFieldTick(LivingEntity user, IAbility ability) {
        // Needed because particle spawning below takes a ServerWorld.
        if (!(user.field_70170_p instanceof ServerWorld)) {
            return;
        }
        ServerWorld world = (ServerWorld) user.field_70170_p;
        // Uses the user's own tick counter rather than the field's elapsed time, so the first
        // pulse lands 0 to 9 ticks after the start, depending on the user's age. For example, at
        // age 1234 the first pulse comes at 1240.
        if (user.field_70173_aa % DAMAGE_INTERVAL != 0) {
            return;
        }
        // Entities in field
        List<LivingEntity> targets = this.range.getTargetsInArea(user, RADIUS);
        for (LivingEntity target : targets) {
            // The area query can return the user, who would otherwise damage and debuff itself.
            if (target == user) {
                continue;
            }
            // Skips targets that are already dead, so no effects or particles are spawned on them.
            if (!target.func_70089_S()) {
                continue;
            }
            // Direct damage (stacks with status)
            target.func_70097_a(DamageSource.field_76369_e, DAMAGE_PER_TICK);
            // Status: nausea + slowness

            target.func_195064_c(new EffectInstance(Effects.field_76431_k, NAUSEA_DURATION, 0));
            // Amplifier 1 is the second level of slowness, while nausea uses amplifier 0.
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, SLOW_DURATION, 1));
            // Visual: small puff entering mouth/throat (mostly cosmetic)
            spawnThroatShroomParticles(world, target);
        }

    }

    private void onFieldEnd(LivingEntity user, IAbility ability) {
        this.animation.stop(user);
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    // ---------- Helpers ----------

    private void spawnThroatShroomParticles(ServerWorld world, LivingEntity target) {
        // Anchor near head/neck
        Vector3d head = new Vector3d(
                target.func_226277_ct_(),
                target.func_226278_cu_() + target.func_213302_cg() * 0.8,
                target.func_226281_cx_()
        );

        // Ten particles per target per pulse. Offsets spread ±0.2 blocks on x and z and from -0.08
        // to +0.32 on y, biased upward from an anchor at 80% of the target's height (1.44 blocks
        // up for a 1.8-tall target).
        for (int i = 0; i < 10; i++) {
            double ox = (target.func_70681_au().nextDouble() - 0.5) * 0.4;
            double oy = (target.func_70681_au().nextDouble() - 0.2) * 0.4;
            double oz = (target.func_70681_au().nextDouble() - 0.5) * 0.4;

            WyHelper.spawnParticles(ParticleTypes.field_197613_f, world,
                    head.field_72450_a + ox,
                    head.field_72448_b + oy,
                    head.field_72449_c + oz);
        }
    }
}
