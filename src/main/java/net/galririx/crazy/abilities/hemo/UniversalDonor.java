/*
 * Runs a timed healing hold with two modes, and a sneaking use is left free for switching between
 * them. A normal use starts or stops a 200-tick continuous hold. On start, TARGET mode picks the
 * living entity the user faces within 4 blocks and stores its id, while SELF mode makes the user
 * the receiver. Each tick the receiver is looked up again from that id and checked against looser
 * reach and angle limits, then healed by 1.0 through a 10-tick interval, with particles through a
 * 5-tick interval. grabbedId is the state shared by start, tick and end, and the end event clears
 * it and starts a 500-tick cooldown.
 */
package net.galririx.crazy.abilities.hemo;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class UniversalDonor extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "universal_donor",
            ImmutablePair.of("Sneak + Use to switch modes.", null),
            ImmutablePair.of("Normal mode: Heal whoever you’re grabbing (enemy or ally).", null),
            ImmutablePair.of("Alt mode: Heal yourself instead.", null)
    );

    /**
     * The tooltip values 500F and 200F are literal copies of COOLDOWN_TICKS and HOLD_TICKS, so
     * change them together or the tooltip will no longer match the real timings.
     */
    public static final AbilityCore<UniversalDonor> INSTANCE = new AbilityCore.Builder<>(
            "Universal Donor",
            AbilityCategory.DEVIL_FRUITS,
            UniversalDonor::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(500F),
                    ContinuousComponent.getTooltip(200F)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private static final int HOLD_TICKS = 200;
    private static final int COOLDOWN_TICKS = 500;
    /**
     * Heals are gated by this interval, so HEAL_PER_TICK_HP is added once per 10-tick interval
     * rather than on every tick.
     */
    private static final int HEAL_INTERVAL_TICKS = 10;
    private static final float HEAL_PER_TICK_HP = 1.0F;

    private static final double GRAB_MAX_DIST = 4.0;
    /**
     * Cosine threshold for the cone test against the normalized look vector: 0.90 accepts targets
     * within roughly 25.8 degrees of where the user is looking.
     */
    private static final double GRAB_CONE_DOT = 0.90;

    private enum Mode {
        TARGET, // uses looked-at grab target
        SELF    // always heals self
    }

    private final AltModeComponent<Mode> altModeComponent =
            new AltModeComponent<>(this, Mode.class, Mode.TARGET)
                    .addChangeModeEvent((entity, ability, mode) -> onAltModeChange(entity, ability, mode));

    private final ContinuousComponent hold =
            new ContinuousComponent(this, true)
                    .addStartEvent(this::onStart)
                    .addTickEvent(this::onTick)
                    .addEndEvent(this::onEnd);

    private final Interval healInterval = new Interval(HEAL_INTERVAL_TICKS);
    private final Interval fxInterval = new Interval(5);

    /**
     * Entity id of the grabbed receiver, or -1 for none. It is set only in onStart, on the server
     * side in TARGET mode, and is cleared at both start and end.
     */
    private int grabbedId = -1;

    public UniversalDonor(AbilityCore<UniversalDonor> core) {
        super(core);
        this.isNew = true;

        this.addComponents(altModeComponent, hold);

        this.addUseEvent((user, ability) -> {
            if (user.func_213453_ef()) return; // sneak freed for mode switching

            // Using the ability again while the hold runs ends it early, so the same input both
            // starts and stops the hold.
            if (hold.isContinuous()) {
                hold.stopContinuity(user);
            } else {
                hold.startContinuity(user, (float) HOLD_TICKS);
            }
        });
    }

    private void onStart(LivingEntity user, IAbility ability) {
        // Cleared first so that a failed start or a SELF-mode start never reuses a previous
        // receiver's id.
        grabbedId = -1;

        // play heartbeat once on start
        try {
            // The lookup and playback are inside a try block that catches Throwable, so a sound
            // failure cannot skip the target selection that follows.
            SoundEvent sfx = ModSounds.HEART_BEAT_SFX.get();
            if (sfx != null) {
                user.field_70170_p.func_184133_a(
                        null,
                        user.func_233580_cy_(),
                        sfx,
                        SoundCategory.PLAYERS,
                        0.60F,
                        1.10F
                );
            }
        } catch (Throwable ignored) {
        }

        Mode mode = altModeComponent.getCurrentMode();
        // Target selection runs only on the server side, matching the file's own server-side
        // comment below; on the other side grabbedId stays -1.
        if (mode == Mode.TARGET && !user.field_70170_p.field_72995_K) {
            LivingEntity target = findGrabTarget(user);
            if (target == null) {
                if (user instanceof PlayerEntity)
                    ((PlayerEntity) user).func_146105_b(new StringTextComponent("No target to heal. Get closer and face them."), true);
                // With no target found, the hold is stopped at once and the method returns before
                // the intervals are reset.
                hold.stopContinuity(user);
                return;
            }
            grabbedId = target.func_145782_y();
        }

        healInterval.restartIntervalToZero();
        fxInterval.restartIntervalToZero();
    }

    private void onTick(LivingEntity user, IAbility ability) {
        user.field_70143_R = 0F;

        Mode mode = altModeComponent.getCurrentMode();
        // In SELF mode the receiver is the user and no grab checks apply. In TARGET mode it is
        // looked up again each tick from grabbedId, so a dead or vanished target gives null.
        LivingEntity receiver = (mode == Mode.SELF) ? user : resolveGrabbed(user);

        // TARGET mode ends the hold as soon as the receiver cannot be found or has left the looser
        // keep-hold reach and cone.
        if (mode == Mode.TARGET && (receiver == null || !isStillGrabbed(user, receiver))) {
            hold.stopContinuity(user);
            return;
        }

        if (healInterval.canTick()) {
            heal(receiver, HEAL_PER_TICK_HP);
        }

        // server-side blood particles
        if (!user.field_70170_p.field_72995_K && fxInterval.canTick()) {
            spawnBloodParticles(receiver);
        }
    }

    private void onEnd(LivingEntity user, IAbility ability) {
        grabbedId = -1;
        // Each call of the end event starts the full 500-tick cooldown, however long the hold
        // actually lasted.
        cooldownComponent.startCooldown(user, (float) COOLDOWN_TICKS);
    }

    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        if (entity instanceof PlayerEntity) {
            ((PlayerEntity) entity).func_146105_b(
                    new StringTextComponent("Universal Donor mode: " + mode.name()),
                    true
            );
        }
    }

    private void heal(LivingEntity e, float hp) {
        if (e == null || !e.func_70089_S()) return;
        // The new value is capped with Math.min, so healing never overshoots the cap; for example,
        // 19.5 + 1.0 against a cap of 20.0 gives 20.0.
        e.func_70606_j(Math.min(e.func_110143_aJ() + hp, e.func_110138_aP()));
    }

    private void spawnBloodParticles(LivingEntity target) {
        // The early return on the client side ensures the ServerWorld cast below happens only
        // where the server-side branch applies.
        if (target == null || target.field_70170_p.field_72995_K) return;

        ServerWorld sw = (ServerWorld) target.field_70170_p;

        double cx = target.func_226277_ct_();
        // The y position is raised by 0.60 times func_213302_cg, so the burst sits partway up the
        // body instead of at its base.
        double cy = target.func_226278_cu_() + target.func_213302_cg() * 0.60D;
        double cz = target.func_226281_cx_();

        sw.func_195598_a(ParticleTypes.field_218423_k, cx, cy, cz, 6, 0.25, 0.35, 0.25, 0.01);
        sw.func_195598_a(ParticleTypes.field_218424_l, cx, cy - 0.2, cz, 3, 0.22, 0.12, 0.22, 0.0);
        sw.func_195598_a(ParticleTypes.field_197615_h, cx, cy, cz, 2, 0.15, 0.15, 0.15, 0.0);
    }

    /**
     * Scans a cube of half-width 4 around the user's eye position for other living entities that
     * pass the func_70089_S check. It keeps the one whose normalized eye-to-eye direction has the
     * largest dot product with the look vector, as long as that dot is at least 0.90 and
     * func_70068_e is within r * r = 16. Because bestDot rises with each accepted entity, the most
     * centered candidate wins, not the nearest: with dots of 0.95 and 0.99, the 0.99 one is
     * returned. Returns null when none qualify.
     */
    private LivingEntity findGrabTarget(LivingEntity user) {
        Vector3d eye = user.func_174824_e(1F);
        Vector3d look = user.func_70040_Z().func_72432_b();

        double r = GRAB_MAX_DIST;
        AxisAlignedBB box = new AxisAlignedBB(
                eye.field_72450_a - r, eye.field_72448_b - r, eye.field_72449_c - r,
                eye.field_72450_a + r, eye.field_72448_b + r, eye.field_72449_c + r
        );

        List<LivingEntity> list = user.field_70170_p.func_175647_a(
                LivingEntity.class,
                box,
                e -> e != user && e.func_70089_S()
        );

        LivingEntity best = null;
        double bestDot = GRAB_CONE_DOT;

        for (LivingEntity e : list) {
            Vector3d to = e.func_174824_e(1F).func_178788_d(eye).func_72432_b();
            double dot = to.func_72430_b(look);
            if (dot >= bestDot && e.func_70068_e(user) <= r * r) {
                bestDot = dot;
                best = e;
            }
        }

        return best;
    }

    /**
     * Finds the grabbed entity again by id among living entities that pass func_70089_S inside a
     * 10-block box around the user. Outside that box, or once the check fails, the result is null.
     */
    private LivingEntity resolveGrabbed(LivingEntity user) {
        if (grabbedId < 0) return null;

        double r = 10.0;
        AxisAlignedBB box = new AxisAlignedBB(
                user.func_226277_ct_() - r, user.func_226278_cu_() - r, user.func_226281_cx_() - r,
                user.func_226277_ct_() + r, user.func_226278_cu_() + r, user.func_226281_cx_() + r
        );

        List<LivingEntity> list = user.field_70170_p.func_175647_a(
                LivingEntity.class,
                box,
                e -> e.func_145782_y() == grabbedId && e.func_70089_S()
        );

        return list.isEmpty() ? null : list.get(0);
    }

    private boolean isStillGrabbed(LivingEntity user, LivingEntity target) {
        // Keeping the hold is looser than acquiring it: distance up to 5.0 instead of 4.0, and a
        // cone dot of at least 0.75 (about 41 degrees) instead of 0.90, so small movements do not
        // break the grab.
        if (target.func_70032_d(user) > GRAB_MAX_DIST + 1.0) return false;

        Vector3d look = user.func_70040_Z().func_72432_b();
        Vector3d to = target.func_174824_e(1F).func_178788_d(user.func_174824_e(1F)).func_72432_b();
        return to.func_72430_b(look) >= (GRAB_CONE_DOT - 0.15);
    }
}
