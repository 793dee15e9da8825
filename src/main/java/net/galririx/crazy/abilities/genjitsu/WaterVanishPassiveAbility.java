/*
 * A passive that clears matching blocks around the user, skipping any world where field_72995_K is
 * true. On each during-passive callback it checks every position in the cube around the user. Each
 * position whose block or fluid matches the checked values is set to the Blocks.field_150350_a
 * state. With RADIUS 1 the cube is 3 by 3 by 3, or 27 positions per call.
 */
package net.galririx.crazy.abilities.genjitsu;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class WaterVanishPassiveAbility extends PassiveAbility2 {
    private static final int RADIUS = 1;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "water_vanish_passive",
            ImmutablePair.of("Water disappears in a 3x3x3 area around the user.", null));

    public WaterVanishPassiveAbility(AbilityCore<WaterVanishPassiveAbility> core) {
        super(core);
        // No cooldown is set or used here, so each call just repeats the 27-position scan.
        super.addDuringPassiveEvent(this::onDuringPassive);
    }

    private void onDuringPassive(LivingEntity user) {
        if (user.field_70170_p.field_72995_K)
            return;

        BlockPos center = user.func_233580_cy_();
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int y = -RADIUS; y <= RADIUS; y++) {
                for (int z = -RADIUS; z <= RADIUS; z++) {
                    BlockPos pos = center.func_177982_a(x, y, z);
                    BlockState state = user.field_70170_p.func_180495_p(pos);
                    FluidState fluidState = state.func_204520_s();

                    // Either test alone is enough: the block equals Blocks.field_150355_j, or the
                    // fluid state's func_206886_c() equals Fluids.field_204546_a. A position whose
                    // block differs but whose fluid matches is therefore cleared too.
                    if (state.func_177230_c() == Blocks.field_150355_j || fluidState.func_206886_c() == Fluids.field_204546_a)
                        user.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                }
            }
        }
    }

    /**
     * This ability is built with AbilityType.PASSIVE and has no cooldown tooltip, unlike the other
     * abilities in this package.
     */
    public static final AbilityCore<WaterVanishPassiveAbility> INSTANCE = new AbilityCore.Builder<>("Water Vanish", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, WaterVanishPassiveAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .build();
}
