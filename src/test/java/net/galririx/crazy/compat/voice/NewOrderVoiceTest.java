/*
 * Tests the spoken New Order path end to end and its two helpers. A sine tone is fed through
 * Voicechat.speak. A shell script written into the config folder plays the speech-to-text engine,
 * and its printed reply is normalized into an order. The order's effect shows as the mob losing
 * health. setUp records whether the folder already existed and cleanUp uses that flag, so the two
 * must run as a pair around every test. The last tests call NewOrderSpeechToText.transcribe and
 * NewOrderVoiceCommandNormalizer.normalize directly.
 */
package net.galririx.crazy.compat.voice;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import de.maxhenkel.voicechat.Voicechat;
import net.galririx.crazy.ModTest;
import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NewOrderVoiceTest extends ModTest {
    /**
     * The folder that transcribe reads its script from, inside the game's config directory.
     */
    private final File folder = new File(FMLPaths.CONFIGDIR.get().toFile(), "crimszsaddon/new_order_voice");
    /**
     * Set in setUp. If the folder was already there, cleanUp removes only the script, not the
     * whole folder.
     */
    private boolean folderExisted;

    @BeforeEach
    void setUp() throws Exception {
        folderExisted = folder.exists();
        folder.mkdirs();
        // With 500 maximum and current health, any hurt shows as health below 500 and leaves
        // plenty to spare.
        mob.func_110148_a(Attributes.field_233818_a_).func_111128_a(500);
        mob.func_70606_j(500);
        ticks(1);
    }

    @AfterEach
    void cleanUp() throws Exception {
        File target = folderExisted ? new File(folder, "new_order_stt.sh") : folder;
        if (target.exists())
            try (Stream<java.nio.file.Path> files = Files.walk(target.toPath())) {
                // Paths are deleted in reverse sorted order, so files inside a directory go before
                // the directory itself.
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        new File(folder, "armed").delete();
        new File(folder, "new_order_stt.bat").delete();
        folder.getParentFile().delete(); // only when empty
    }

    private void script(String body) throws Exception {
        // Each call replaces the script, and the shebang line makes it runnable as sh.
        Files.writeString(new File(folder, "new_order_stt.sh").toPath(), "#!/bin/sh\n" + body + "\n");
    }

    /** The player speaks a half-second tone into the voice chat's microphone. */
    private void speak(int loudness) {
        // 24000 samples at 48000 Hz is half a second. Each sample is sin(i·2π·220/48000) scaled by
        // loudness, so loudness 8000 peaks at ±8000 and 100 at only ±100.
        short[] pcm = new short[24000];
        for (int i = 0; i < pcm.length; i++)
            pcm[i] = (short) (Math.sin(i * 2 * Math.PI * 220 / 48000) * loudness);
        Voicechat.speak(player, pcm);
    }

    /** Runs ticks until the mob is hurt, or about four seconds of hearing and transcription have passed. */
    private boolean tickUntilMobHurt() throws Exception {
        return tickUntil(() -> mob.func_110143_aJ() < 500);
    }

    private boolean tickUntil(BooleanSupplier done) throws Exception {
        // The first 21 passes run without pausing. The other 379 sleep 10 ms each, about 3.8 s,
        // giving the background transcription time to finish.
        for (int i = 0; i < 400; i++) {
            ticks(1);
            if (done.getAsBoolean())
                return true;
            if (i > 20)
                Thread.sleep(10);
        }
        return false;
    }

    @Test
    void spokenOrderIsTranscribedAndEnforced() throws Exception {
        eat(CrazyAbilities.RURU_RURU_NO_MI);
        // The script prints a loading line and then a misheard sentence. The expected message
        // shows that only the last line is used and that "New older" still becomes a proper order.
        script("echo 'loading model...'\necho 'New older, make the zombie explode!'");
        speak(8000);
        assertTrue(tickUntilMobHurt());
        assertTrue(player.receivedMessages.contains("New Order heard: \"new order, zombie will explode\""), player.receivedMessages.toString());
    }

    @Test
    void aScriptThatPrintsMuchBeforeTheSentenceIsStillHeard() throws Exception {
        eat(CrazyAbilities.RURU_RURU_NO_MI);
        // 200000 dots and a newline are printed before the sentence, so the reader must drain a
        // large output and still take its last line.
        script("head -c 200000 /dev/zero | tr '\\0' .\necho\necho 'new order, the zombie will explode'");
        speak(8000);
        assertTrue(tickUntilMobHurt(), player.receivedMessages.toString());
    }

    @Test
    void silenceAndPlayersWithoutTheFruitAreNotHeard() throws Exception {
        script("echo 'new order, the zombie will explode'");
        speak(8000);
        // Until the fruit is eaten, speech is ignored even though the script would answer.
        assertFalse(tickUntilMobHurt(), "without New Order");
        eat(CrazyAbilities.RURU_RURU_NO_MI);
        speak(100);
        assertFalse(tickUntilMobHurt(), "too quiet to be a voice");
        // No "Voice raw" message means the quiet tone was never passed to the script at all.
        assertTrue(player.receivedMessages.stream().noneMatch(m -> m.startsWith("Voice raw")));
    }

    @Test
    void wakeWordAloneArmsTheNextSentence() throws Exception {
        eat(CrazyAbilities.RURU_RURU_NO_MI);
        // The script's first run creates the armed file beside itself and prints "no order". Every
        // later run prints the order, so two utterances can be told apart.
        script("if [ -f \"$(dirname \"$0\")/armed\" ]; then echo 'the zombie will explode'; else touch \"$(dirname \"$0\")/armed\"; echo 'no order'; fi");
        speak(8000);
        assertTrue(tickUntil(() -> player.receivedMessages.contains("Voice raw: \"new order\"")), player.receivedMessages.toString());
        // The wake word alone is reported but hurts nobody.
        assertEquals(500, mob.func_110143_aJ());
        speak(8000);
        assertTrue(tickUntilMobHurt());
        // The second sentence is joined to the armed wake word, as the raw text shows.
        assertTrue(player.receivedMessages.contains("Voice raw: \"new order the zombie will explode\""), player.receivedMessages.toString());
    }

    @Test
    void speechToTextHandsTheScriptAWavAndReturnsItsLastLine() throws Exception {
        // With no script present transcribe returns "" and writes the README and an example .bat
        // into the folder.
        assertEquals("", NewOrderSpeechToText.transcribe(new short[100], 48000), "no script yet");
        assertTrue(new File(folder, "README.txt").exists() && new File(folder, "new_order_stt.example.bat").exists());

        script("echo first line\nwc -c < \"$1\" | tr -d ' '");
        // The script prints the byte count of the file passed as $1. That is 44 + 2·100 = 244: a
        // 44-byte WAV header plus two bytes per 16-bit sample. The "first line" output is ignored
        // because only the last line is returned.
        assertEquals(String.valueOf(44 + 2 * 100), NewOrderSpeechToText.transcribe(new short[100], 48000));
        try (Stream<java.nio.file.Path> files = Files.list(folder.toPath())) {
            assertTrue(files.noneMatch(p -> p.toString().endsWith(".wav")), "the recording is deleted");
        }
        // An empty recording returns "".
        assertEquals("", NewOrderSpeechToText.transcribe(new short[0], 48000));
    }

    @Test
    void aScriptThatCannotStartLeavesNoRecordingBehind() throws Exception {
        // Only a .bat with Windows line endings is written, no .sh. The test expects "" and no
        // .wav left behind.
        Files.writeString(new File(folder, "new_order_stt.bat").toPath(), "@echo off\r\necho new order, freeze\r\n");
        assertEquals("", NewOrderSpeechToText.transcribe(new short[100], 48000));
        try (Stream<java.nio.file.Path> files = Files.list(folder.toPath())) {
            assertTrue(files.noneMatch(p -> p.toString().endsWith(".wav")));
        }
    }

    @Test
    void normalizerTurnsFreeSpeechIntoOrders() {
        // Varied phrasings, including "make X explode", "Explode the target X" and "turn X into
        // Y", are rewritten into the fixed form "new order, X will ...".
        assertEquals("new order, doors will explode", NewOrderVoiceCommandNormalizer.normalize("make doors explode"));
        assertEquals("new order, zombie will explode", NewOrderVoiceCommandNormalizer.normalize("Explode the target zombie."));
        assertEquals("new order, dirt will become diamond block", NewOrderVoiceCommandNormalizer.normalize("new order: turn all dirt into diamond block"));
        // "New border" is still taken as the wake word, and "float" with "gravity" becomes the
        // lighter-gravity order.
        assertEquals("new order, gravity becomes lighter", NewOrderVoiceCommandNormalizer.normalize("New border, make me float, gravity"));
        assertEquals("new order, no one can breathe", NewOrderVoiceCommandNormalizer.normalize("I decree they can't breathe"));
        assertEquals("new order, i will get speed for 10 seconds", NewOrderVoiceCommandNormalizer.normalize("i will get speed for 10 seconds"));
        // The wake word alone, unrelated talk and null all give null, not an order.
        assertNull(NewOrderVoiceCommandNormalizer.normalize("new order"));
        assertNull(NewOrderVoiceCommandNormalizer.normalize("hello there"));
        assertNull(NewOrderVoiceCommandNormalizer.normalize(null));
    }

    @Test
    void terrainIsNotHeardAsRain() {
        // "terrain warp" must become the battlefield order and must not be read as a weather one.
        assertEquals("new order, the battlefield will distort", NewOrderVoiceCommandNormalizer.normalize("new order, make the terrain warp"));
    }

    @Test
    void explodingItemsOrAnIslandKeepsItsWords() {
        // The explode rule keeps the named target, "items" or "island", instead of dropping or
        // replacing it.
        assertEquals("new order, items will explode", NewOrderVoiceCommandNormalizer.normalize("explode items"));
        assertEquals("new order, island will explode", NewOrderVoiceCommandNormalizer.normalize("new order, explode island"));
    }
}
