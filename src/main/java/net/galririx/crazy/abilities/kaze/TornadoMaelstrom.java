/*
 * Implements a toggled field ability that, on the server, scatters 20 NewTornadoEntity instances
 * at random points in a 40-block disc around the user. For a 100-tick run it periodically hurts
 * living entities standing near each tornado. Using the ability starts the ContinuousComponent, or
 * stops it early if it is already running. onStart spawns the tornadoes and records their ids,
 * onTick looks each id up again to emit smoke and run damage passes, and onEnd removes survivors,
 * clears the list and starts the 600-tick cooldown. tornadoIds and both Interval fields are
 * per-instance state that onStart resets.
 */
package net.galririx.crazy.abilities.kaze;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.galririx.crazy.entities.NewTornadoEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class TornadoMaelstrom extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "sampleaddon", "tornado_maelstrom",
            ImmutablePair.of("Spawn many small tornadoes within 40 blocks around you for 7s. "
                    + "Anyone caught is damaged (20) and tossed.", null)
    );

    /**
     * The tooltip values 100, 600 and 40 are literals that mirror DURATION_TICKS, COOLDOWN_TICKS
     * and FIELD_RADIUS, so changing a constant needs the matching literal changed too.
     */
    public static final AbilityCore<TornadoMaelstrom> INSTANCE =
            new AbilityCore.Builder<>("Tornado Maelstrom", AbilityCategory.DEVIL_FRUITS, TornadoMaelstrom::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            ContinuousComponent.getTooltip(100F),
                            CooldownComponent.getTooltip(600F),
                            RangeComponent.getTooltip(40F, RangeComponent.RangeType.AOE))
                    .build();

    private static final int DURATION_TICKS   = 100;
    private static final int COOLDOWN_TICKS   = 600;
    private static final float FIELD_RADIUS   = 40F;
    private static final int   NUM_TORNADOES  = 20;
    private static final float TORNADO_SIZE   = 15F;
    private static final float TORNADO_SPEED_Y= -1.3F;
    private static final double TORNADO_Y_OFFSET = 0.6D;

    /**
     * A victim who stays inside one tornado's box is hurt for DAMAGE_AMOUNT (20) every
     * DAMAGE_PERIOD (10) ticks, roughly ten hits over a full 100-tick run.
     */
    private static final float DAMAGE_AMOUNT  = 20F;
    private static final double HIT_RADIUS    = 1.8D;
    private static final int   DAMAGE_PERIOD  = 10;

    private final ContinuousComponent continuous = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    private final DealDamageComponent dealer = new DealDamageComponent(this);
    private final RangeComponent range        = new RangeComponent(this);

    /**
     * Stores entity ids rather than references, so every pass resolves each tornado through the
     * world again and skips ids that no longer resolve or fail func_70089_S.
     */
    private final List<Integer> tornadoIds = new ArrayList<>();
    private final Interval damageInterval  = new Interval(DAMAGE_PERIOD);
    private final Interval smokeInterval   = new Interval(3);
    private final Random rng               = new Random();

    public TornadoMaelstrom(AbilityCore<TornadoMaelstrom> core) {
        super(core);
        this.isNew = true;

        this.addComponents(new AbilityComponent[]{continuous, dealer, range});

        // Acts as a toggle: a use while the phase is running stops it early, which still runs
        // onEnd and its cooldown.
        this.addUseEvent((user, abl) -> {
            if (!continuous.isContinuous()) continuous.startContinuity(user, DURATION_TICKS);
            else continuous.stopContinuity(user);
        });
    }

    private void onStart(LivingEntity user, IAbility ability) {
        tornadoIds.clear();
        damageInterval.restartIntervalToZero();
        smokeInterval.restartIntervalToZero();

        // Any Throwable raised while getting or playing the sound is swallowed, so spawning the
        // tornadoes still goes ahead.
        try {
            SoundEvent sfx = ModSounds.SABLES_PESADO_SFX.get();
            user.field_70170_p.func_184133_a((PlayerEntity) null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 1.4F, 0.95F);
        } catch (Throwable ignored) {}

        // Spawning happens only on a ServerWorld; on any other world tornadoIds stays empty, so
        // onTick and onEnd have nothing to iterate.
        if (!(user.field_70170_p instanceof ServerWorld)) return;

        for (int i = 0; i < NUM_TORNADOES; i++) {
            // sqrt spreads the spawn points evenly over the disc
            double r = FIELD_RADIUS * Math.sqrt(rng.nextDouble());
            double a = rng.nextDouble() * Math.PI * 2.0D;

            // For example, a random value of 0.25 gives r = 40 * sqrt(0.25) = 20, and with a = 0
            // the tornado sits 20 blocks from the user along x, with z unchanged.
            double x = user.func_226277_ct_() + r * Math.cos(a);
            double z = user.func_226281_cx_() + r * Math.sin(a);
            double y = user.func_226278_cu_() + TORNADO_Y_OFFSET;

            NewTornadoEntity t = new NewTornadoEntity(user.field_70170_p, user);
            // Life of DURATION_TICKS + 5 = 105 ticks lets the tornadoes outlast the 100-tick
            // phase, so onEnd removes them rather than them expiring before the phase ends.
            t.setMaxLife(DURATION_TICKS + 5);
            t.setSize(TORNADO_SIZE);
            t.setSpeed(TORNADO_SPEED_Y);
            t.func_70107_b(x, y, z);
            user.field_70170_p.func_217376_c(t);
            tornadoIds.add(t.func_145782_y());
        }
    }

    private void onTick(LivingEntity user, IAbility ability) {
        if (!(user.field_70170_p instanceof ServerWorld)) return;

        ServerWorld sw = (ServerWorld) user.field_70170_p;

        // Smoke is emitted on every third tick at each living tornado, independently of the damage
        // interval.
        if (smokeInterval.canTick()) {
            for (Integer id : tornadoIds) {
                NewTornadoEntity t = (NewTornadoEntity) sw.func_73045_a(id);
                if (t == null || !t.func_70089_S()) continue;
                sw.func_195598_a(ParticleTypes.field_197601_L,
                        t.func_226277_ct_(), t.func_226278_cu_() + 0.5D, t.func_226281_cx_(),
                        8, 0.35D, 0.60D, 0.35D, 0.02D);
            }
        }

        if (damageInterval.canTick()) {
            for (Integer id : tornadoIds) {
                NewTornadoEntity t = (NewTornadoEntity) sw.func_73045_a(id);
                if (t == null || !t.func_70089_S()) continue;

                // The box spans 1.8 blocks on each horizontal side (3.6 wide) and runs from 0.5
                // below to 2.5 above the tornado's position (3 tall).
                AxisAlignedBB box = new AxisAlignedBB(
                        t.func_226277_ct_() - HIT_RADIUS, t.func_226278_cu_() - 0.5D, t.func_226281_cx_() - HIT_RADIUS,
                        t.func_226277_ct_() + HIT_RADIUS, t.func_226278_cu_() + 2.5D, t.func_226281_cx_() + HIT_RADIUS
                );
                List<LivingEntity> victims = sw.func_175647_a(LivingEntity.class, box, e -> e.func_70089_S());
                for (LivingEntity v : victims) {
                    // The user is never hurt by their own tornadoes; an entity inside two
                    // overlapping boxes is passed to hurtTarget once per tornado in the same pass.
                    if (v == user) continue;
                    dealer.hurtTarget(user, v, DAMAGE_AMOUNT);
                }
            }
        }
    }

    private void onEnd(LivingEntity user, IAbility ability) {
        if (user.field_70170_p instanceof ServerWorld) {
            ServerWorld sw = (ServerWorld) user.field_70170_p;
            // Calls func_70106_y on each tracked tornado that still resolves and passes
            // func_70089_S; this loop runs only on a ServerWorld.
            for (Integer id : tornadoIds) {
                NewTornadoEntity t = (NewTornadoEntity) sw.func_73045_a(id);
                if (t != null && t.func_70089_S()) t.func_70106_y();
            }
        }
        tornadoIds.clear();
        // The list is cleared and the 600-tick cooldown starts whether the phase ran out or was
        // toggled off early.
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }
}
