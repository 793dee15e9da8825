/*
 * Implements a hold-then-release slap that can only be used with an empty main hand. A use starts
 * a continuous hold of HOLD_TIME_T ticks. The hold's start event morphs the user into RAGE_ARM
 * and, for players, swings the main hand. Its end event runs the slap and the cooldown behind a
 * world-side check, then morphs back in every case. The slap gathers enemy-faction living entities
 * around the user and keeps only those inside a cone in front of the eye, with a 30-degree
 * half-angle and a reach of CONE_RANGE. It damages each of them and flings every target that took
 * damage sideways.
 */
package net.galririx.crazy.abilities.ika;

import java.util.List;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RagingSlap extends Ability {
    /**
     * DESCRIPTION must stay above INSTANCE because static fields initialize in textual order;
     * otherwise INSTANCE's builder would read a null DESCRIPTION.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("sampleaddon", "raging_slap", Pair.of("With an empty hand, the user molds rage into their arm, then unleashes a massive slap at the end of the hold, dealing heavy damage and flinging enemies to the right.", null));

    /**
     * The tooltip values 10 and 160.0F repeat HOLD_TIME_T and COOLDOWN_T as literals, so a change
     * to either tunable needs the matching tooltip changed too.
     */
    public static final AbilityCore<RagingSlap> INSTANCE =
            new AbilityCore.Builder<>("Raging Slap", AbilityCategory.DEVIL_FRUITS, RagingSlap::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            ContinuousComponent.getTooltip(10),
                            CooldownComponent.getTooltip(160.0F))
                    .build();

    // Tunables
    private static final int HOLD_TIME_T = 10;
    private static final float COOLDOWN_T = 160.0F; // 8s
    private static final float CONE_RANGE = 7.0F;
    private static final float CONE_HALF_DEG = 30.0F; // half-angle of the cone, in degrees
    private static final float DAMAGE = 50.0F;
    private static final double KNOCK_SIDE = -3.2;  // along -right
    private static final double KNOCK_FWD = 0.4;
    private static final double KNOCK_UP = 0.35;

    private final ContinuousComponent continuousComponent =
            new ContinuousComponent(this, true);
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public RagingSlap(AbilityCore<RagingSlap> core) {
        super(core);

        this.isNew = true;
        this.addComponents(
                continuousComponent,
                morphComponent,
                dealDamageComponent
        );

        // Empty main hand only
        this.addCanUseCheck((entity, ability) -> {
            // A failed main-hand check rejects the use, so the hold, the morph and the slap never
            // start while something is held.
            return entity.func_184614_ca().func_190926_b() ? AbilityUseResult.success()
                    : AbilityUseResult.fail(null);
        });

        // Start hold when used
        this.addUseEvent(this::useEvent);

        continuousComponent
                .addStartEvent(this::onStartHold)
                .addEndEvent(this::onEndHold);
    }

    // Entry point
    private void useEvent(LivingEntity entity, IAbility ability) {
        // Nothing is hit here; damage happens only later in onEndHold, when the continuous
        // component ends.
        continuousComponent.triggerContinuity(entity, HOLD_TIME_T);
    }

    // Morph the arm and swing the main hand
    private void onStartHold(LivingEntity entity, IAbility ability) {
        morphComponent.startMorph(entity, CrazyMorphs.RAGE_ARM.get());
        if (entity instanceof PlayerEntity) {
            ((PlayerEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
        }
    }

    // On release: resolve slap and start the cooldown, then morph out
    private void onEndHold(LivingEntity entity, IAbility ability) {
        // Damage, knockback and cooldown run only when this world flag is false, which the comment
        // on doConeSlap marks as the server side; stopMorph below sits outside the check, so the
        // morph is cleared on both sides.
        if (!entity.field_70170_p.field_72995_K) {
            doConeSlap(entity);
            // cooldownComponent comes from the Ability base class and is not one of the three
            // components added in the constructor.
            cooldownComponent.startCooldown(entity, COOLDOWN_T);
        }
        morphComponent.stopMorph(entity);
    }

    // Server-side cone slap in front of the user
    private void doConeSlap(LivingEntity user) {

        // Cone origin/basis
        Vector3d eye = user.func_174824_e(1.0F);
        Vector3d look = user.func_70040_Z().func_72432_b();
        Vector3d up = new Vector3d(0, 1, 0);
        // right is built from look and the fixed up axis and then normalized; when look is nearly
        // vertical, the length test below falls under 1.0E-6 and +X is used instead, so the
        // sideways fling always has a direction.
        Vector3d right = look.func_72431_c(up).func_72432_b();
        if (right.func_189985_c() < 1.0E-6) {
            // user looking straight up/down -> fallback right
            right = new Vector3d(1, 0, 0);
        }

        // cos(30°) is about 0.866; a target passes when its dot value against look is at least
        // this. A target straight ahead gives 1.0 and is hit, while one 45° off gives about 0.707
        // and is skipped.
        double cosThreshold = Math.cos(Math.toRadians(CONE_HALF_DEG));
        // The search is centred on the user's position, not the eye, and filtered to enemy
        // factions; the cone and the eye-based range are applied per target below.
        List<LivingEntity> targets =
                WyHelper.getNearbyEntities(
                        user.func_213303_ch(), user.field_70170_p, CONE_RANGE,
                        ModEntityPredicates.getEnemyFactions(user),
                        LivingEntity.class
                );


        for (LivingEntity t : targets) {
            // Keeps the user from slapping itself if it appears in its own search result.
            if (t == user) continue;

            // Aims at the target's mid-height, half of func_213302_cg() above its position,
            // measured from the user's eye.
            Vector3d to = t.func_213303_ch().func_72441_c(0, t.func_213302_cg() * 0.5, 0).func_178788_d(eye);
            double dist = to.func_72433_c();
            // Targets almost at the eye are skipped because dir below divides by dist. The range
            // is checked again from the eye, so an entity found by the position-centred search can
            // still drop out here.
            if (dist <= 1.0E-4 || dist > CONE_RANGE) continue;

            Vector3d dir = to.func_186678_a(1.0 / dist);
            double dot = dir.func_72430_b(look);
            if (dot < cosThreshold) continue; // outside cone

            // Big slap damage
            if (dealDamageComponent.hurtTarget(user, t, DAMAGE)) {


                // Fling sideways
                Vector3d push = right.func_186678_a(KNOCK_SIDE)
                        .func_178787_e(look.func_186678_a(KNOCK_FWD))
                        .func_72441_c(0.0, KNOCK_UP, 0.0);
                // Knockback is applied only when hurtTarget returned true. push is KNOCK_SIDE
                // times right, plus KNOCK_FWD times look, plus KNOCK_UP vertically, which gives
                // 3.2 toward -right, 0.4 forward and 0.35 up.
                AbilityHelper.setDeltaMovement(t, push.field_72450_a, push.field_72448_b, push.field_72449_c);
                t.field_70143_R = 0;
            }
        }
    }
}
