// Plain stand-in for net.minecraft.server.MinecraftServer, written for this project.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.loot.LootTableManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

/**
 * A server in this process: the overworld, nether and end worlds, the player list, commands and
 * loot tables. {@link #tick()} runs one game tick.
 */
public class MinecraftServer {
    private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private final LootTableManager lootTableManager = new LootTableManager();
    private int tickCounter;

    public MinecraftServer() {
        for (RegistryKey<World> key : List.of(World.field_234918_g_, World.field_234919_h_, World.field_234920_i_)) {
            worlds.put(key, new ServerWorld(this, key));
        }
    }

    public ServerWorld func_71218_a(RegistryKey<World> dimension) {
        return worlds.get(dimension);
    }

    public Iterable<ServerWorld> func_212370_w() {
        return new ArrayList<>(worlds.values());
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public Commands func_195571_aL() {
        return commands;
    }

    /** getCommandSource: the server itself, permission level 4. */
    public CommandSource func_195573_aM() {
        return new CommandSource(this, null, 4);
    }

    public LootTableManager func_200249_aQ() {
        return lootTableManager;
    }

    /** getTickCounter: the game ticks run so far. */
    public int func_71259_af() {
        return tickCounter;
    }

    /** One game tick: ServerTickEvent START, each world between WorldTickEvent START/END, ServerTickEvent END. */
    public void tick() {
        tickCounter++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerWorld world : func_212370_w()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, world));
            world.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, world));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
