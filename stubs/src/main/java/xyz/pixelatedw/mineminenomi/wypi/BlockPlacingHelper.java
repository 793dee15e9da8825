// Plain stand-in for xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper, written for this project.
package xyz.pixelatedw.mineminenomi.wypi;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.util.math.BlockPos;

/** Positions queued for placing, lowest priority value first (then in the order added). */
public class BlockPlacingHelper {
    private final Map<BlockPos, long[]> keys = new HashMap<>();
    private final TreeSet<BlockPos> queue = new TreeSet<>(Comparator.comparingLong((BlockPos p) -> this.keys.get(p)[0])
            .thenComparingLong(p -> this.keys.get(p)[1]));
    private long added;

    public void addBlockPos(BlockPos pos, int priority) {
        BlockPos copy = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        if (this.keys.containsKey(copy) && this.queue.contains(copy)) {
            return;
        }
        this.keys.put(copy, new long[] { priority, this.added++ });
        this.queue.add(copy);
    }

    /** The queue itself: a position removed through it (or its iterator) is no longer queued. */
    public Set<BlockPos> getBlockList() {
        return this.queue;
    }

    public void clearList() {
        this.queue.clear();
        this.keys.clear();
    }
}
