/*
 * Runs a two-phase grab-and-throw attack as a continuous ability. On start, findTargetInFront
 * picks one living entity in a cone ahead of the user; if there is none, a reduced cooldown starts
 * and the ability stops at once. Each server tick of onTick then drags the target one block ahead
 * of the dashing user and deals damage for each block covered. A wall, the tick cap or the
 * distance cap switches the shared fields into the throwing phase. The throw flings the target
 * along the user's look and ends on impact with an explosion, or on timeout, and onEnd clears the
 * fields and charges the full cooldown after a grab.
 */
package net.galririx.crazy.abilities.gleeok;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.mrmagicalcart.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class DragonPiecer extends Ability {

    /**
     * Timings are in game ticks (20 per second), so 400 is a 20-second cooldown and a miss charges
     * 20% of it, 80 ticks.
     */
    private static final float COOLDOWN_TICKS = 400f;
    /**
     * The drag ends at whichever comes first: a horizontal collision, 40 drag ticks or 12 blocks.
     * draggedDistance grows by DRAG_SPEED (2) each tick, so the 12-block cap is met on the sixth
     * tick unless a wall stops the drag sooner.
     */
    private static final int MAX_DRAG_TICKS = 40;
    private static final double DRAG_DISTANCE_MAX = 12.0;
    private static final double DRAG_SPEED = 2.0;
    private static final double GRAB_RANGE = 6.0;
    private static final double GRAB_WIDTH = 1.6;
    private static final float PER_BLOCK_DAMAGE = 10f;
    private static final float THROW_RELEASE_DAMAGE = 40f;
    /**
     * Used only to build the description text; the actual flight is set by THROW_SPEED, THROW_UP_Y
     * and MAX_THROW_TICKS.
     */
    private static final double THROW_DISTANCE = 50.0;
    private static final double THROW_SPEED = 3.2;
    private static final double THROW_UP_Y = 0.25;
    private static final int MAX_THROW_TICKS = 60;
    private static final float COLLIDE_BONUS_DAMAGE = 20f;
    private static final float EXPLOSION_POWER = 2.2f;
    private final RequireMorphComponent requireMorphComponent;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("samplemod",
            "dragon_piecer", ImmutablePair.of("Dash, grab, and drag a target, dealing " + (int) PER_BLOCK_DAMAGE + " damage each block. "
                    + "Then hurl them ~" + (int) THROW_DISTANCE + " blocks forward (" + (int) THROW_RELEASE_DAMAGE + " damage on throw). "
                    + "If they collide with blocks/ground, create an explosion and deal +" + (int) COLLIDE_BONUS_DAMAGE + " damage.", null));
    public static final AbilityCore<DragonPiecer> INSTANCE =
            new AbilityCore.Builder<>("Dragon Piecer", AbilityCategory.DEVIL_FRUITS, DragonPiecer::new)
                    .addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            RangeComponent.getTooltip((float) GRAB_RANGE, RangeComponent.RangeType.CONE),
                            CooldownComponent.getTooltip(COOLDOWN_TICKS)).build();
    private final ContinuousComponent continuous = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart).addTickEvent(this::onTick).addEndEvent(this::onEnd);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * Per-activation state read across ticks: grabbed is the target, throwing picks the phase, and
     * throwDir is fixed at release so later turning of the user's view does not steer the throw.
     */
    private LivingEntity grabbed = null;
    private int dragTicks = 0;
    private double draggedDistance = 0.0;
    private double lastProgressMeasure = 0.0;
    private boolean throwing = false;
    private int throwTicks = 0;
    private Vector3d throwDir = Vector3d.field_186680_a;

    public DragonPiecer(AbilityCore<DragonPiecer> core) {
        super(core);
        requireMorphComponent =
                new RequireMorphComponent(this, CrazyMorphs.GLEEOK_HEAVY.get(), CartMorphs.SEIRYU_FLY.get());
        this.isNew = true;
        this.addComponents(continuous, rangeComponent, requireMorphComponent);
        this.addUseEvent(this::onUse);
    }

    /**
     * Called from both onStart and onEnd, so a new activation never inherits a target or phase
     * from the last one.
     */
    private void resetRuntime() {
        this.grabbed = null;
        this.dragTicks = 0;
        this.draggedDistance = 0.0;
        this.lastProgressMeasure = 0.0;
        this.throwing = false;
        this.throwTicks = 0;
        this.throwDir = Vector3d.field_186680_a;
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // A second use while the drag or throw is running does nothing; otherwise startContinuity
        // leads into onStart.
        if (continuous.isContinuous())
            return;
        continuous.startContinuity(user);
    }

    private void onStart(LivingEntity user, IAbility ability) {
        // Resetting first means a failed search leaves grabbed null, which onEnd reads as a miss.
        resetRuntime();
        LivingEntity target = findTargetInFront(user, GRAB_RANGE, GRAB_WIDTH);
        if (target == null) {
            // A miss charges 80 ticks (400 × 0.2) here. Stopping then runs onEnd with grabbed
            // still null, so the full cooldown is not added on top.
            cooldownComponent.startCooldown(user, COOLDOWN_TICKS * 0.2f);
            continuous.stopContinuity(user);
            return;
        }
        grabbed = target;

        // Eight particles burst at the target's mid-height, spawned only through the server world.
        if (!user.field_70170_p.field_72995_K && user.field_70170_p instanceof ServerWorld) {
            ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197613_f, target.func_226277_ct_(),
                    target.func_226278_cu_() + target.func_213302_cg() * 0.5, target.func_226281_cx_(), 8, 0.15D, 0.15D,
                    0.15D, 0.02D);
        }
    }

    private void onTick(LivingEntity user, IAbility ability) {
        // All movement and damage run on the server only; the client returns before touching any
        // state.
        if (user.field_70170_p.field_72995_K)
            return;

        if (!throwing) {
            // A target that died or was removed ends the ability, and because grabbed is still
            // set, onEnd charges the full cooldown.
            if (grabbed == null || !grabbed.func_70089_S()) {
                continuous.stopContinuity(user);
                return;
            }

            // Pull/drag target in front
            Vector3d look = user.func_70040_Z().func_72432_b();
            // Horizontal speed is the look vector times 2. Vertical speed is held at 0.05 on the
            // ground and kept as it is in the air, so looking up or down does not lift or sink the
            // dash.
            Vector3d push = new Vector3d(look.field_72450_a * DRAG_SPEED, user.func_233570_aj_() ? 0.05 : user
                    .func_213322_ci().field_72448_b, look.field_72449_c * DRAG_SPEED);
            AbilityHelper.setDeltaMovement(user, push.field_72450_a, push.field_72448_b, push.field_72449_c);

            Vector3d ahead = user.func_213303_ch().func_178787_e(look.func_186678_a(1.0))
                    .func_72441_c(0.0, 0.4, 0.0);
            // Motion is zeroed before the target is placed one block ahead at +0.4 height.
            // Math.max lets it be lifted but never pushed below its current Y, and resetting fall
            // distance every tick keeps the drag from building up fall damage.
            grabbed.func_213293_j(0, 0, 0);
            grabbed.func_70634_a(ahead.field_72450_a, Math.max(ahead.field_72448_b, grabbed
                    .func_226278_cu_()), ahead.field_72449_c);
            grabbed.field_70143_R = 0.0f;

            user.func_213303_ch().func_216372_d(1, 0, 1)
                    .func_72438_d(grabbed.func_213303_ch().func_216372_d(1, 0, 1));

            draggedDistance += DRAG_SPEED;
            dragTicks++;

            // Deal dmg each block
            while (draggedDistance - lastProgressMeasure >= 1.0) {
                lastProgressMeasure += 1.0;
                damage(grabbed, user, PER_BLOCK_DAMAGE);
            }

            boolean blocked = user.field_70123_F || grabbed.field_70123_F;
            if (blocked || dragTicks >= MAX_DRAG_TICKS || draggedDistance >= DRAG_DISTANCE_MAX) {
                // At release the throw direction is taken from the current look and 40 damage
                // lands. The target then gets horizontal speed 3.2 along that look with a fixed
                // 0.25 upward, and setting the velocity-changed flag has the server send this
                // motion to the client.
                throwing = true;
                throwTicks = 0;
                throwDir = user.func_70040_Z().func_72432_b();
                damage(grabbed, user, THROW_RELEASE_DAMAGE);

                Vector3d tv = new Vector3d(throwDir.field_72450_a * THROW_SPEED, THROW_UP_Y, throwDir.field_72449_c * THROW_SPEED);
                AbilityHelper.setDeltaMovement(grabbed, tv.field_72450_a, tv.field_72448_b, tv.field_72449_c);
                grabbed.field_70133_I = true;
            }
        } else {
            // throwTicks is incremented before the checks, so it starts at 1 and the boost below
            // runs on ticks 1 to 5.
            throwTicks++;
            if (grabbed == null || !grabbed.func_70089_S()) {
                continuous.stopContinuity(user);
                return;
            }

            // The horizontal throw speed is reapplied for five ticks so drag does not slow the
            // start of the flight. The current vertical speed is kept, so gravity still bends the
            // arc.
            if (throwTicks < 6) {
                Vector3d cur = grabbed.func_213322_ci();
                Vector3d boost = new Vector3d(throwDir.field_72450_a * THROW_SPEED, cur.field_72448_b, throwDir.field_72449_c * THROW_SPEED);
                grabbed.func_213317_d(boost);
            }

            // Either a wall hit or touching the ground counts as an impact. A throw that stays
            // airborne ends at 60 ticks with no bonus damage.
            boolean collided = grabbed.field_70123_F || grabbed.func_233570_aj_();
            boolean timeUp = throwTicks >= MAX_THROW_TICKS;

            if (collided || timeUp) {
                if (collided) {
                    damage(grabbed, user, COLLIDE_BONUS_DAMAGE);
                    // The explosion has power 2.2 at the target, no fire and breaks blocks. It is
                    // credited to the user when the user is a player and to no one otherwise.
                    grabbed.field_70170_p.func_217398_a(user instanceof PlayerEntity ? ((PlayerEntity) user) : null, grabbed
                            .func_226277_ct_(), grabbed.func_226278_cu_(), grabbed.func_226281_cx_(), EXPLOSION_POWER, false,
                            Explosion.Mode.BREAK);
                }

                continuous.stopContinuity(user);
            }
        }

        // Trail particles appear at the user on each server tick in either phase, but the early
        // returns above skip them on a tick where a lost target stops the ability.
        if (user.field_70170_p instanceof ServerWorld) {
            ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197613_f, user.func_226277_ct_(), user
                    .func_226278_cu_() + 0.2, user.func_226281_cx_(), 2, 0.02D, 0.02D, 0.02D, 0.01D);
        }
    }

    private void onEnd(LivingEntity user, IAbility ability) {
        // Read before resetRuntime clears grabbed; null here means onStart found no target and
        // already set the short cooldown.
        boolean missed = grabbed == null;
        resetRuntime();
        // Every end after a grab charges the full 400-tick cooldown.
        if (!missed)
            cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    /**
     * Searches a box from the eye to 6 blocks along the look, grown 1.6 sideways and 1.0
     * vertically, and keeps only entities whose eye lies within the cone dot > 0.6 (about 53° off
     * the look). The highest dot wins, and a tie goes to the nearer entity by squared distance.
     * Example: a mob straight ahead at 5 blocks (dot 1.0) beats one 2 blocks away but 40° off (dot
     * about 0.77). Returns null when no entity qualifies.
     */
    private LivingEntity findTargetInFront(LivingEntity user, double range, double width) {
        Vector3d eye = user.func_174824_e(1.0f);
        Vector3d look = user.func_70040_Z().func_72432_b();
        Vector3d end = eye.func_178787_e(look.func_186678_a(range));

        AxisAlignedBB box = new AxisAlignedBB(eye, end).func_72314_b(width, 1.0, width);

        LivingEntity best = null;
        double bestDot = 0.0;
        // The filter drops dead entities, the user and spectators.
        for (LivingEntity e : user.field_70170_p.func_175647_a(LivingEntity.class, box, ent -> ent.func_70089_S() && ent != user && !ent
                .func_175149_v())) {
            Vector3d dir = e.func_174824_e(1.0f).func_178788_d(eye).func_72432_b();
            double dot = dir.func_72430_b(look);
            if (dot > 0.6) {
                double distSqr = user.func_70068_e(e);
                if (best == null || dot > bestDot || (dot == bestDot && distSqr < user.func_70068_e(best))) {
                    best = e;
                    bestDot = dot;
                }
            }
        }
        return best;
    }

    private void damage(LivingEntity target, LivingEntity user, float amount) {
        // Each hit builds a fresh ability damage source that credits the user and this ability;
        // drag, release and impact damage all go through here.
        DamageSource ds = ModDamageSource.causeAbilityDamage(user, this);
        target.func_70097_a(ds, amount);
    }
}
