/*
 * Raises up to 14 pillars at random spots around the user, on a ServerWorld only. Each attempt
 * picks a column within 8 blocks on x and z and uses findGround to search down from six above the
 * user. It then stacks one randomly chosen state from SURVIVAL_BLOCKS on top of the block it
 * finds. The cooldown starts after all attempts, whether or not any pillar was placed.
 */
package net.galririx.crazy.abilities.genjitsu;

import net.minecraft.block.BlockState;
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

public class RandomPillarsAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "random_pillars",
            ImmutablePair.of("Summons random survival blocks as pillars around the user.", null));

    public RandomPillarsAbility(AbilityCore<RandomPillarsAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!(entity.field_70170_p instanceof ServerWorld))
            return;

        ServerWorld world = (ServerWorld) entity.field_70170_p;
        for (int i = 0; i < 14; i++) {
            // nextInt(17) - 8 gives an offset from -8 to 8 inclusive, so columns fall in a 17 by
            // 17 square centred on the user's block.
            int x = entity.func_233580_cy_().func_177958_n() + world.field_73012_v.nextInt(17) - 8;
            int z = entity.func_233580_cy_().func_177952_p() + world.field_73012_v.nextInt(17) - 8;
            BlockPos top = findGround(world, new BlockPos(x, entity.func_226278_cu_() + 6, z));
            // A column where findGround finds nothing is skipped, so fewer than 14 pillars may
            // appear.
            if (top == null)
                continue;

            // Height runs from 3 to 9, that is 3 plus a value from 0 to 6.
            int height = 3 + world.field_73012_v.nextInt(7);
            BlockState state = SURVIVAL_BLOCKS[world.field_73012_v.nextInt(SURVIVAL_BLOCKS.length)];
            for (int y = 1; y <= height; y++) {
                // y starts at 1, so the pillar sits on top of the found block instead of replacing
                // it.
                BlockPos pos = top.func_177981_b(y);
                // Only positions where func_196958_f() holds are filled and all others are left
                // alone, so a pillar can have gaps.
                if (world.func_180495_p(pos).func_196958_f())
                    world.func_180501_a(pos, state, 3);
            }
        }

        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    // Walks down from the start position until a solid block is found
    private BlockPos findGround(ServerWorld world, BlockPos start) {
        // At most 30 positions are checked, from the start y down to 29 below it. A block counts
        // as ground when func_196958_f() is false and func_185904_a().func_76230_c() is true. If
        // none of the 30 positions matches, the method returns null.
        BlockPos.Mutable pos = new BlockPos.Mutable(start.func_177958_n(), start.func_177956_o(), start.func_177952_p());
        for (int i = 0; i < 30; i++) {
            BlockState state = world.func_180495_p(pos);
            if (!state.func_196958_f() && state.func_185904_a().func_76230_c())
                return pos.func_185334_h();
            pos.func_196234_d(0, -1, 0);
        }
        return null;
    }

    private static final float COOLDOWN = 220F;
    /**
     * Each pillar uses one state picked uniformly from this array, so adding or removing entries
     * changes the odds for every entry.
     */
    private static final BlockState[] SURVIVAL_BLOCKS = new BlockState[]{
            Blocks.field_150348_b.func_176223_P(),
            Blocks.field_150347_e.func_176223_P(),
            Blocks.field_150346_d.func_176223_P(),
            Blocks.field_196658_i.func_176223_P(),
            Blocks.field_150354_m.func_176223_P(),
            Blocks.field_150351_n.func_176223_P(),
            Blocks.field_196617_K.func_176223_P(),
            Blocks.field_196662_n.func_176223_P(),
            Blocks.field_196666_p.func_176223_P(),
            Blocks.field_196664_o.func_176223_P(),
            Blocks.field_196584_bK.func_176223_P(),
            Blocks.field_235406_np_.func_176223_P(),
            Blocks.field_235410_nt_.func_176223_P(),
            Blocks.field_150424_aL.func_176223_P(),
            Blocks.field_150377_bs.func_176223_P()
    };

    public static final AbilityCore<RandomPillarsAbility> INSTANCE = new AbilityCore.Builder<>("Random Pillars", AbilityCategory.DEVIL_FRUITS, RandomPillarsAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .build();
}
