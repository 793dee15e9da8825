// Plain stand-in for net.minecraft.loot.LootContext, written for this project.
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;

public class LootContext {
    private final ServerWorld world;
    private final Random random;
    private final Map<LootParameter<?>, Object> parameters;
    private ResourceLocation queriedLootTableId;

    private LootContext(ServerWorld world, Random random, Map<LootParameter<?>, Object> parameters) {
        this.world = world;
        this.random = random;
        this.parameters = parameters;
    }

    /** getRandom */
    public Random func_216032_b() {
        return random;
    }

    /** Forge: the id of the table being rolled (set by LootTable when it generates). */
    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }

    void setQueriedLootTableId(ResourceLocation id) {
        this.queriedLootTableId = id;
    }

    public static class Builder {
        private final ServerWorld world;
        private final Map<LootParameter<?>, Object> parameters = new HashMap<>();

        public Builder(ServerWorld world) {
            this.world = world;
        }

        /** withParameter */
        public <T> Builder func_216015_a(LootParameter<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        /** build */
        public LootContext func_216022_a(LootParameterSet set) {
            // The set is ignored here; the game throws when a required parameter is missing or a
            // disallowed one is given.
            return new LootContext(world, new Random(), parameters);
        }
    }
}
