/*
 * On the side where field_72995_K is false, flattens the look vector to a unit horizontal
 * direction, moves DISTANCE blocks along it from the user, and places honey blocks in WIDTH
 * columns across that direction. Each column is HEIGHT blocks tall, starting at the user's floored
 * feet height. Every block goes through AbilityHelper.placeBlockIfAllowed with
 * DefaultProtectionRules.AIR_FOLIAGE, so each position is checked on its own. The cooldown starts
 * after the loop.
 */
package net.galririx.crazy.abilities.hani;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;

/**
 * Raises a wall of honey blocks, WIDTH wide and HEIGHT tall, DISTANCE blocks in front of the user
 * and across their look direction. Only air and foliage are replaced.
 */
public class HoneyWall extends Ability {

    /**
     * Registered under the "crimszsaddon" namespace with the key "honey_wall".
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "honey_wall",
            ImmutablePair.of("Raises a sticky wall of honey in front of the user.", null)
    );

    /**
     * 20 ticks per second times 10, so 200 ticks (10 seconds).
     */
    private static final int COOLDOWN_TICKS = 20 * 10;
    /**
     * Odd so the wall is centred; the loop runs from −WIDTH/2 to WIDTH/2, so an even value such as
     * 8 gives 9 columns.
     */
    private static final int WIDTH = 7;
    private static final int HEIGHT = 4;
    /**
     * Measured horizontally from the user's position to the wall's centre line.
     */
    private static final int DISTANCE = 3;

    public static final AbilityCore<HoneyWall> INSTANCE = new AbilityCore.Builder<HoneyWall>("Honey Wall", AbilityCategory.DEVIL_FRUITS, HoneyWall::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS)
            )
            .build();

    public HoneyWall(AbilityCore<HoneyWall> core) {
        super(core);

        this.isNew = true;
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        // Horizontal look direction; the wall runs along its perpendicular (-z, x).
        Vector3d look = entity.func_70040_Z();
        // Length of the look vector with its y part dropped; looking (0.6, −0.8, 0) gives 0.6.
        double len = Math.sqrt(look.field_72450_a * look.field_72450_a + look.field_72449_c * look.field_72449_c);
        // The 0.6 example becomes fx = 1 and fz = 0.
        double fx = len < 1.0E-4 ? 0 : look.field_72450_a / len;
        // A nearly vertical look (len under 1.0E-4) would divide by almost nothing, so the
        // direction falls back to (0, 1), putting the wall toward +z.
        double fz = len < 1.0E-4 ? 1 : look.field_72449_c / len;

        // With the user at x 10.5, z 4.5 and direction (1, 0), the centre is (13.5, 4.5).
        double cx = entity.func_226277_ct_() + fx * DISTANCE;
        double cz = entity.func_226281_cx_() + fz * DISTANCE;
        // The wall's bottom row is the block the user's feet are in.
        int baseY = MathHelper.func_76128_c(entity.func_226278_cu_());

        // WIDTH / 2 is integer division, 3, so w runs −3 to 3: seven columns.
        for (int w = -WIDTH / 2; w <= WIDTH / 2; w++) {
            // Each step w moves along (−fz, fx); in the example x stays floor(13.5) = 13.
            int x = MathHelper.func_76128_c(cx - fz * w);
            // In the example z is floor(4.5 + w), so the columns fill z = 1 to 7.
            int z = MathHelper.func_76128_c(cz + fx * w);
            // h runs 0 to 3, so rows baseY to baseY + 3.
            for (int h = 0; h < HEIGHT; h++) {
                AbilityHelper.placeBlockIfAllowed(entity, new BlockPos(x, baseY + h, z), Blocks.field_226907_mc_.func_176223_P(), 3, DefaultProtectionRules.AIR_FOLIAGE);
            }
        }

        // Starts even when every placement was refused.
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }
}
