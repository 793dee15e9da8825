/*
 * Runs a charged area ability that coats a box 42 blocks wide, 6 high and 42 deep around the
 * caster, block by block over the charge, and pins whoever it reaches. All placement is planned
 * once, when the charge starts: onChargeStart fills blockPlacingHelper with each position that
 * passes canPlaceBlock. onChargeTick then drains that set at a pace matched to the ticks left. It
 * places the block, records what was replaced in encasedBlocks, and applies effects to entities
 * near each position through rangeComponent and hitTrackerComponent. onChargeEnd resets the
 * per-cast target list and sets a cooldown that grows with the charge length.
 */
package net.galririx.crazy.abilities.hani;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.galririx.crazy.init.CrazyEffects;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.mrmagicalcart.cartaddon.init.CartBlocks;
import net.mrmagicalcart.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.yami.AbsorbedBlocksAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HoneyWorld extends Ability {

          private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon","honey_world",new Pair[]{
    ImmutablePair.of("The user spreads thick honey over the target area, encasing everyone within.", null),

});

    /**
     * CHARGE_TIME is both the charge length given to startCharging and the base of the pacing
     * divisor in onChargeTick, so changing it also changes how fast blocks appear.
     */
    private static final int CHARGE_TIME = 100;
    private static final int MAX_COOLDOWN = 500;
    /**
     * The cooldown set in onChargeEnd is MIN_COOLDOWN plus twice the elapsed charge ticks, so a
     * full 100-tick charge gives 300 + 200 = 500, equal to MAX_COOLDOWN, which is otherwise only
     * used for the tooltip.
     */
    private static final float MIN_COOLDOWN = 300;
    /**
     * Half-width of the square the loops in onChargeStart cover: offsets run from -21 to 20, so 42
     * columns on each horizontal axis.
     */
    private static final int RANGE = 21;

    public static final AbilityCore<HoneyWorld> INSTANCE = new AbilityCore.Builder<HoneyWorld>("Honey World", AbilityCategory.DEVIL_FRUITS, HoneyWorld::new)
             .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip((float) CHARGE_TIME), CooldownComponent.getTooltip((float) MIN_COOLDOWN, (float) MAX_COOLDOWN), RangeComponent.getTooltip(32.0F, RangeComponent.RangeType.AOE)})
            .setSourceElement(SourceElement.SLIME)
            .build();

    /**
     * The charge drives the whole ability: start plans the positions, each tick places a batch,
     * and end resets state and sets the cooldown.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

    private final BlockPlacingHelper blockPlacingHelper = new BlockPlacingHelper();
    /**
     * Entities already held in place during this cast, so each one gets MOVEMENT_BLOCKED and its
     * packet only once per charge; it is cleared in onChargeEnd.
     */
    private List<LivingEntity> targets = new ArrayList();
    /**
     * Each entry pairs a position with the state that stood there before it was replaced;
     * onChargeEnd swaps in a new list, dropping these records.
     */
    private List<AbsorbedBlocksAbility.BlockData> encasedBlocks = new ArrayList();

    public HoneyWorld(AbilityCore<HoneyWorld> core) {
        super(core);
        this.isNew = true;
        this.addComponents(new AbilityComponent[]{
                this.chargeComponent, this.continuousComponent, this.animationComponent, this.rangeComponent, this.hitTrackerComponent}
        );

        this.addUseEvent(this::onUseEvent);
    }

    /**
     * A first use starts the charge. A second use ends it early, but only once at least 20% of the
     * charge has passed; before that it does nothing.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            if (!this.chargeComponent.isCharging()) {
                this.chargeComponent.startCharging(entity, CHARGE_TIME);
            } else if (this.chargeComponent.getChargePercentage() >= 0.2F) {
                this.chargeComponent.stopCharging(entity);
            }
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Positions left over from a cast that ended before its set was drained are discarded,
            // so they are not placed again.
            this.blockPlacingHelper.clearList();
            float spread = 0.65F;
            BlockPos.Mutable mutpos = new BlockPos.Mutable();
            // 42 × 6 × 42 = 10584 candidate offsets, covering three layers below the caster's Y
            // and three at or above it.
            for (int i = -RANGE; i < RANGE; ++i) {
                for (int j = -3; j < 3; ++j) {
                    for (int k = -RANGE; k < RANGE; ++k) {
                        // positions past a random rim get a random offset so the edge looks uneven
                        double posX = entity.func_226277_ct_() + ((double) i) + ((i >= -WyHelper.randomWithRange((int) (RANGE * spread), (int) (RANGE * (spread + 0.35F))) && i <= WyHelper.randomWithRange((int) (RANGE * spread), (int) (RANGE * (spread + 0.35F))) ? 0.0D : WyHelper.randomWithRange(-2, 2)));
                        double posY = entity.func_226278_cu_() + ((double) j);
                        // Uses the same rim rule as X with its own random draws, so the two axes
                        // are jagged independently and each edge differs from cast to cast.
                        double posZ = entity.func_226281_cx_() + ((double) k) + ((k >= -WyHelper.randomWithRange((int) (RANGE * spread), (int) (RANGE * (spread + 0.35F))) && k <= WyHelper.randomWithRange((int) (RANGE * spread), (int) (RANGE * (spread + 0.35F))) ? 0.0D : WyHelper.randomWithRange(-2, 2)));
                        // This only screens positions while planning; the same block state and
                        // rule set are checked again by placeBlockIfAllowed at placement, so
                        // changes to the world made during the charge are respected.
                        if (AbilityHelper.canPlaceBlock(entity.field_70170_p, posX, posY, posZ, Blocks.field_226907_mc_.func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
                            mutpos.func_189532_c(posX, posY, posZ);
                            // The weight is the squared offset from the caster before the random
                            // shift, for example (3, 1, 4) gives 9 + 1 + 16 = 26.
                            this.blockPlacingHelper.addBlockPos(mutpos, i * i + j * j + k * k);
                        }
                    }
                }
            }
        }
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // The caster gets a 2-tick MOVEMENT_BLOCKED effect renewed every charge tick, so it
            // stays held until the charge ends and lapses soon after.
            entity.func_195064_c(new EffectInstance((Effect) ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
            Set<BlockPos> blockList = this.blockPlacingHelper.getBlockList();
            // finished + 1 positions are handled per tick, where finished is the pending count
            // spread over the ticks left in the charge, so the list drains by the time it ends.
            int finished = blockList.size() / Math.max(1, CHARGE_TIME - (int) this.chargeComponent.getChargeTime());
            // Worked example: 5000 positions pending after 60 of 100 ticks gives 5000 / 40 = 125,
            // so 126 are handled this tick; the max with 1 avoids dividing by zero on the last
            // tick.
            int i = 0;
            Iterator iterator = blockList.iterator();
            while (iterator.hasNext()) {
                BlockPos blockPos = (BlockPos) iterator.next();
                if (finished-- < 0) {
                    return;
                }
                // Particles are only spawned where the state above the position fails its
                // func_185904_a().func_76218_k() test.
                if (!entity.field_70170_p.func_180495_p(blockPos.func_177984_a()).func_185904_a().func_76218_k()) {
                    WyHelper.spawnParticleEffect(CartParticleEffects.GOLDEN_AGE.get(), entity, (double) blockPos.func_177958_n(), (double) blockPos.func_177956_o() + 0.5D, (double) blockPos.func_177952_p());
                }
                BlockState oldState = entity.field_70170_p.func_180495_p(blockPos);
                // States are compared by identity against the default states of three blocks,
                // which are left in place; a position is recorded in encasedBlocks only when the
                // placement actually succeeds.
                if (oldState != CartBlocks.MOCHI_BLOCK.get().func_176223_P() && oldState != CartBlocks.MORI_BLOCK.get().func_176223_P() && oldState != ModBlocks.DARKNESS.get().func_176223_P() && AbilityHelper.placeBlockIfAllowed(entity, blockPos, Blocks.field_226907_mc_.func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE)) {
                    this.encasedBlocks.add(new AbsorbedBlocksAbility.BlockData(oldState, blockPos));
                }
                Iterator targetIterator = this.rangeComponent.getTargetsInArea(entity, blockPos, 1.5F).iterator();
                while (targetIterator.hasNext()) {
                    LivingEntity target = (LivingEntity) targetIterator.next();
                    // The caster is skipped by comparing func_110124_au values, so it never enters
                    // targets or receives the packet.
                    if (!this.targets.contains(target) && !target.func_110124_au().equals(entity.func_110124_au())) {
                        this.targets.add(target);
                        EffectInstance instance = new EffectInstance((Effect) ModEffects.MOVEMENT_BLOCKED.get(), 2, 1);
                        target.func_195064_c(instance);
                        // When the caster is a ServerPlayerEntity, a packet carrying the target's
                        // new effect is also sent through the caster's own field_71135_a.
                        if (entity instanceof ServerPlayerEntity) {
                            ((ServerPlayerEntity) entity).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(target.func_145782_y(), instance));
                        }
                        WyHelper.spawnParticleEffect(CartParticleEffects.GOLDEN_AGE.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                    }
                }
                ++i;
                // Removing each handled position is what drains the set; the pacing count in the
                // next tick relies on it shrinking.
                iterator.remove();
                // The area is scanned a second time, and HONEY_STUCK (60 ticks, amplifier 1) goes
                // to every entity hitTrackerComponent still allows. Unlike the first scan, this
                // one does not skip the caster by ID.
                targetIterator = this.rangeComponent.getTargetsInArea(entity, blockPos, 1.5F).iterator();
                while (targetIterator.hasNext()) {
                    LivingEntity target = (LivingEntity) targetIterator.next();
                    if (this.hitTrackerComponent.canHit(target)) {
                        EffectInstance instance = new EffectInstance(CrazyEffects.HONEY_STUCK.get(), 60, 1);
                        target.func_195064_c(instance);
                    }
                }
            }
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Clearing targets lets the same entities be caught again on the next cast.
            this.targets.clear();
            this.encasedBlocks = new ArrayList();
            this.continuousComponent.stopContinuity(entity);
            // The elapsed charge is read before any reset, so a cast stopped early at 20 ticks
            // gets 300 + 40 = 340.
            this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + (float) this.chargeComponent.getChargeTime() * 2.0F);
        }
    }
}
