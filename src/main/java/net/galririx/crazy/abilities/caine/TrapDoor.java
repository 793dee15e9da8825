/*
 * Registers an ability that picks a center point and clears a 5x5 shaft of blocks beneath it, down
 * to bedrock or layer 1. The center is the block position of the first living entity in a 40-block
 * line, else the block under the crosshair, else a fallback ray-trace position. The range
 * component supplies the line targets and is registered with the ability in the constructor. The
 * sound and cooldown run only once a center has been found and carved.
 */
package net.galririx.crazy.abilities.caine;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TrapDoor extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "trap_door",
            Pair.of(
                    "Creates a 5x5 trap door down to bedrock under whoever you're looking at. " +
                            "If no target is hit, it creates it where you're looking.",
                    null
            )
    );

    /**
     * The tooltip and startCooldown both read this one value, so changing it keeps them in step.
     */
    private static final float COOLDOWN = 100F;
    private static final float RANGE = 40F;     // blocks
    /**
     * Offsets run from -2 to 2 on both axes: five columns each way, 25 columns in all.
     */
    private static final int HOLE_RADIUS = 2;   // (2*2+1)=5 => 5x5
    /**
     * Carving never goes below this layer; a center at y=0 or lower is raised to 1, so only that
     * single layer is tried.
     */
    private static final int MIN_Y = 1;         // lowest layer that gets carved

    public static final AbilityCore<TrapDoor> INSTANCE = new AbilityCore.Builder<>(
            "Trap Door",
            AbilityCategory.DEVIL_FRUITS,
            TrapDoor::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)
            )
            .build();

    private final RangeComponent rangeComponent;

    public TrapDoor(AbilityCore<TrapDoor> core) {
        super(core);

        this.isNew = true;
        // The component must exist before addComponents registers it and before
        // getFirstLivingTarget queries it.
        this.rangeComponent = new RangeComponent(this);

        this.addComponents(rangeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity user, IAbility ability) {
        if (user == null) return;
        if (user.field_70170_p.field_72995_K) return;
        if (!(user.field_70170_p instanceof ServerWorld)) return;

        ServerWorld world = (ServerWorld) user.field_70170_p;

        // Prefer targeting a living entity
        LivingEntity target = getFirstLivingTarget(user);

        // Stays null only if every fallback fails, and then the ability ends with no sound and no
        // cooldown.
        BlockPos centerPos = null;
        if (target != null) {
            centerPos = target.func_233580_cy_();
        } else {
            // fall back to a block ray trace
            BlockRayTraceResult mop = WyHelper.rayTraceBlocks(user, RANGE);
            if (mop != null && mop.func_216346_c() != RayTraceResult.Type.MISS) {
                // The hit block itself becomes the center, so the block looked at is carved along
                // with everything under it.
                centerPos = mop.func_216350_a();
            } else {
                // last fallback: the safe block ray trace
                centerPos = WyHelper.rayTraceBlockSafe(user, (float) RANGE);
            }
        }

        if (centerPos == null) return;

        carveTrapDoor(world, centerPos);

        // optional little sfx
        world.func_184133_a(null, centerPos, SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 0.8F, 1.0F + user.func_70681_au().nextFloat() * 0.2F);

        this.cooldownComponent.startCooldown(user, COOLDOWN);
    }

    private LivingEntity getFirstLivingTarget(LivingEntity user) {
        // Line targets within 40 blocks and 2 wide; null and empty results both mean fall back to
        // block tracing.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(user, RANGE, 2.0F);
        if (targets == null || targets.isEmpty()) return null;

        // The first live, non-null entity other than the user wins, in the order the component
        // returns them.
        for (LivingEntity t : targets) {
            if (t == null) continue;
            if (!t.func_70089_S()) continue;
            if (t == user) continue;
            return t;
        }
        return null;
    }

    private void carveTrapDoor(ServerWorld world, BlockPos center) {
        // With the center at y=64, each column is cleared from 64 down to 1: 64 layers across 25
        // columns.
        int startY = center.func_177956_o();
        if (startY < MIN_Y) startY = MIN_Y;

        for (int dx = -HOLE_RADIUS; dx <= HOLE_RADIUS; dx++) {
            for (int dz = -HOLE_RADIUS; dz <= HOLE_RADIUS; dz++) {
                int x = center.func_177958_n() + dx;
                int z = center.func_177952_p() + dz;

                for (int y = startY; y >= MIN_Y; y--) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = world.func_180495_p(pos);

                    // stop at bedrock
                    if (state.func_177230_c() == Blocks.field_150357_h) break;

                    // remove blocks (including liquids)
                    if (!state.isAir(world, pos)) {
                        // Only non-air blocks are replaced, with flag 3 so neighbours get block
                        // updates and clients are told of the change.
                        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                    }
                }
            }
        }
    }
}
