// Plain stand-in for xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper, written for this project.
package xyz.pixelatedw.mineminenomi.wypi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.util.math.BlockPos;

/** Positions queued for placing, handed back lowest priority value first. */
public class BlockPlacingHelper {
    private final Map<Integer, List<BlockPos>> queue = new TreeMap<>();

    public void addBlockPos(BlockPos pos, int priority) {
        this.queue.computeIfAbsent(priority, p -> new ArrayList<>()).add(new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
    }

    public Set<BlockPos> getBlockList() {
        Set<BlockPos> out = new LinkedHashSet<>();
        for (List<BlockPos> list : this.queue.values()) {
            out.addAll(list);
        }
        return out;
    }

    public void clearList() {
        this.queue.clear();
    }
}
