/*
 * Implements a charged weather ability. Using it runs onUse, which on the server side checks the
 * user's biome category and scans nearby blocks for a fluid tag. If either check passes and no
 * charge is running, it starts a CHARGE_TICKS charge. The charge component then calls onChargeTick
 * on each tick to hold the user still, and onChargeEnd once at the end. onChargeEnd sets the world
 * weather, plays a sound and starts the cooldown.
 */
package net.galririx.crazy.abilities.kaze;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class WindyRain extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "windy_rain",
            new Pair[]{ImmutablePair.of(
                    "After charging, forces the world weather to rain if used near water or in wet biomes.",
                    null)});

    /**
     * The tooltip repeats the cooldown and charge times as literals. Changing COOLDOWN_TICKS or
     * CHARGE_TICKS means changing the matching 4000 and 100 here, or the tooltip will no longer
     * agree.
     */
    public static final AbilityCore<WindyRain> INSTANCE = new AbilityCore.Builder<>(
            "Windy Rain",
            AbilityCategory.DEVIL_FRUITS,
            WindyRain::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(4000.0F),
                    ChargeComponent.getTooltip(100.0F)
            )
            .build();

    private static final int RAIN_DURATION_TICKS = 6000;
    private static final float COOLDOWN_TICKS = 4000f;
    private static final int CHARGE_TICKS = 100;
    /**
     * Horizontal half-width of the scan in isNearWater. With 10, the box is 21 by 21 columns and 5
     * blocks tall, which is 2205 positions.
     */
    private static final int WATER_SEARCH_RADIUS = 10;

    /**
     * Built at field initialisation, before the constructor body runs, so the constructor can
     * already register this component. The three events are method references bound to this
     * instance.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    public WindyRain(AbilityCore<WindyRain> core) {
        super(core);
        this.isNew = true;
        this.addComponents(new AbilityComponent[]{chargeComponent});
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // Skips the side where field_72995_K is true, so the ServerWorld cast below runs only on
        // the other side.
        if (user.field_70170_p.field_72995_K) return;

        ServerWorld world = (ServerWorld) user.field_70170_p;
        boolean inWetBiome = isInWateryBiome(world, user.func_233580_cy_());
        // Runs even when inWetBiome is already true. Its early return keeps the cost low only when
        // a matching fluid lies near the start of the scan.
        boolean nearWater = isNearWater(world, user.func_233580_cy_(), WATER_SEARCH_RADIUS);

        // Non-player users get no message on failure. In that case the ability does nothing and no
        // cooldown starts.
        if (!inWetBiome && !nearWater) {
            if (user instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) user;
                player.func_145747_a(
                        new StringTextComponent("The winds feel dry... You must be near water or in a wet biome to call the rain."),
                        player.func_110124_au()
                );
            }
            return;
        }

        // Stops a second use during a charge from restarting it and resetting its progress.
        if (!chargeComponent.isCharging()) {
            chargeComponent.startCharging(user, CHARGE_TICKS);
        }
    }

    private void onChargeStart(LivingEntity user, IAbility ability) {
    }

    private void onChargeTick(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) return;

        // Keeps the user in place while charging
        Effect movementBlocked = ModEffects.MOVEMENT_BLOCKED.get();
        if (movementBlocked != null) {
            // The duration of 5 is renewed on every charge tick, so the block holds while charging
            // and wears off within 5 ticks after the charge stops.
            user.func_195064_c(new EffectInstance(movementBlocked, 5, 0, false, false));
        }
    }

    private void onChargeEnd(LivingEntity user, IAbility ability) {
        // Uses an instanceof test rather than the field_72995_K flag, and the cast below relies on
        // it.
        if (!(user.field_70170_p instanceof ServerWorld)) return;

        ServerWorld world = (ServerWorld) user.field_70170_p;

        // Force rain for 6000 ticks (5 minutes)
        world.func_241113_a_(0, RAIN_DURATION_TICKS, true, false);

        // Sound feedback
        user.field_70170_p.func_184133_a(
                null,
                user.func_233580_cy_(),
                SoundEvents.field_187754_de,
                SoundCategory.WEATHER,
                2f,
                0.9f
        );

        // The cooldown starts only here, so a use rejected by onUse leaves the ability ready to
        // try again.
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    private boolean isInWateryBiome(ServerWorld world, BlockPos pos) {
        Biome biome = world.func_226691_t_(pos);
        Biome.Category category = biome.func_201856_r();
        // Only these four categories count. Any other biome depends on the fluid scan alone.
        return category == Biome.Category.OCEAN
                || category == Biome.Category.RIVER
                || category == Biome.Category.BEACH
                || category == Biome.Category.SWAMP;
    }

    private boolean isNearWater(ServerWorld world, BlockPos center, int radius) {
        BlockPos.Mutable mutable = new BlockPos.Mutable();
        // A single mutable position is reset at each step instead of creating a new position for
        // each of the 2205 checks.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -2; dy <= 2; dy++) {
                    mutable.func_181079_c(center.func_177958_n() + dx, center.func_177956_o() + dy, center.func_177952_p() + dz);
                    if (world.func_180495_p(mutable).func_204520_s().func_206884_a(FluidTags.field_206959_a)) {
                        return true;
                    }
                }
            }
        }
        // Reached only after every position fails. For a user at height 64, only heights 62
        // through 66 are checked, so fluid more than two blocks below is not found.
        return false;
    }
}
