/*
 * Makes a poison block that explodes when it meets other poison or fire. Entities passed to the
 * entity callback receive DOKU_POISON. On the server, the block schedules a check five ticks after
 * it is placed, and each check either sets off the cluster or schedules the next check, so it
 * keeps polling for as long as it exists. A change next to it runs the same test at once.
 * chainExplodeCluster walks every touching acid or reactive poison block breadth-first, exploding
 * and removing each one.
 */
package net.galririx.crazy.blocks;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.TickPriority;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.blocks.PoisonBlock;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class AcidBlock extends PoisonBlock {

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
        if (entity instanceof LivingEntity) {
            LivingEntity living = (LivingEntity) entity;
            Effect poison = ModEffects.DOKU_POISON.get();
            // Skipping entities that already have the effect stops repeated contact from
            // restarting the 100-tick, amplifier 2 effect.
            if (poison != null && !living.func_70644_a(poison)) {
                living.func_195064_c(new EffectInstance(poison, 100, 2));
            }
        }
    }

    @Override
    public int getLightValue(BlockState state, IBlockReader world, BlockPos pos) {
        return 10;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.func_220082_b(state, world, pos, oldState, isMoving);
        // Starts the polling loop. Without this first schedule, the tick handler would only run
        // after a neighbour change rescheduled it.
        if (!world.field_72995_K) world.func_205220_G_().func_205362_a(pos, this, 5, TickPriority.HIGH);
    }

    @Override
    public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (worldIn instanceof ServerWorld) {
            ServerWorld sw = (ServerWorld) worldIn;
            // Only the neighbour that just changed is tested here. Other triggers are left to the
            // scheduled tick.
            if (isReactivePoison(facingState) || isFire(facingState)) {
                chainExplodeCluster(sw, currentPos);
            } else {
                sw.func_205220_G_().func_205362_a(currentPos, this, 5, TickPriority.HIGH);
            }
        }
        return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        if (world.field_72995_K) return;
        // Poison is only looked for in the six faces, while fire is searched in a wider cube, so
        // flames can trigger the block without touching it.
        if (hasReactivePoisonNeighbor(world, pos) || areFlamesClose(world, pos)) {
            chainExplodeCluster(world, pos);
        } else {
            world.func_205220_G_().func_205362_a(pos, this, 5, TickPriority.HIGH);
        }
    }

    private boolean isReactivePoison(BlockState state) {
        Block block = state.func_177230_c();
        if (block == ModBlocks.POISON.get()) return true;
        // Any PoisonBlock subclass counts except AcidBlock and its subclasses, so acid next to
        // acid never triggers by itself, though it still spreads a chain once one starts.
        return block instanceof PoisonBlock && !(block instanceof AcidBlock);
    }

    private boolean hasReactivePoisonNeighbor(World world, BlockPos pos) {
        for (Direction dir : Direction.values()) {
            BlockPos check = pos.func_177972_a(dir);
            BlockState neighbor = world.func_180495_p(check);
            if (isReactivePoison(neighbor)) return true;
        }
        return false;
    }

    private boolean isFire(BlockState state) {
        return state.func_177230_c() == Blocks.field_150480_ab;
    }

    private boolean areFlamesClose(World world, BlockPos pos) {
        // A range of 2 covers a 5 by 5 by 5 cube, which is 125 positions including the block
        // itself.
        int range = 2;
        for (int i = -range; i <= range; i++) {
            for (int j = -range; j <= range; j++) {
                for (int k = -range; k <= range; k++) {
                    BlockPos check = pos.func_177982_a(i, j, k);
                    Block currentBlock = world.func_180495_p(check).func_177230_c();
                    if (currentBlock == Blocks.field_150480_ab) return true;
                }
            }
        }
        return false;
    }

    private void chainExplodeCluster(ServerWorld world, BlockPos start) {
        // The visited set is filled when a position is queued, not when it is polled, so each
        // position is queued at most once even when several neighbours reach it.
        Queue<BlockPos> queue = new ArrayDeque<>();
        Set<BlockPos> visited = new HashSet<>();
        queue.add(start);
        visited.add(start);

        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            BlockState state = world.func_180495_p(current);
            Block block = state.func_177230_c();
            // The state is read again at poll time because an earlier explosion in the chain may
            // already have removed this block, in which case it is skipped.
            if (block != this && !isReactivePoison(state)) continue;
            // Explosion immédiate, destructrice seulement si le griefing est activé
            float power = 3.0F;
            boolean destroyBlocks = CommonConfig.INSTANCE.isAbilityGriefingEnabled();
            // Each block gets its own power 3.0 explosion centred in the block, with the flag
            // after power set to true. Terrain damage follows the griefing setting, but the chain
            // still removes its own blocks either way.
            world.func_217398_a(null,
                    current.func_177958_n() + 0.5,
                    current.func_177956_o() + 0.5,
                    current.func_177952_p() + 0.5,
                    power,
                    true,
                    destroyBlocks ? Explosion.Mode.DESTROY : Explosion.Mode.NONE);
            // Suppression immédiate du bloc
            world.func_217377_a(current, false);
            // Propagation latérale et verticale aux voisins
            for (Direction dir : Direction.values()) {
                BlockPos next = current.func_177972_a(dir);
                if (visited.contains(next)) continue;
                BlockState nextState = world.func_180495_p(next);
                Block nextBlock = nextState.func_177230_c();
                // Only acid or reactive poison carries the chain. Any other block stops it in that
                // direction.
                if (nextBlock == this || isReactivePoison(nextState)) {
                    visited.add(next);
                    queue.add(next);
                }
            }
        }
    }
}
