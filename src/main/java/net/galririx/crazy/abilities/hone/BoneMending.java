/*
 * Runs a channelled self-heal: using the ability toggles a continuous hold of HOLD_TICKS that
 * roots the user, and during it the tick event heals on a fixed interval. The start event records
 * the user's hurt timer and applies the movement and ability locks, the tick event watches for a
 * new hit, and the end event lifts the locks and picks the cooldown. The interrupted flag set by a
 * hit in the tick event decides whether the end event grants the bonus heal with the long cooldown
 * or only the short cooldown.
 */
package net.galririx.crazy.abilities.hone;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.RegistryObject;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class BoneMending extends Ability {

    // Description
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "bone_mending",
            ImmutablePair.of(
                    "Root yourself and absorb ambient electricity, healing 5 hearts/sec for 20s. If hit, the meditation breaks and goes on 10s cooldown; otherwise, heal 10 hearts at the end and go on 20s cooldown."
                    , null)
    );

    /**
     * HOLD_TICKS and COOLDOWN_SUCCESS are declared below, but as static final int constants they
     * are compile-time constants, so their values are read here rather than zero.
     */
    public static final AbilityCore<BoneMending> INSTANCE =
            new AbilityCore.Builder<>("Bone Mending", AbilityCategory.DEVIL_FRUITS, BoneMending::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(BoneMending.COOLDOWN_SUCCESS),
                            ContinuousComponent.getTooltip(BoneMending.HOLD_TICKS)
                    )
                    .setSourceElement(SourceElement.LIGHTNING)
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .build();

    // Fixed balance
    private static final int HOLD_TICKS = 200;        // 10s
    private static final int COOLDOWN_INTERRUPTED = 200; // 10s
    private static final int COOLDOWN_SUCCESS = 400;     // 20s

    private static final int HEAL_INTERVAL_TICKS = 20;    // every second
    private static final float HEAL_PER_SECOND_HP = 2.5f;

    private static final float END_BONUS_HEAL_HP = 5.0f;

    private final ContinuousComponent hold = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    private final Interval healInterval = new Interval(HEAL_INTERVAL_TICKS);

    /**
     * Shared between the tick and end events, and reset in the start event because the ability
     * object is reused across activations.
     */
    private boolean interrupted = false;

    private int lastHurtTime = 0;

    public BoneMending(AbilityCore<BoneMending> core) {
        super(core);
        this.isNew = true;
        this.addComponents(hold);

        // Using the ability again while the hold is running stops it early; interrupted stays
        // false in that case, so if the end event runs it takes the bonus-heal branch.
        this.addUseEvent((user, abl) -> {
            if (hold.isContinuous())
                hold.stopContinuity(user);
            else
                hold.startContinuity(user, HOLD_TICKS);
        });
    }

    // ===== events =====

    private void onStart(LivingEntity user, IAbility abl) {
        interrupted = false;
        // A hurt timer still running from before the channel is not a hit during it.
        lastHurtTime = user.field_70737_aN;

        // lock movement & abilities while focusing
        user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), HOLD_TICKS + 2, 1, false, false, true));
        // Both locks last two ticks past the hold so they do not expire before the end event
        // removes them explicitly.
        applyAbilityLockEffect(user, true, HOLD_TICKS + 2);

        healInterval.restartIntervalToZero();
    }

    private void onTick(LivingEntity user, IAbility abl) {
        // freeze
        AbilityHelper.setDeltaMovement(user, 0, 0, 0);
        user.func_70031_b(false);
        user.field_70143_R = 0f;

        // interrupt if hit
        int hurtTime = user.field_70737_aN;
        // The hurt timer only falls between hits, so a drop such as 5 then 4 is ignored, while a
        // rise such as 4 to 9 counts as a fresh hit.
        boolean newHit = hurtTime > lastHurtTime;
        lastHurtTime = hurtTime;
        // Returning right after stopping means no heal is given on the tick the user was hit.
        if (newHit) {
            interrupted = true;
            hold.stopContinuity(user);
            return;
        }

        // Healing is gated by the interval restarted in the start event, so only ticks it allows
        // apply the 2.5 HP.
        if (healInterval.canTick()) {
            heal(user, HEAL_PER_SECOND_HP);
            playSkeletonHealSound(user);
        }
    }

    private void onEnd(LivingEntity user, IAbility abl) {
        user.func_195063_d(ModEffects.MOVEMENT_BLOCKED.get());
        applyAbilityLockEffect(user, false, 0);

        // Only a hit sets interrupted, so the short 200-tick cooldown applies only then; otherwise
        // the user gets 5 HP and the 400-tick cooldown.
        if (interrupted) {
            this.cooldownComponent.startCooldown(user, COOLDOWN_INTERRUPTED);
        } else {
            heal(user, END_BONUS_HEAL_HP);
            playSkeletonHealSound(user);
            this.cooldownComponent.startCooldown(user, COOLDOWN_SUCCESS);
        }
    }

    // ===== helpers =====

    private void heal(LivingEntity e, float hp) {
        // Clamped to the maximum, e.g. 18 health plus 2.5 with a maximum of 20 becomes 20, not
        // 20.5.
        float newHp = Math.min(e.func_110143_aJ() + hp, e.func_110138_aP());
        e.func_70606_j(newHp);
    }

    private void playSkeletonHealSound(LivingEntity user) {
        // Any failure while playing the sound is swallowed so that the heal and cooldown steps
        // that follow still run.
        try {
            user.field_70170_p.func_184133_a(
                    null,
                    user.func_233580_cy_(),
                    SoundEvents.field_187864_fh,
                    SoundCategory.PLAYERS,
                    0.9f, 1.0f
            );
        } catch (Throwable ignored) { }
    }

    // Try multiple possible field names to find a "block abilities" effect in this pack version.
    private void applyAbilityLockEffect(LivingEntity e, boolean apply, int ticks) {
        // The names are tried in this order and the first one that resolves wins; the lookup is
        // repeated on every apply and remove call.
        Effect prevent = tryResolveEffect(
                "ABILITY_BLOCKED",
                "ABILITIES_BLOCKED",
                "ABILITY_LOCKED",
                "DF_BLOCKED",
                "SEA_PRISM_BLOCKED"
        );
        // If no name resolves, the ability lock is skipped entirely and only the movement lock
        // applies.
        if (prevent == null) return;

        if (apply) {
            e.func_195064_c(new EffectInstance(prevent, ticks, 0, false, false, true));
        } else {
            e.func_195063_d(prevent);
        }
    }

    private Effect tryResolveEffect(String... fieldNames) {
        try {
            Class<?> cls = ModEffects.class;
            for (String name : fieldNames) {
                try {
                    // getField only sees public fields, and passing null to get works because the
                    // fields are read as static.
                    java.lang.reflect.Field f = cls.getField(name);
                    Object ro = f.get(null);
                    // A field that exists but holds something other than a RegistryObject wrapping
                    // an Effect does not stop the search; the loop goes on to the next name.
                    if (ro instanceof RegistryObject) {
                        Object eff = ((RegistryObject<?>) ro).get();
                        if (eff instanceof Effect) {
                            return (Effect) eff;
                        }
                    }
                } catch (NoSuchFieldException ignore) {
                    // try next name
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
