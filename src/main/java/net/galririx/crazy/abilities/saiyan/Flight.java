/*
 * Configures a fly ability whose speed grows with Saiyan Points. The core unlocks at 75,000
 * points. getSpeedMultiplier, overriding FlyAltAbility, returns 0 below that threshold. Otherwise
 * it takes a base speed chosen by WyHelper.isInCombat, adds a linear bonus for points above the
 * threshold and clamps the result to that mode's cap.
 */
package net.galririx.crazy.abilities.saiyan;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.mrmagicalcart.cartaddon.abilities.generic.FlyAltAbility;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class Flight extends FlyAltAbility
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "flight",
            ImmutablePair.of("Allows the user to fly. Flight speed scales with Saiyan Points, up to a safe cap.", null)
    );

    private static final ITextComponent DISPLAY_NAME = new TranslationTextComponent(
            WyRegistry.registerName("ability.crazyfruits.flight", "Flight")
    );

    public static final AbilityCore<Flight> INSTANCE = new AbilityCore.Builder<>(
            "Flight",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            Flight::new
    )
            .addDescriptionLine(DESCRIPTION)
            .setUnlockCheck(entity -> SaiyanFormScaling.hasPoints(entity, 75_000.0F))
            .build();

    public static final float UNLOCK_POINTS = 75_000.0F;

    private static final float BASE_COMBAT_SPEED = 0.35F;
    private static final float BASE_OUT_OF_COMBAT_SPEED = 0.55F;

    /**
     * Each full 100,000 points above UNLOCK_POINTS adds 0.05 speed, and partial steps add
     * proportionally.
     */
    private static final float POINTS_PER_SPEED_STEP = 100_000.0F;
    private static final float SPEED_PER_STEP = 0.05F;

    private static final float MAX_COMBAT_SPEED = 1.50F;
    private static final float MAX_OUT_OF_COMBAT_SPEED = 2.00F;

    public Flight(AbilityCore<Flight> core)
    {
        super(core);
        this.setDisplayName(DISPLAY_NAME);
    }

    @Override
    public int getHeightDifference(PlayerEntity player)
    {
        // The same value of 90 is returned for every player, whatever their points.
        return 90;
    }

    @Override
    public float getSpeedMultiplier(PlayerEntity player)
    {
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(player);

        // Null genes or too few points give 0 rather than the base speed.
        if (genes == null || !genes.hasSaiyanPoints(UNLOCK_POINTS))
        {
            return 0.0F;
        }

        float points = genes.getSaiyanPoints();
        // With 275,000 points there are (275,000 - 75,000) / 100,000 = 2 steps, giving a bonus of
        // 0.1, so the result is 0.45 in combat or 0.65 out of it.
        float bonusSteps = Math.max(0.0F, (points - UNLOCK_POINTS) / POINTS_PER_SPEED_STEP);
        float bonus = bonusSteps * SPEED_PER_STEP;

        if (WyHelper.isInCombat(player))
        {
            float combatSpeed = BASE_COMBAT_SPEED + bonus;
            // The 1.50 combat cap is reached at a bonus of 1.15, which takes 23 steps, or
            // 2,375,000 points.
            return clamp(combatSpeed, 0.0F, MAX_COMBAT_SPEED);
        }

        float outOfCombatSpeed = BASE_OUT_OF_COMBAT_SPEED + bonus;
        // The 2.00 out-of-combat cap is reached at a bonus of 1.45, which takes 29 steps, or
        // 2,975,000 points.
        return clamp(outOfCombatSpeed, 0.0F, MAX_OUT_OF_COMBAT_SPEED);
    }

    private static float clamp(float value, float min, float max)
    {
        if (value < min)
            return min;

        if (value > max)
            return max;

        return value;
    }
}
