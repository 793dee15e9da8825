/*
 * Implements a blizzard ability usable only in the skeleton morph. Using it starts a continuous
 * phase of HOLD_TIME ticks. On each tick of that phase the client draws snow particles. On the
 * server, whenever damageInterval allows, every other living entity in range gains frostbite
 * stacks and takes damage if it carries frostbite or frozen. When the phase ends, the ability's
 * cooldown starts, so the cooldown is counted from the end of the blizzard rather than from the
 * press.
 */
package net.galririx.crazy.abilities.gashadokuro;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ColdNights extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon", "cold_nights",
            new Pair[]{
                    ImmutablePair.of("Summons a blizzard that follows the user, spreading snow and inflicting %s. Lasts 60s.",
                            new Object[]{ModEffects.FROSTBITE})
            }
    );

    private static final int COOLDOWN    = 40 * 20; // 40 seconds
    private static final int HOLD_TIME   = 20 * 20; // 20 seconds
    private static final int BLIZZARD_RANGE = 25;
    private static final int SNOW_RADIUS = 0;
    /**
     * DAMAGE_PER_TICK is dealt only on ticks that damageInterval (built with 20) lets through, not
     * on every tick of the hold.
     */
    private static final int DAMAGE_PER_TICK = 4;

    /**
     * The tooltip values come from the same constants that drive behaviour, so editing a constant
     * updates the tooltip as well.
     */
    public static final AbilityCore<ColdNights> INSTANCE = new AbilityCore.Builder<>(
            "Cold Nights", AbilityCategory.DEVIL_FRUITS, ColdNights::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip((float) BLIZZARD_RANGE, RangeComponent.RangeType.AOE),
                    ContinuousComponent.getTooltip((float) HOLD_TIME),
                    DealDamageComponent.getTooltip((float) DAMAGE_PER_TICK)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    // Only replaces blocks that sit on a solid block which isn't already snow
    private static final BlockProtectionRule.IReplaceBlockRule REPLACE_RULE = (world, pos, state) ->
            world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()
            && world.func_180495_p(pos.func_177977_b()).func_177230_c() != Blocks.field_150433_aE;

    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final RequireMorphComponent requireMorphComponent;

    /**
     * Being a field initializer, this runs before the constructor body, so the component and its
     * three handlers exist by the time addComponents registers it.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onBlizzardStart)
            .addTickEvent(this::onBlizzardTick)
            .addEndEvent(this::onBlizzardEnd);

    private final Interval snowInterval   = new Interval(4);
    private final Interval damageInterval = new Interval(20);

    public ColdNights(AbilityCore<ColdNights> core) {
        super(core);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent      = new RangeComponent(this);
        // Ties the ability to the SKELETON morph; the framework drives only components handed to
        // addComponents below.
        this.requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.SKELETON.get());
        super.isNew = true;

        this.addComponents(dealDamageComponent, rangeComponent, continuousComponent, requireMorphComponent);
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Starts a 400-tick (20*20) phase; the cooldown is started in onBlizzardEnd, not here.
        continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void onBlizzardStart(LivingEntity entity, IAbility ability) {
        // Both intervals are reset so that each new blizzard starts its counts from zero instead
        // of carrying leftovers from the previous cast.
        snowInterval.restartIntervalToZero();
        damageInterval.restartIntervalToZero();
    }

    private void onBlizzardTick(LivingEntity entity, IAbility ability) {
        // The client side only draws particles and returns, so effects and damage happen only on
        // the server.
        if (entity.field_70170_p.field_72995_K) {
            WyHelper.spawnParticleEffect(ModParticleEffects.FUBUKI.get(), entity,
                    entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            return;
        }

        if (damageInterval.canTick()) {
            // Checks entities within BLIZZARD_RANGE (25) as an area, skipping the caster and
            // anything no longer alive.
            for (LivingEntity target : rangeComponent.getTargetsInArea(entity, BLIZZARD_RANGE)) {
                if (target == entity || !target.func_70089_S()) continue;
                AbilityHelper.addFrostbiteStacks(target, entity, 5);

                // Both effects are read after the stacks were added, so the check sees the result
                // of this pass.
                boolean hasFrostbite = target.func_70644_a(ModEffects.FROSTBITE.get());
                boolean isFrozen     = target.func_70644_a(ModEffects.FROZEN.get());

                // A target with neither effect gains stacks but takes no damage this pass.
                if (hasFrostbite || isFrozen) {
                    dealDamageComponent.hurtTarget(entity, target, DAMAGE_PER_TICK);
                }
            }
            WyHelper.spawnParticleEffect(ModParticleEffects.FUBUKI.get(), entity,
                    entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
    }

    private void onBlizzardEnd(LivingEntity entity, IAbility ability) {
        // COOLDOWN is 800 ticks and begins only once continuity has ended.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
