// Plain stand-in for net.minecraft.entity.ai.goal.GoalSelector, written for this project.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Goals by priority (lower number first). A goal starts when it wants to and every flag it needs is
 * free or held by a goal of a larger priority number, which is then stopped.
 */
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> flagHolders = new EnumMap<>(Goal.Flag.class);

    public void func_75776_a(int priority, Goal goal) {
        this.goals.add(new Entry(priority, goal));
        // Goals are sorted so that lower numbers are tried first, while the game keeps them in
        // insertion order and relies on preemption.
        this.goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    public void func_75774_a() {
        for (Entry entry : this.goals) {
            if (entry.running && !entry.goal.func_75253_b()) {
                this.stop(entry);
            }
        }
        for (Entry entry : this.goals) {
            if (entry.running || !this.flagsFree(entry) || !entry.goal.func_75250_a()) {
                continue;
            }
            for (Goal.Flag flag : entry.goal.func_220683_h()) {
                Entry holder = this.flagHolders.get(flag);
                if (holder != null) {
                    this.stop(holder);
                }
                this.flagHolders.put(flag, entry);
            }
            entry.running = true;
            entry.goal.func_75249_e();
        }
        for (Entry entry : this.goals) {
            if (entry.running) {
                entry.goal.func_75246_d();
            }
        }
    }

    private boolean flagsFree(Entry entry) {
        for (Goal.Flag flag : entry.goal.func_220683_h()) {
            Entry holder = this.flagHolders.get(flag);
            // The game also refuses to preempt goals that opt out of it, and it honours flags
            // disabled on the selector.
            if (holder != null && holder.priority <= entry.priority) {
                return false;
            }
        }
        return true;
    }

    private void stop(Entry entry) {
        if (!entry.running) {
            return;
        }
        entry.running = false;
        entry.goal.func_75251_c();
        this.flagHolders.values().removeAll(Collections.singleton(entry));
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
