/*
 * A held ability that, while its continuity runs, catches living targets near the caster and lifts
 * each one toward a point up to 20 blocks above where it was caught. It then drives the target
 * down, and on its first ground contact deals 25 damage and, on the server, carves a crater around
 * it. Progress for each target lives in the lifts map, keyed by entity ID, and the map is cleared
 * at both the start and the end of continuity. When continuity ends, the cooldown grows with how
 * long it lasted and the shared key is written so ForceField stays off for 100 ticks.
 */
package net.galririx.crazy.abilities.force;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class UpYouGo extends Ability {

    // NBT key for disabling ForceField
    private static final String FORCEFIELD_NBT_KEY = "mb_forcefield_disabled_until";
    /**
     * The value written is an absolute game tick, this many ticks after continuity ends.
     */
    private static final int    FORCEFIELD_DISABLE_TICKS = 100; // 5 seconds

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "mineminenomi", "up_you_go",
            ImmutablePair.of("Launches enemies ~20 blocks up, then slams them down for heavy damage.", null));

    // timings / costs
    private static final int   HOLD_TIME = 200;
    private static final int   MIN_COOLDOWN = 100;

    // lift & descent
    private static final double APEX_OFFSET = 20.0;     // how high above their start to aim for
    private static final double ASCENT_MIN_VEL = 0.35;  // ensure they steadily rise
    private static final double ASCENT_MAX_VEL = 1.0;   // cap ascent speed
    private static final double DESCENT_VEL = -2.8;     // slam speed

    // slam
    private static final float SLAM_DAMAGE = 25;        // impact damage
    private static final boolean CREATE_CRATER = true;  // crater on impact
    private static final int CRATER_BASE_RADIUS = 3;    // radius: 2 power → 5

    public static final AbilityCore<UpYouGo> INSTANCE = new AbilityCore.Builder<>(
            "Up You Go",
            AbilityCategory.DEVIL_FRUITS,
            UpYouGo::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(MIN_COOLDOWN, 340.0F),
                    ContinuousComponent.getTooltip(120.0F),
                    RangeComponent.getTooltip(24.0F, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(SLAM_DAMAGE, 25)
            )
            .setSourceElement(SourceElement.GRAVITY)
            .build();

    /**
     * Its three events drive the whole lifecycle: start clears lifts, tick advances every lift,
     * and end clears lifts again and sets the cooldown and the ForceField block.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    /**
     * Gates only the search for new targets; lifts already in the map advance on every tick event.
     */
    private final Interval addTargetScanInterval = new Interval(2);

    /**
     * apexY is fixed when the target is caught, descending flips once and never back, slammed
     * marks the single impact, and ticks counts the runs since capture.
     */
    private static final class LiftState {
        double apexY;
        boolean descending;
        boolean slammed;
        int ticks;

        LiftState(double apexY) {
            this.apexY = apexY;
        }
    }

    /**
     * Instance state, so without the clear in the start event, entries from an earlier hold would
     * carry over.
     */
    private final Map<UUID, LiftState> lifts = new HashMap<>();

    public UpYouGo(AbilityCore<UpYouGo> core) {
        super(core);
        this.isNew = true;

        this.addComponents(
                this.continuousComponent,
                this.rangeComponent,
                this.dealDamageComponent
        );

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity caster, IAbility ability) {
        this.continuousComponent.triggerContinuity(caster, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity caster, IAbility ability) {
        this.lifts.clear();
    }

    private void duringContinuityEvent(LivingEntity caster, IAbility ability) {
        if (this.addTargetScanInterval.canTick()) {
            // Targets are caught within 15 blocks, but the lookup below searches 30, so a target
            // stays tracked until it is more than 30 blocks from the caster.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(caster, 15.0F);
            int worldTop = caster.field_70170_p.func_217301_I() - 2;
            for (LivingEntity t : targets) {
                if (t == caster) continue;
                // computeIfAbsent keeps the first apex, so later scans do not re-aim a target that
                // is already being lifted.
                this.lifts.computeIfAbsent(t.func_110124_au(), id -> {
                    double apex = Math.min(t.func_226278_cu_() + APEX_OFFSET, worldTop);
                    return new LiftState(apex);
                });
            }
        }

        // Loops over an array copy because entries are removed inside the loop; removing them from
        // the live entry set during iteration would throw.
        for (Map.Entry<UUID, LiftState> e : this.lifts.entrySet().toArray(new Map.Entry[0])) {
            UUID id = e.getKey();
            LiftState s = e.getValue();

            LivingEntity target = null;
            // Rescans the 30-block area for every entry to find the entity with this ID, so the
            // cost grows with the number of lifts times the number of nearby entities.
            for (LivingEntity t : this.rangeComponent.getTargetsInArea(caster, 30.0F)) {
                if (id.equals(t.func_110124_au())) { target = t; break; }
            }
            // Dead targets and targets that were not found are dropped without damage.
            if (target == null || !target.func_70089_S()) {
                this.lifts.remove(id);
                continue;
            }

            s.ticks++;

            // keep them slowed and free of fall damage
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 5, false, false));
            // Both effects last 10 ticks and are renewed on every run, so they wear off shortly
            // after the target leaves the map.
            target.func_195064_c(new EffectInstance(Effects.field_76419_f, 10, 5, false, false));
            // Reset on every run, so the ground contact applies only the ability's damage and not
            // a fall from 20 blocks.
            target.field_70143_R = 0.0F;

            if (!s.descending) {
                double dy = s.apexY - target.func_226278_cu_();
                // Within half a block of the apex the target switches to descent at once; this
                // check is never made again for that entry.
                if (dy <= 0.5) {
                    s.descending = true;
                    AbilityHelper.setDeltaMovement(target, 0, DESCENT_VEL, 0);
                } else {
                    // smooth climb ramp
                    double vy = Math.min(ASCENT_MAX_VEL, Math.max(ASCENT_MIN_VEL, dy * 0.25));
                    AbilityHelper.setDeltaMovement(target, 0, vy, 0);
                }
            } else {
                // continuous downward push
                AbilityHelper.setDeltaMovement(target, 0, DESCENT_VEL, 0);

                if (!s.slammed) {
                    // impact when really touching ground
                    if (target.func_233570_aj_()) {
                        // Only the crater depends on this check; the damage call below sits
                        // outside it.
                        if (!caster.field_70170_p.field_72995_K) {
                            // crater radius from a fixed power of 2
                            int scaled = Math.max(0, Math.min(4, Math.round(2f)));
                            int radius = CRATER_BASE_RADIUS + scaled; // 3→5, +1 power=+1, etc.

                            AbilityHelper.createSphere(
                                    caster.field_70170_p,
                                    target.func_233580_cy_(),
                                    radius,
                                    2,
                                    false,
                                    Blocks.field_150350_a,
                                    2,
                                    DefaultProtectionRules.CORE_FOLIAGE_ORE
                            );
                        }

                        // logia-bypassing, piercing slam damage
                        ModDamageSource src = ModDamageSource.causeAbilityDamage(caster, this)
                                .bypassLogia()
                                .setPiercing(1.0F);
                        src = src.setUnavoidable();   // cannot be dodged
                        // Always the fixed 25, whatever the height of the drop or the length of
                        // the hold.
                        this.dealDamageComponent.hurtTarget(caster, target, SLAM_DAMAGE, src);

                        s.slammed = true;
                    }
                }
                // The entry is removed in the same run as the slam, so a target is hit once per
                // capture; a later scan can catch it again if it is still within 15 blocks.
                if (s.slammed) {
                    this.lifts.remove(id);
                }
            }

            // safety max hold
            if (s.ticks > HOLD_TIME + 40) {
                // After 241 runs the entry is dropped even if the target is still in the air, and
                // it takes no slam damage.
                this.lifts.remove(id);
            }
        }
    }

    private void endContinuityEvent(LivingEntity caster, IAbility ability) {
        this.lifts.clear();

        // Grows with the continue time: a continue time of 50 gives 100 + 100 = 200.
        float cooldown = MIN_COOLDOWN + (this.continuousComponent.getContinueTime() * 2.0F);
        this.cooldownComponent.startCooldown(caster, cooldown);

        // Disable ForceField for 5 seconds after use
        if (!caster.field_70170_p.field_72995_K) {
            // LivingEntity#getPersistentData()
            CompoundNBT tag = caster.getPersistentData();
            // Written on every end of continuity, whether or not any target was slammed; a later
            // write replaces the earlier tick rather than extending it.
            tag.func_74768_a(FORCEFIELD_NBT_KEY, (int) (caster.field_70170_p.func_82737_E() + FORCEFIELD_DISABLE_TICKS));
        }
    }
}
