/*
 * Implements a charged area ability with two outcomes: after a 20-tick precharge it either runs a
 * 200-tick continuous field around the user or fires a one-shot bomb. The bomb fires when a Liquid
 * Nitrogen charge overlaps this ability's charge. Overlap is tracked in a static map from entity
 * UUID to ChemComboState. That map is written by this ability's charge callbacks and by the public
 * static onLiquidNitrogen hooks, and shouldLiquidNitrogenSkipNormalCast reads it. The order is:
 * useEvent flags the charge, onChargeEnd picks bomb or continuity, and the cooldown starts after
 * the bomb or when continuity ends.
 */
package net.galririx.crazy.abilities.kagaku;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.mrmagicalcart.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class Hydrogen extends Ability {

    /* ========================= Description / Core ========================= */

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "hydrogen",
            new Pair[]{
                    ImmutablePair.of("Removes the oxygen around the user, suffocating and weakening everyone in the vicinity", null)
            }
    );

    /**
     * Key for the range bonus. The bonus is removed and re-added on each continuous pass, so it
     * never stacks.
     */
    private static final UUID SHINOKUNI_RANGE_BONUS = UUID.fromString("f8c0c599-1f32-4a91-b5e2-d4b0a481dec8");

    /**
     * Tick counts. COOLDOWN is started after the bomb and also when continuity ends, and all three
     * values feed the tooltip or the charge and continuity calls.
     */
    private static final int COOLDOWN = 200;
    private static final int HOLD_TIME = 200;
    private static final int PRECHARGE_TICKS = 20;

    private static final int RANGE = 9;
    /**
     * BOMB_RADIUS bounds both the block sweep sphere and the entity search box.
     */
    private static final double BOMB_RADIUS = 12.0;
    private static final float BOMB_DAMAGE = 40.0F;

    /**
     * Victims within this distance of the user get a second FROZEN instance.
     */
    private static final double HARD_FREEZE_RADIUS = 7.0;

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::stopContinuityEvent);

    private final RangeComponent rangeComponent = new RangeComponent(this);

    /**
     * Gates the continuous tick. useEvent restarts it so each cast begins from zero.
     */
    private final Interval suffocateInterval = new Interval(2);

    /**
     * Static, so it is shared by every Hydrogen instance. getState adds entries, and only
     * stopContinuityEvent removes them, so a bomb cast leaves its entry in place.
     */
    private static final Map<UUID, ChemComboState> CHEM = new HashMap<>();

    // Per-entity charge state used to detect a simultaneous Hydrogen + Liquid Nitrogen combo
    private static class ChemComboState {
        boolean hydrogenCharging;
        boolean nitrogenCharging;
        /**
         * combo is set whenever either charge starts while the other is flagged. bombDone is set
         * after the bomb and cleared only when a Liquid Nitrogen charge starts.
         */
        boolean combo;
        boolean bombDone;
    }

    private static ChemComboState getState(LivingEntity entity) {
        // computeIfAbsent always returns a non-null state and creates the entry on first touch.
        return CHEM.computeIfAbsent(entity.func_110124_au(), id -> new ChemComboState());
    }

    public static void onLiquidNitrogenChargeStart(LivingEntity entity) {
        ChemComboState s = getState(entity);
        s.nitrogenCharging = true;
        s.bombDone = false;
        // Either order yields the combo. Here Liquid Nitrogen starts second; useEvent covers the
        // case where Hydrogen starts second.
        if (s.hydrogenCharging) {
            s.combo = true;
        }
    }

    public static void onLiquidNitrogenChargeEnd(LivingEntity entity) {
        ChemComboState s = getState(entity);
        // Clears only the nitrogen flag. combo stays set, so a Hydrogen charge that ends later
        // still fires the bomb.
        s.nitrogenCharging = false;
    }

    /**
     * Uses get rather than getState so a query never adds an entry, and no entry means a normal
     * cast. bombDone keeps this returning true until the next Liquid Nitrogen charge starts.
     */
    public static boolean shouldLiquidNitrogenSkipNormalCast(LivingEntity entity) {
        ChemComboState s = CHEM.get(entity.func_110124_au());
        if (s == null) return false;
        return s.combo || s.bombDone;
    }

    /**
     * The advanced tooltip is built from the same COOLDOWN, HOLD_TIME and RANGE constants the
     * ability uses.
     */
    public static final AbilityCore<Hydrogen> INSTANCE = new AbilityCore.Builder(
            "Hydrogen",
            AbilityCategory.DEVIL_FRUITS,
            Hydrogen::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)
            )
            .build();

    public Hydrogen(AbilityCore<Hydrogen> core) {
        super(core);

        this.isNew = true;

        this.addComponents(
                this.chargeComponent,
                this.continuousComponent,
                this.rangeComponent
        );

        this.addUseEvent(this::useEvent);
    }

    /* ========================= Charge / Cast ========================= */

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The combo flags and the interval reset are skipped when field_72995_K is set, but
        // charging below starts either way.
        if (!entity.field_70170_p.field_72995_K) {
            ChemComboState s = getState(entity);
            s.hydrogenCharging = true;

            if (s.nitrogenCharging) {
                s.combo = true;
            }

            this.suffocateInterval.restartIntervalToZero();
        }

        // Starts the 20-tick precharge. onChargeEnd then chooses between the bomb and continuity.
        this.chargeComponent.startCharging(entity, PRECHARGE_TICKS);
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        // Returns early when field_72995_K is set, so on that side neither branch is triggered
        // here.
        if (entity.field_70170_p.field_72995_K) return;

        ChemComboState s = getState(entity);
        s.hydrogenCharging = false;

        // Example: Liquid Nitrogen starts charging, then Hydrogen is used and useEvent sets combo.
        // When this charge ends, the bomb fires and the cooldown starts directly, because
        // continuity never runs. bombDone then keeps shouldLiquidNitrogenSkipNormalCast returning
        // true.
        if (s.combo) {
            this.triggerLiquidNitrogenBomb(entity);
            s.combo = false;
            s.bombDone = true;
            s.nitrogenCharging = false;
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
        } else {
            // No combo, so the 200-tick field runs, and stopContinuityEvent starts the cooldown
            // when it ends.
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
        }
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        if (this.suffocateInterval.canTick()) {

            // Removing first and then adding conditionally leaves exactly one +3.0 bonus while the
            // SHINOKUNI morph is active, and none otherwise.
            this.rangeComponent.getBonusManager().removeBonus(SHINOKUNI_RANGE_BONUS);
            if (CartMorphs.SHINOKUNI.get().isActive(entity)) {
                this.rangeComponent.getBonusManager().addBonus(
                        SHINOKUNI_RANGE_BONUS,
                        "Shinokuni Range Bonus",
                        BonusOperation.ADD,
                        3.0F
                );
            }

            // Targets and blocks are gathered once per allowed pass with the base RANGE of 9.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
            List<BlockPos> blocks = WyHelper.getNearbyBlocks(entity, RANGE);

            for (LivingEntity target : targets) {
                // Targets for which func_70648_aU is true are skipped entirely.
                if (!target.func_70648_aU()) {
                    target.func_195064_c(new EffectInstance(Effects.field_76421_d, 500, 2, false, false));
                    target.func_195064_c(new EffectInstance(Effects.field_76437_t, 500, 1, false, false));

                    target.func_70050_g(target.func_70086_ai() - 50);
                    // The value is re-read after being written rather than computed locally, so
                    // the check below sees whatever func_70050_g stored. A reading of 30 becomes
                    // -20 on this pass.
                    int airLeft = target.func_70086_ai();
                    if (airLeft <= 0) {
                        // The 8.0 threshold equals the damage amount. Damage is dealt only when
                        // func_110143_aJ exceeds one hit; otherwise UNCONSCIOUS is applied for 200
                        // ticks instead.
                        if (target.func_110143_aJ() > 8.0F) {
                            target.func_70097_a(
                                    ModDamageSource.causeAbilityDamage(entity, this, "drown").setInternal(),
                                    8.0F
                            );
                        } else {
                            target.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 200, 1));
                        }
                    }

                    if (target.func_70027_ad()) {
                        target.func_70066_B();
                    }
                }
            }

            // The user gets the same func_70027_ad / func_70066_B treatment as each target.
            if (entity.func_70027_ad()) {
                entity.func_70066_B();
            }

            // One mutable position is reused for the block above every scanned position.
            BlockPos.Mutable blockUp = new BlockPos.Mutable();
            for (BlockPos blockPos : blocks) {
                blockUp.func_181079_c(blockPos.func_177958_n(), blockPos.func_177956_o() + 1, blockPos.func_177952_p());

                // A block is removed only when it is field_150480_ab and the block directly above
                // it is field_150350_a.
                if (entity.field_70170_p.func_180495_p(blockPos).func_177230_c() == Blocks.field_150480_ab
                        && entity.field_70170_p.func_180495_p(blockUp).func_177230_c() == Blocks.field_150350_a) {
                    entity.field_70170_p.func_217377_a(blockPos, false);
                }
            }
        }
    }

    private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
        CHEM.remove(entity.func_110124_au());
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void triggerLiquidNitrogenBomb(LivingEntity user) {
        World world = user.field_70170_p;
        // Returns when field_72995_K is set. The ServerWorld check below further limits the sound,
        // explosion and particles.
        if (world.field_72995_K) return;

        double x = user.func_226277_ct_();
        double y = user.func_226278_cu_();
        double z = user.func_226281_cx_();

        if (world instanceof ServerWorld) {
            ServerWorld sw = (ServerWorld) world;

            // A failing sound lookup or play is swallowed so that the bomb still resolves.
            try {
                SoundEvent sfx = ModSounds.GURA_SFX.get();
                sw.func_184133_a(null,
                        user.func_233580_cy_(),
                        sfx,
                        SoundCategory.PLAYERS,
                        2.0F,
                        0.8F
                );
            } catch (Throwable ignored) {
            }

            // Strength 4.0 with Explosion.Mode.NONE is passed.
            sw.func_217398_a(user, x, y, z, 4.0F, false, Explosion.Mode.NONE);

            int particleCount = 220;
            double spread = 2.8D;
            double speed = 0.18D;
            sw.func_195598_a(
                    ParticleTypes.field_197613_f,
                    x, y + 1.0D, z,
                    particleCount,
                    spread, 1.7D, spread,
                    speed
            );
        }

        // r = ceil(12.0) = 12. The sweep covers a 25×5×25 box, trimmed to a radius-12 sphere by
        // distSq, and spans only two blocks above and below the user.
        int r = (int) Math.ceil(BOMB_RADIUS);
        BlockPos.Mutable pos = new BlockPos.Mutable();
        BlockPos userPos = user.func_233580_cy_();

        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    pos.func_181079_c(userPos.func_177958_n() + dx, userPos.func_177956_o() + dy, userPos.func_177952_p() + dz);

                    double distSq = pos.func_177951_i(userPos);
                    // Compares squared distances against 144. For example, dx=12, dz=0 gives 144
                    // and is kept, while dx=9, dz=9 gives 162 and is skipped.
                    if (distSq > BOMB_RADIUS * BOMB_RADIUS) continue;

                    BlockState state = world.func_180495_p(pos);
                    Block block = state.func_177230_c();

                    // Each block is converted in place: field_150355_j becomes field_150432_aD,
                    // field_150353_l becomes field_150343_Z, and field_150480_ab is removed.
                    if (block == Blocks.field_150355_j) {
                        world.func_175656_a(pos, Blocks.field_150432_aD.func_176223_P());
                    } else if (block == Blocks.field_150353_l) {
                        world.func_175656_a(pos, Blocks.field_150343_Z.func_176223_P());
                    } else if (block == Blocks.field_150480_ab) {
                        world.func_217377_a(pos, false);
                    }
                }
            }
        }

        // A cube of half-width 12 around the exact coordinates. Unlike the block sweep, it is
        // neither trimmed to a sphere nor limited to ±2 vertically.
        AxisAlignedBB box = new AxisAlignedBB(
                x - BOMB_RADIUS, y - BOMB_RADIUS, z - BOMB_RADIUS,
                x + BOMB_RADIUS, y + BOMB_RADIUS, z + BOMB_RADIUS
        );

        // Excludes the user and keeps only entities for which func_70089_S is true.
        List<LivingEntity> victims = world.func_175647_a(
                LivingEntity.class,
                box,
                victim -> victim.func_70089_S() && victim != user
        );

        for (LivingEntity target : victims) {
            // Every victim takes 40 damage plus three 40-tick effects, regardless of distance.
            target.func_70097_a(
                    ModDamageSource.causeAbilityDamage(user, this.getCore()).setInternal(),
                    BOMB_DAMAGE
            );

            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 4, false, true, true));
            target.func_195064_c(new EffectInstance(Effects.field_76419_f, 40, 2, false, true, true));
            target.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 40, 0));

            // Within 7.0 of the user by func_70032_d, a second 40-tick FROZEN instance is applied
            // on top of the first.
            if (target.func_70032_d(user) <= HARD_FREEZE_RADIUS) {
                if (ModEffects.FROZEN.get() != null) {
                    target.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 40, 0, false, true, true));
                }
            }
        }
    }
}
