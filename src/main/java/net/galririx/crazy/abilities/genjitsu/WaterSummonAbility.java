/*
 * Places one fixed block state in every empty position of a round area around the user, on a
 * ServerWorld only, then starts the cooldown. The area is a disc of RADIUS blocks on x and z. It
 * is three layers deep, from one below the user's block to one above it.
 */
package net.galririx.crazy.abilities.genjitsu;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class WaterSummonAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "water_summon",
            ImmutablePair.of("Summons water around the user.", null));

    public WaterSummonAbility(AbilityCore<WaterSummonAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!(entity.field_70170_p instanceof ServerWorld))
            return;

        ServerWorld world = (ServerWorld) entity.field_70170_p;
        BlockPos center = entity.func_233580_cy_();
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -RADIUS; z <= RADIUS; z++) {
                    // Columns farther than RADIUS from the centre are skipped, which turns the
                    // square into a disc. With RADIUS 4, the column (3, 3) at about 4.24 is
                    // dropped while (4, 0) is kept. That leaves 49 columns, or 147 positions over
                    // the three layers.
                    double dist = Math.sqrt(x * x + z * z);
                    if (dist > RADIUS)
                        continue;

                    BlockPos pos = center.func_177982_a(x, y, z);
                    // Only positions where func_196958_f() holds are set, so existing blocks are
                    // never overwritten.
                    if (world.func_180495_p(pos).func_196958_f())
                        world.func_180501_a(pos, Blocks.field_150355_j.func_176223_P(), 3);
                }
            }
        }

        // The cooldown starts even when no position was empty.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static final float COOLDOWN = 240F;
    private static final int RADIUS = 4;

    public static final AbilityCore<WaterSummonAbility> INSTANCE = new AbilityCore.Builder<>("Water Summon", AbilityCategory.DEVIL_FRUITS, WaterSummonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .build();
}
