/*
 * Implements a toggled ability that lets its user move through solid blocks using a hand-built
 * motion model. onUse starts or stops the ContinuousComponent. onStart saves two user flags,
 * resets per-user state and applies effects. Each tick, onTick counts time and probes blocks
 * around the body to choose between phase movement and normal movement; it also ejects the user
 * after too deep a buried fall. onEnd restores the saved flags, clears state and starts a cooldown
 * scaled by time used. The three maps are keyed by user UUID, but wasInvisible and wasNoPhysics
 * are single fields shared by every user of one instance.
 */
package net.galririx.crazy.abilities.kuu;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DimensionalSwap extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "dimensional_swap",
            new Pair[] { ImmutablePair.of("The user shifts into a neighboring reality, becoming truly invisible, intangible, and able to phase through walls and ceilings. Sneaking lets the user sink through floors, but bedrock and barriers cannot be crossed.", null) }
    );

    /**
     * The tooltip shows a cooldown from 160 to 720 ticks. A full shift stores 240 in activeTicks
     * before stopping, and onEnd turns that into 240 × 3 = 720.
     */
    public static final AbilityCore<DimensionalSwap> INSTANCE = new AbilityCore.Builder<>("Dimensional Swap", AbilityCategory.DEVIL_FRUITS, DimensionalSwap::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(160F, 36F * 20F),
                    ContinuousComponent.getTooltip(240F)
            )
            .build();

    private final ContinuousComponent swap;
    private final DamageTakenComponent damageTaken;

    /**
     * Ticks elapsed in the current shift per user. Written by onTick, read and removed by onEnd.
     */
    private final Map<UUID, Integer> activeTicks = new ConcurrentHashMap<UUID, Integer>();
    /**
     * Downward distance covered while inside solid blocks since the last reset. Reaching
     * MAX_BURIED_FALL triggers an eject.
     */
    private final Map<UUID, Double> buriedFallDistance = new ConcurrentHashMap<UUID, Double>();
    /**
     * Position recorded when sinking first begins from outside a block. ejectAboveSinkStart uses
     * it as the base of the eject point.
     */
    private final Map<UUID, Vector3d> sinkStartPositions = new ConcurrentHashMap<UUID, Vector3d>();

    /**
     * Saved in onStart and written back in onEnd. These are not per UUID, so two overlapping users
     * of one instance would overwrite each other's saved value.
     */
    private boolean wasInvisible = false;
    private boolean wasNoPhysics = false;

    /**
     * 240 ticks. This is both the length passed to startContinuity and the tick count at which
     * onTick stops the shift itself.
     */
    private static final int MAX_SHIFT_TICKS = 12 * 20;
    /**
     * Strain damage only applies after tick 140. It then applies on ticks that are multiples of
     * STRAIN_INTERVAL.
     */
    private static final int STRAIN_START_TICKS = 7 * 20;
    private static final int STRAIN_INTERVAL = 20;
    private static final float STRAIN_DAMAGE = 2F;
    /**
     * Cooldown is usedTicks × 3, but never below MIN_COOLDOWN (160 ticks).
     */
    private static final int COOLDOWN_MULTIPLIER = 3;
    private static final int MIN_COOLDOWN = 8 * 20;

    // Increasing these makes the shift much faster.
    private static final double MOVE_SPEED = 0.30D;
    private static final double SPRINT_MULTIPLIER = 1.35D;
    private static final double STRAFE_MULTIPLIER = 0.85D;
    private static final double JUMP_SPEED = 0.42D;
    private static final double SINK_SPEED = 0.36D;
    /**
     * GRAVITY and the two drag factors are applied once per tick in phase mode, replacing the
     * normal physics while it is switched off.
     */
    private static final double GRAVITY = 0.08D;
    private static final double AIR_DRAG_XZ = 0.91D;
    private static final double AIR_DRAG_Y = 0.98D;

    /**
     * Distance, in blocks, of buried downward motion allowed before the user is lifted back out.
     */
    private static final double MAX_BURIED_FALL = 7.0D;
    /**
     * The eject target is 4 blocks above the recorded sink start. EJECT_UP_MOTION is the upward
     * velocity given after the teleport.
     */
    private static final double EJECT_HEIGHT_ABOVE_SINK_START = 4.0D;
    private static final double EJECT_UP_MOTION = 0.65D;

    /**
     * onDamageTaken matches this instance by identity, and also by its message id, so strain
     * damage is never cancelled.
     */
    private static final DamageSource DIMENSIONAL_STRAIN = new DamageSource("dimensional_swap_strain").func_76348_h();

    public DimensionalSwap(AbilityCore<DimensionalSwap> core)
    {
        super(core);

        this.isNew = true;

        // Start, tick and end events all route to this class, so onStart always runs before the
        // first onTick, and onEnd runs once when continuity stops.
        this.swap = new ContinuousComponent(this, true)
                .addStartEvent(this::onStart)
                .addTickEvent(this::onTick)
                .addEndEvent(this::onEnd);

        // Incoming damage passes through onDamageTaken, which can replace the amount.
        this.damageTaken = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

        this.addComponents(this.swap, this.damageTaken);
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUse);
    }

    /**
     * Toggles the shift. A second use while active ends it early, which shortens the cooldown
     * because onEnd scales it by ticks used.
     */
    private void onUse(LivingEntity user, IAbility ability)
    {
        // Returns early when this world flag is set. handleStrainDamage and the buried-fall
        // counting in onTick check the same flag.
        if (user.field_70170_p.field_72995_K)
            return;

        if (this.cooldownComponent.isOnCooldown())
            return;

        if (!this.swap.isContinuous())
            this.swap.startContinuity(user, MAX_SHIFT_TICKS);
        else
            this.swap.stopContinuity(user);
    }

    /**
     * Resets per-user state. Removing the old sink start keeps an eject from reusing a point left
     * over from an earlier shift.
     */
    private void onStart(LivingEntity user, IAbility ability)
    {
        UUID uuid = user.func_110124_au();
        this.activeTicks.put(uuid, 0);
        this.buriedFallDistance.put(uuid, 0D);
        this.sinkStartPositions.remove(uuid);

        this.wasInvisible = user.func_82150_aj();
        this.wasNoPhysics = user.field_70145_X;

        user.func_82142_c(true);
        // Starts with normal collision. onTick switches phasing on only when a block probe hits.
        user.field_70145_X = false;
        user.func_70050_g(user.func_205010_bg());
        // The effects last 260 ticks, outlasting the 240-tick cap. onTick refreshes three of them
        // every tick, but not the one with amplifier 1, which simply runs out.
        user.func_195064_c(new EffectInstance(Effects.field_76441_p, MAX_SHIFT_TICKS + 20, 0, false, false));
        user.func_195064_c(new EffectInstance(Effects.field_76439_r, MAX_SHIFT_TICKS + 20, 0, false, false));
        user.func_195064_c(new EffectInstance(Effects.field_76424_c, MAX_SHIFT_TICKS + 20, 1, false, false));
        user.func_195064_c(new EffectInstance(Effects.field_204839_B, MAX_SHIFT_TICKS + 20, 0, false, false));
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.7F, 0.35F);

        this.spawnShiftBurst(user);
    }

    private void onTick(LivingEntity user, IAbility ability)
    {
        UUID uuid = user.func_110124_au();
        // The counter is incremented before the cap check. On tick 240 the shift stops and
        // returns, so no movement, strain or trail runs that tick.
        int ticks = this.activeTicks.getOrDefault(uuid, 0) + 1;
        this.activeTicks.put(uuid, ticks);

        if (ticks >= MAX_SHIFT_TICKS)
        {
            this.swap.stopContinuity(user);
            return;
        }

        user.func_82142_c(true);
        user.func_70050_g(user.func_205010_bg());
        // Reapplying 40-tick effects every tick keeps them from lapsing while the shift lasts.
        // onEnd removes these three.
        user.func_195064_c(new EffectInstance(Effects.field_76441_p, 40, 0, false, false));
        user.func_195064_c(new EffectInstance(Effects.field_76439_r, 40, 0, false, false));
        user.func_195064_c(new EffectInstance(Effects.field_204839_B, 40, 0, false, false));

        if (user instanceof PlayerEntity)
            ((PlayerEntity) user).field_71075_bZ.field_75100_b = false;

        boolean insideSolid = this.isInsideSolid(user);
        boolean solidAhead = this.isSolidAhead(user);
        boolean solidAbove = this.isSolidAbove(user);
        boolean solidBelow = this.isSolidBelow(user);
        // Sinking needs this input plus a solid block 0.15 below the feet.
        boolean wantsToSink = user.func_225608_bj_() && solidBelow;
        // Phase mode is used whenever any probe hits. In open air with nothing nearby, normal
        // collision and movement stay in place.
        boolean shouldPhaseMove = insideSolid || solidAhead || solidAbove || wantsToSink;

        // The sink start is recorded only on the first sinking tick taken from outside a block.
        // Later buried ticks keep the original surface point.
        if (wantsToSink && !insideSolid && !this.sinkStartPositions.containsKey(uuid))
        {
            this.sinkStartPositions.put(uuid, user.func_213303_ch());
            this.buriedFallDistance.put(uuid, 0D);
        }

        // Once the user is neither buried nor sinking, the eject point and fall counter are
        // cleared, so the next sink records a fresh start.
        if (!insideSolid && !wantsToSink)
        {
            this.sinkStartPositions.remove(uuid);
            this.buriedFallDistance.put(uuid, 0D);
        }

        if (shouldPhaseMove)
        {
            user.field_70145_X = true;
            user.func_204711_a(false);
            AbilityHelper.setPose(user, Pose.STANDING);
            user.field_70143_R = 0F;

            Vector3d currentMotion = user.func_213322_ci();
            Vector3d inputMotion = this.getDesiredHorizontalMotion(user);

            double nextX = inputMotion.field_72450_a;
            double nextZ = inputMotion.field_72449_c;
            // Vertical motion keeps 98% of the previous value. For example, -0.5 becomes -0.49
            // before input is applied.
            double nextY = currentMotion.field_72448_b * AIR_DRAG_Y;
            boolean jumping = AbilityHelper.isJumping(user);
            boolean sinking = user.func_225608_bj_();
            boolean hasFloorSupport = this.hasSolidFloor(user);

            // Jumping lifts the vertical speed to at least 0.42 without lowering a faster upward
            // motion.
            if (jumping)
                nextY = Math.max(nextY, JUMP_SPEED);

            if (sinking)
            {
                // This forces at least 0.36 downward, and adds 0.03 more each tick. From rest it
                // gives -0.36. Then -0.36 × 0.98 - 0.03 gives -0.3828, and so on.
                nextY = Math.min(nextY - 0.03D, -SINK_SPEED);
            }
            else
            {
                nextY -= GRAVITY;

                // Normal floor support cancels normal gravity. Once the user starts sinking past the floor/top block,
                // buried gravity takes over and they fall down through solid blocks without natural fall damage.
                if (hasFloorSupport && !insideSolid && nextY < 0D)
                    nextY = 0D;
            }

            // With no forward input, motion along the look coasts at 0.91 per tick, so 0.30 becomes
            // 0.273. Motion across the look is handled the same way by the strafe input below.
            float yaw = user.field_70177_z * ((float) Math.PI / 180F);
            // These are the same horizontal unit vectors that getDesiredHorizontalMotion builds.
            // At yaw 0, forward is (0, 0, 1) and right is (1, 0, 0).
            Vector3d forward = new Vector3d(-MathHelper.func_76126_a(yaw), 0D, MathHelper.func_76134_b(yaw));
            Vector3d right = new Vector3d(forward.field_72449_c, 0D, -forward.field_72450_a);
            Vector3d coast = Vector3d.field_186680_a;

            if (Math.abs(user.field_191988_bg) < 0.001F)
                coast = forward.func_186678_a(currentMotion.func_72430_b(forward) * AIR_DRAG_XZ);

            // This adds to any forward coast. With no input at all, both components decay by 0.91,
            // so all horizontal motion coasts.
            if (Math.abs(user.field_70702_br) < 0.001F)
                coast = coast.func_178787_e(right.func_186678_a(currentMotion.func_72430_b(right) * AIR_DRAG_XZ));

            // Coasting is added on top of the input motion. An axis with input therefore gets no
            // carry-over from the previous tick along it.
            nextX += coast.field_72450_a;
            nextZ += coast.field_72449_c;

            Vector3d nextMove = new Vector3d(nextX, nextY, nextZ);

            // Only stop against impassable phase blocks: bedrock and barriers.
            if (this.wouldHitBlockedPhaseBlock(user, nextMove))
            {
                // When the next move would hit a blocked block, horizontal motion stops and only
                // upward vertical motion survives. For example, a sinking -0.36 becomes 0.
                this.buriedFallDistance.put(uuid, 0D);
                AbilityHelper.setDeltaMovement(user, 0D, Math.max(0D, nextY), 0D);
                user.field_70143_R = 0F;
            }
            else
            {
                AbilityHelper.setDeltaMovement(user, nextMove.field_72450_a, nextMove.field_72448_b, nextMove.field_72449_c);

                if (!user.field_70170_p.field_72995_K)
                {
                    // Only downward motion while buried adds to the counter. At a steady 0.36 per
                    // tick reaching 7 would take 20 ticks, but the growing sink speed makes it
                    // fewer.
                    if (insideSolid && nextY < 0D)
                    {
                        double fallen = this.buriedFallDistance.getOrDefault(uuid, 0D);
                        fallen += -nextY;
                        this.buriedFallDistance.put(uuid, fallen);

                        if (fallen >= MAX_BURIED_FALL)
                        {
                            this.buriedFallDistance.put(uuid, 0D);
                            // Returns straight after the eject, so strain and trail are skipped
                            // for that tick.
                            this.ejectAboveSinkStart(user);
                            return;
                        }
                    }
                    else if (!insideSolid || nextY >= 0D)
                    {
                        this.buriedFallDistance.put(uuid, 0D);
                    }
                }
            }
        }
        else
        {
            // Outside phase mode, collision is switched back on so normal blocks stop the user
            // again.
            user.field_70145_X = false;
            user.func_204711_a(false);
            AbilityHelper.setPose(user, Pose.STANDING);
        }

        // Strain and trail run in both branches. They are skipped only on the eject tick and the
        // final stop tick.
        this.handleStrainDamage(user, ticks);

        this.spawnShiftTrail(user);
    }

    /**
     * Restores the flags saved by onStart, removes the three refreshed effects and clears all
     * per-user map entries. The tick count is read before removal because it sets the cooldown.
     */
    private void onEnd(LivingEntity user, IAbility ability)
    {
        UUID uuid = user.func_110124_au();

        user.func_82142_c(this.wasInvisible);
        user.field_70145_X = this.wasNoPhysics;
        user.func_204711_a(false);
        AbilityHelper.setPose(user, Pose.STANDING);
        user.func_195063_d(Effects.field_76441_p);
        user.func_195063_d(Effects.field_204839_B);
        user.func_195063_d(Effects.field_76439_r);

        int usedTicks = this.activeTicks.getOrDefault(uuid, 0);
        this.activeTicks.remove(uuid);
        this.buriedFallDistance.remove(uuid);
        this.sinkStartPositions.remove(uuid);

        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.4F, 0.85F);
        this.spawnShiftBurst(user);

        // Examples: stopping at tick 30 gives max(160, 90) = 160. Stopping at tick 100 gives 300.
        int cooldown = Math.max(MIN_COOLDOWN, usedTicks * COOLDOWN_MULTIPLIER);
        this.cooldownComponent.startCooldown(user, cooldown);
    }

    /**
     * While the shift is active, every damage amount becomes 0, except strain damage and the one
     * built-in source checked below. When inactive, damage is returned unchanged.
     */
    private float onDamageTaken(LivingEntity user, IAbility ability, DamageSource source, float damage)
    {
        if (!this.swap.isContinuous())
            return damage;

        // The name comparison also matches any other DamageSource created with the same id, not
        // just this instance.
        if (source == DIMENSIONAL_STRAIN || "dimensional_swap_strain".equals(source.func_76355_l()))
            return damage;

        if (source == DamageSource.field_76380_i)
            return damage;

        return 0F;
    }

    /**
     * Strain hits on ticks 160, 180, 200 and 220. Tick 240 never reaches here, so a full shift
     * deals 4 × 2 = 8 damage.
     */
    private void handleStrainDamage(LivingEntity user, int ticks)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        user.func_70050_g(user.func_205010_bg());

        if (ticks <= STRAIN_START_TICKS)
            return;

        if (ticks % STRAIN_INTERVAL != 0)
            return;

        user.func_70097_a(DIMENSIONAL_STRAIN, STRAIN_DAMAGE);
    }

    /**
     * Builds horizontal motion from the forward and strafe input fields, scaled by each input's
     * value. For example, full forward input while sprinting at yaw 0 gives 0.3 × 1.35 = 0.405
     * along +Z. Full strafe input without sprinting gives 0.3 × 0.85 = 0.255.
     */
    private Vector3d getDesiredHorizontalMotion(LivingEntity user)
    {
        float yaw = user.field_70177_z * ((float) Math.PI / 180F);
        Vector3d forward = new Vector3d(-MathHelper.func_76126_a(yaw), 0D, MathHelper.func_76134_b(yaw));
        Vector3d right = new Vector3d(forward.field_72449_c, 0D, -forward.field_72450_a);

        double speed = MOVE_SPEED;

        if (user.func_70051_ag())
            speed *= SPRINT_MULTIPLIER;

        double mx = 0D;
        double mz = 0D;

        if (Math.abs(user.field_191988_bg) > 0.001F)
        {
            mx += forward.field_72450_a * speed * user.field_191988_bg;
            mz += forward.field_72449_c * speed * user.field_191988_bg;
        }

        if (Math.abs(user.field_70702_br) > 0.001F)
        {
            mx += right.field_72450_a * speed * STRAFE_MULTIPLIER * user.field_70702_br;
            mz += right.field_72449_c * speed * STRAFE_MULTIPLIER * user.field_70702_br;
        }

        return new Vector3d(mx, 0D, mz);
    }

    /**
     * Teleports the user above where sinking began, turns collision back on and gives a 0.65
     * upward push. If no start was recorded, for example when the user was already buried when
     * sinking began, it falls back to the current position.
     */
    private void ejectAboveSinkStart(LivingEntity user)
    {
        UUID uuid = user.func_110124_au();
        Vector3d start = this.sinkStartPositions.get(uuid);

        if (start == null)
            start = user.func_213303_ch();

        double targetX = start.field_72450_a;
        double targetY = start.field_72448_b + EJECT_HEIGHT_ABOVE_SINK_START;
        double targetZ = start.field_72449_c;

        // Prevent ejecting into blocks. Keep rising, up to 8 blocks, until there are 2 blocks of passable space.
        BlockPos desiredFeet = new BlockPos(targetX, targetY, targetZ);
        // Checks offsets 0 through 8, which is nine positions. If none has two passable blocks,
        // the user is still placed at the unadjusted target height.
        BlockPos safeFeet = this.findSafeSpotAtOrAbove(user.field_70170_p, desiredFeet, 8);

        // The 0.05 offset places the feet just above the bottom of the chosen block.
        if (safeFeet != null)
            user.func_70107_b(targetX, safeFeet.func_177956_o() + 0.05D, targetZ);
        else
            user.func_70107_b(targetX, targetY + 0.05D, targetZ);

        user.field_70145_X = false;
        user.field_70143_R = 0F;
        AbilityHelper.setDeltaMovement(user, 0D, EJECT_UP_MOTION, 0D);
        this.sinkStartPositions.remove(uuid);
    }

    /**
     * Returns the lowest feet position in range where both that block and the one above are
     * passable, or null if none is found.
     */
    private BlockPos findSafeSpotAtOrAbove(World level, BlockPos origin, int maxUp)
    {
        for (int i = 0; i <= maxUp; i++)
        {
            BlockPos feet = origin.func_177981_b(i);
            BlockPos head = feet.func_177984_a();

            if (this.isPassableSpace(level.func_180495_p(feet)) && this.isPassableSpace(level.func_180495_p(head)))
                return feet;
        }

        return null;
    }

    /**
     * Samples one column at feet, mid-body and eye height, not the full hitbox. A block touching
     * only the edge of the body is therefore not detected.
     */
    private boolean isInsideSolid(LivingEntity user)
    {
        BlockPos feet = new BlockPos(user.func_226277_ct_(), user.func_226278_cu_() + 0.05D, user.func_226281_cx_());
        BlockPos body = new BlockPos(user.func_226277_ct_(), user.func_226278_cu_() + user.func_213302_cg() * 0.5D, user.func_226281_cx_());
        BlockPos head = new BlockPos(user.func_226277_ct_(), user.func_226278_cu_() + user.func_70047_e(), user.func_226281_cx_());

        return this.isSolidBlock(user.field_70170_p, feet)
                || this.isSolidBlock(user.field_70170_p, body)
                || this.isSolidBlock(user.field_70170_p, head);
    }

    /**
     * The 0.08 depth finds the block just under the feet for gravity cancelling. isSolidBelow
     * reaches 0.15 deep.
     */
    private boolean hasSolidFloor(LivingEntity user)
    {
        BlockPos below = new BlockPos(user.func_226277_ct_(), user.func_226278_cu_() - 0.08D, user.func_226281_cx_());
        return this.isSolidBlock(user.field_70170_p, below);
    }

    private boolean isSolidBelow(LivingEntity user)
    {
        // Checks slightly deeper below the feet than the floor support check.
        BlockPos belowFeet = new BlockPos(user.func_226277_ct_(), user.func_226278_cu_() - 0.15D, user.func_226281_cx_());
        return this.isSolidBlock(user.field_70170_p, belowFeet);
    }

    /**
     * Probes 0.45 ahead along the look vector's horizontal part at three heights. Looking straight
     * up or down shrinks the offset toward zero.
     */
    private boolean isSolidAhead(LivingEntity user)
    {
        Vector3d look = user.func_70040_Z();
        BlockPos aheadFeet = new BlockPos(user.func_226277_ct_() + look.field_72450_a * 0.45D, user.func_226278_cu_() + 0.10D, user.func_226281_cx_() + look.field_72449_c * 0.45D);
        BlockPos aheadBody = new BlockPos(user.func_226277_ct_() + look.field_72450_a * 0.45D, user.func_226278_cu_() + user.func_213302_cg() * 0.5D, user.func_226281_cx_() + look.field_72449_c * 0.45D);
        BlockPos aheadHead = new BlockPos(user.func_226277_ct_() + look.field_72450_a * 0.45D, user.func_226278_cu_() + user.func_70047_e(), user.func_226281_cx_() + look.field_72449_c * 0.45D);

        return this.isSolidBlock(user.field_70170_p, aheadFeet)
                || this.isSolidBlock(user.field_70170_p, aheadBody)
                || this.isSolidBlock(user.field_70170_p, aheadHead);
    }

    private boolean isSolidAbove(LivingEntity user)
    {
        BlockPos aboveHead = new BlockPos(user.func_226277_ct_(), user.func_226278_cu_() + user.func_213302_cg() + 0.10D, user.func_226281_cx_());
        return this.isSolidBlock(user.field_70170_p, aboveHead);
    }

    /**
     * Tests the position after applying delta at the same three heights as isInsideSolid.
     */
    private boolean wouldHitBlockedPhaseBlock(LivingEntity user, Vector3d delta)
    {
        Vector3d nextPos = user.func_213303_ch().func_178787_e(delta);
        BlockPos feet = new BlockPos(nextPos.field_72450_a, nextPos.field_72448_b + 0.05D, nextPos.field_72449_c);
        BlockPos body = new BlockPos(nextPos.field_72450_a, nextPos.field_72448_b + user.func_213302_cg() * 0.5D, nextPos.field_72449_c);
        BlockPos head = new BlockPos(nextPos.field_72450_a, nextPos.field_72448_b + user.func_70047_e(), nextPos.field_72449_c);

        return this.isBlockedPhaseBlock(user.field_70170_p, feet)
                || this.isBlockedPhaseBlock(user.field_70170_p, body)
                || this.isBlockedPhaseBlock(user.field_70170_p, head);
    }

    /**
     * True only for the two specific blocks named in the comment above the call site. Every other
     * block can be phased through.
     */
    private boolean isBlockedPhaseBlock(World level, BlockPos pos)
    {
        Block block = level.func_180495_p(pos).func_177230_c();
        return block == Blocks.field_150357_h || block == Blocks.field_180401_cv;
    }

    /**
     * Air is never solid. Any other block counts as solid based on its material's flag.
     */
    private boolean isSolidBlock(World level, BlockPos pos)
    {
        BlockState state = level.func_180495_p(pos);

        if (state.func_196958_f())
            return false;

        return state.func_185904_a().func_76230_c();
    }

    /**
     * This is the exact negation of isSolidBlock's test, applied to a state instead of a position.
     */
    private boolean isPassableSpace(BlockState state)
    {
        return state.func_196958_f() || !state.func_185904_a().func_76230_c();
    }

    /**
     * Spawns one particle at a random point within the body's width and height, drifting up at
     * 0.02. Any Throwable from the aura effect is swallowed, so it never interrupts the tick.
     */
    private void spawnShiftTrail(LivingEntity user)
    {
        double x = user.func_226277_ct_();
        double y = user.func_226278_cu_() + user.func_213302_cg() * 0.5D;
        double z = user.func_226281_cx_();

        user.field_70170_p.func_195594_a(ParticleTypes.field_197599_J,
                x + (user.func_70681_au().nextDouble() - 0.5D) * user.func_213311_cf(),
                y + (user.func_70681_au().nextDouble() - 0.5D) * user.func_213302_cg(),
                z + (user.func_70681_au().nextDouble() - 0.5D) * user.func_213311_cf(),
                0D, 0.02D, 0D);

        try
        {
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user, x, y, z);
        }
        catch(Throwable ignored)
        {
        }
    }

    /**
     * Spawns 32 particles evenly on a ring of radius 0.8 at mid-body, 11.25 degrees apart. Each
     * moves outward at 0.25, then the aura effect plays with the same swallowed-failure handling
     * as the trail.
     */
    private void spawnShiftBurst(LivingEntity user)
    {
        double centerX = user.func_226277_ct_();
        double centerY = user.func_226278_cu_() + user.func_213302_cg() * 0.5D;
        double centerZ = user.func_226281_cx_();

        for (int i = 0; i < 32; i++)
        {
            double angle = (i / 32D) * Math.PI * 2D;
            double speed = 0.25D;
            user.field_70170_p.func_195594_a(ParticleTypes.field_197599_J,
                    centerX + Math.cos(angle) * 0.8D,
                    centerY,
                    centerZ + Math.sin(angle) * 0.8D,
                    Math.cos(angle) * speed,
                    0D,
                    Math.sin(angle) * speed);
        }

        try
        {
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user, centerX, centerY, centerZ);
        }
        catch(Throwable ignored)
        {
        }
    }
}
