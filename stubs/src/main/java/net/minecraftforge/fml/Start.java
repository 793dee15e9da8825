// The start, written for this project: one short example that does the game's part. It loads the
// mods through the stand-in loader, starts a stand-in server with one world, puts a player in it
// with a zombie in front, gives the player the named fruit, enters what the player types or says,
// uses the named ability as a key press would, runs game ticks and prints what happened.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import de.maxhenkel.voicechat.Voicechat;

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
    /**
     * Arguments: fruit, ability, then optionally the tick count (a number), then what the player
     * enters after eating the fruit: "/..." a command typed at the server console, "....wav" a
     * recording spoken into the microphone while the ticks run, anything else a chat line.
     */
    public static void main(String[] args) throws IOException, UnsupportedAudioFileException, InterruptedException {
        if (args.length < 2) {
            System.out.println("usage: Start \"<fruit name>\" \"<ability name>\" [ticks] [\"/command\" | \"chat line\" | recording.wav]...");
            System.exit(2);
        }
        boolean counted = args.length > 2 && args[2].matches("\\d+");
        int ticks = counted ? Integer.parseInt(args[2]) : 60;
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
        boolean spoken = false;
        for (int i = counted ? 3 : 2; i < args.length; i++) {
            System.out.println("> " + args[i]);
            if (args[i].toLowerCase(Locale.ROOT).endsWith(".wav")) {
                Voicechat.speak(player, recording(new File(args[i])));
                spoken = true;
            } else if (args[i].startsWith("/")) {
                server.func_195571_aL().func_197059_a(server.func_195573_aM(), args[i]);
            } else {
                player.field_71135_a.chat(args[i]);
            }
        }
        ability.use(player);
        // From the first spoken word on, the ticks keep the game's pace: the speech-to-text script
        // answers on its own thread in real time.
        long next = System.nanoTime();
        for (int i = 0; i < ticks; i++) {
            server.tick();
            if (spoken) {
                next += 50_000_000L;
                Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000L));
            }
        }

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

    /** The recording as a microphone hears it: 16-bit samples, 48 kHz, mono. */
    private static short[] recording(File wav) throws IOException, UnsupportedAudioFileException {
        AudioInputStream in = AudioSystem.getAudioInputStream(wav);
        AudioFormat format = in.getFormat();
        int channels = format.getChannels();
        AudioFormat pcm = new AudioFormat(format.getSampleRate(), 16, channels, true, false);
        byte[] bytes = AudioSystem.getAudioInputStream(pcm, in).readAllBytes();
        int frames = bytes.length / 2 / channels;
        short[] samples = new short[(int) (frames * 48000L / (long) format.getSampleRate())];
        for (int i = 0; i < samples.length; i++) {
            int frame = (int) ((long) i * frames / samples.length), sum = 0;
            for (int c = 0; c < channels; c++) {
                int at = (frame * channels + c) * 2;
                sum += (short) (bytes[at] & 0xff | bytes[at + 1] << 8);
            }
            samples[i] = (short) (sum / channels);
        }
        return samples;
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
