// Plain stand-in for net.minecraft.util.CooldownTracker, written for this project.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/** Item cooldowns of one player, in ticks left; the player counts them down each tick. */
public class CooldownTracker {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public void func_185145_a(Item item, int ticks) {
        this.cooldowns.put(item, ticks);
    }

    public void tick() {
        this.cooldowns.replaceAll((item, ticks) -> ticks - 1);
        this.cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
