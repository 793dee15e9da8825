// The start, written for this project: one short example that does the game's part. It loads the
// mods through the stand-in loader, starts a stand-in server with one world, puts a player in it
// with a zombie in front, gives the player the named fruit, uses the named ability as a key press
// would, runs game ticks and prints what happened.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class Start {
    public static void main(String[] args) {
        if (args.length < 2) {
            System.out.println("usage: Start \"<fruit name>\" \"<ability name>\" [ticks]");
            System.exit(2);
        }
        int ticks = args.length > 2 ? Integer.parseInt(args[2]) : 60;
        ModLoader.load();
        MinecraftServer server = ModLoader.startServer();
        ServerPlayerEntity player = ModLoader.join(server, "Player", 0.5, 0.5);
        ServerWorld world = (ServerWorld) player.field_70170_p;
        LivingEntity mob = EntityType.field_200725_aD.func_200721_a(world);
        mob.func_70107_b(0.5, 64, 4.5);
        world.func_217376_c(mob);

        AkumaNoMiItem fruit = null;
        for (Item item : ForgeRegistries.ITEMS.getValues())
            if (item instanceof AkumaNoMiItem && ((AkumaNoMiItem) item).getDevilFruitName().equalsIgnoreCase(args[0]))
                fruit = (AkumaNoMiItem) item;
        if (fruit == null) {
            System.out.println("no fruit named " + args[0]);
            System.exit(1);
        }
        fruit.func_77654_b(new ItemStack(fruit), world, player);
        IAbility ability = null;
        for (AbilityCore<?> core : fruit.getAbilities())
            if (core != null && core.getName().equalsIgnoreCase(args[1]))
                ability = AbilityDataCapability.get(player).getEquippedOrPassiveAbility(core);
        if (ability == null) {
            System.out.println(fruit.getDevilFruitName() + " has no ability named " + args[1]);
            System.exit(1);
        }

        System.out.println("Player ate " + fruit.getDevilFruitName() + " and uses " + ability.getCore().getName());
        Map<Entity, String> before = new HashMap<>();
        for (Entity e : world.loadedEntities())
            before.put(e, describe(e));
        int sounds = world.playedSounds.size(), particles = world.spawnedParticles.size();
        ability.use(player);
        for (int i = 0; i < ticks; i++)
            server.tick();

        System.out.println("after " + ticks + " ticks:");
        for (Map.Entry<Entity, String> e : before.entrySet())
            System.out.println("  " + e.getValue() + "\n    -> " + describe(e.getKey()));
        for (Entity e : new ArrayList<>(world.loadedEntities()))
            if (!before.containsKey(e))
                System.out.println("  new: " + describe(e));
        List<String> blocks = new ArrayList<>();
        world.placedBlocks.values().forEach(b -> blocks.add(b.toString()));
        print("blocks changed", blocks);
        System.out.println("messages: " + player.receivedMessages);
        print("sounds", world.playedSounds.subList(sounds, world.playedSounds.size()));
        print("particles", world.spawnedParticles.subList(particles, world.spawnedParticles.size()));
        System.exit(0);
    }

    private static String describe(Entity e) {
        String s = String.format("%s #%d at (%.1f, %.1f, %.1f)", e.getClass().getSimpleName(), e.func_145782_y(), e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_());
        if (!e.func_70089_S())
            s += " removed";
        if (e instanceof LivingEntity) {
            LivingEntity l = (LivingEntity) e;
            s += String.format(" health %.1f/%.1f effects %s", l.func_110143_aJ(), l.func_110138_aP(), l.func_70651_bq());
        }
        return s;
    }

    private static void print(String what, List<String> lines) {
        Map<String, Integer> counts = new HashMap<>();
        for (String line : lines)
            counts.merge(line, 1, Integer::sum);
        System.out.println(what + ": " + counts);
    }
}
