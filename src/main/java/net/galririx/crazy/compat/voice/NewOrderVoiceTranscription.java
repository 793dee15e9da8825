/*
 * Collects decoded microphone audio from players who have the NewOrder passive ability, buffers
 * the loud chunks for each player, and once they pause, hands the joined samples to one background
 * thread for speech-to-text. Transcripts come back through a concurrent queue and are handled on
 * the overworld END tick: they are cleaned, corrected for mishearings, checked for the wake
 * phrase, normalized and passed to NewOrder.handleNewOrderInput. Per-player tick countdowns for
 * cooldown, wake arming and duplicate blocking are decremented in that same handler before any
 * transcript or buffer is processed. While a player's audio is being transcribed, new audio from
 * them is dropped.
 */
package net.galririx.crazy.compat.voice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.galririx.crazy.abilities.ruru.NewOrder;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

@Mod.EventBusSubscriber(modid = "crazyfruits")
public class NewOrderVoiceTranscription {

    /**
     * Samples per second assumed for the decoded PCM; passed to the transcriber and used to derive
     * the upper length limit.
     */
    private static final int SAMPLE_RATE = 48000;

    /**
     * Counted per game tick. 44 ticks is 2.2 seconds at 20 ticks per second, with no voice-like
     * chunk arriving.
     */
    private static final int END_OF_SPEECH_TICKS = 44;

    /**
     * At 48000 samples per second this is a third of a second; shorter buffers are discarded when
     * the pause is reached.
     */
    private static final int MIN_SAMPLES_TO_TRANSCRIBE = 16000;
    /**
     * 48000 * 9 = 432000 samples, nine seconds; crossing it in add clears the whole buffer.
     */
    private static final int MAX_SAMPLES_TO_TRANSCRIBE = SAMPLE_RATE * 9;

    /**
     * Ticks after an accepted order during which acceptAudio ignores that player's audio.
     */
    private static final int VOICE_ORDER_COOLDOWN_TICKS = 45;

    /**
     * A chunk must reach both this RMS and MIN_CHUNK_PEAK to be buffered, and the buffer's average
     * RMS is checked against this value again before transcription.
     */
    private static final double MIN_CHUNK_RMS = 180.0D;
    private static final int MIN_CHUNK_PEAK = 650;
    /**
     * A buffer needs at least this many accepted chunks to be transcribed.
     */
    private static final int MIN_VOICE_CHUNKS = 3;

    /**
     * Ticks during which the same order text from the same player is rejected.
     */
    private static final int DUPLICATE_BLOCK_TICKS = 80;

    /**
     * 120 ticks is six seconds at 20 ticks per second, the window after a bare wake phrase in
     * which the next transcript is treated as an order.
     */
    private static final int WAKE_ARMED_TICKS = 120;

    /**
     * When true, each transcript that gets past cleanup is echoed to the player before
     * normalization.
     */
    private static final boolean SHOW_RAW_TRANSCRIPT = true;
    private static final boolean SHOW_IGNORED_TRANSCRIPTS = false;

    /**
     * Audio gathered since the last pause; an entry is removed once it is handed off or discarded.
     */
    private static final Map<UUID, VoiceBuffer> BUFFERS = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> COOLDOWNS = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> WAKE_ARMED = new ConcurrentHashMap<>();
    private static final Map<UUID, LastTranscript> LAST_TRANSCRIPTS = new ConcurrentHashMap<>();
    /**
     * Marks players whose audio is queued or running on the worker; the worker removes the mark
     * when it finishes.
     */
    private static final Map<UUID, Boolean> TRANSCRIBING = new ConcurrentHashMap<>();

    /**
     * Carries transcripts from the worker thread back to the tick thread.
     */
    private static final ConcurrentLinkedQueue<PendingTranscript> PENDING_TRANSCRIPTS = new ConcurrentLinkedQueue<>();

    /**
     * A single thread runs transcriptions one at a time in submission order; as a daemon thread it
     * does not keep the JVM running.
     */
    private static final ExecutorService STT_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Crimszs-NewOrder-STT");
        thread.setDaemon(true);
        return thread;
    });

    private static class PendingTranscript {
        final UUID playerId;
        final String transcript;

        PendingTranscript(UUID playerId, String transcript) {
            this.playerId = playerId;
            this.transcript = transcript;
        }
    }

    /**
     * Lowercased text of the last accepted order and the ticks left before an identical order is
     * allowed again.
     */
    private static class LastTranscript {
        String text;
        int ticks;

        LastTranscript(String text, int ticks) {
            this.text = text;
            this.ticks = ticks;
        }
    }

    private static class VoiceBuffer {
        final UUID playerId;
        final List<short[]> chunks = new ArrayList<>();

        int ticksSinceLastAudio = 0;
        int sampleCount = 0;

        /**
         * Counts every added chunk; acceptAudio only adds voice-like chunks, so this matches
         * chunks.size() until clear.
         */
        int voiceChunks = 0;
        double totalRms = 0.0D;
        int loudestPeak = 0;

        VoiceBuffer(UUID playerId) {
            this.playerId = playerId;
        }

        /**
         * Receives the statistics computed in acceptAudio so they are not computed twice. If each
         * chunk held 960 samples, the 451st chunk would bring the total to 432960, which exceeds
         * 432000 and empties the buffer.
         */
        void add(short[] pcm, double rms, int peak) {
            if (pcm == null || pcm.length <= 0) {
                return;
            }

            chunks.add(pcm);
            sampleCount += pcm.length;

            voiceChunks++;
            totalRms += rms;

            if (peak > loudestPeak) {
                loudestPeak = peak;
            }

            ticksSinceLastAudio = 0;

            // Overly long recordings are discarded instead of transcribed
            if (sampleCount > MAX_SAMPLES_TO_TRANSCRIBE) {
                // The buffer stays in BUFFERS, so chunks arriving afterwards start a new
                // recording.
                clear();
            }
        }

        /**
         * Example: 20 chunks of 960 samples give 19200 samples, which passes the length check; the
         * buffer then also needs a peak of at least 650 and an average RMS of at least 180.
         */
        boolean isGoodEnoughToTranscribe() {
            if (sampleCount < MIN_SAMPLES_TO_TRANSCRIBE) {
                return false;
            }

            if (voiceChunks < MIN_VOICE_CHUNKS) {
                return false;
            }

            if (loudestPeak < MIN_CHUNK_PEAK) {
                return false;
            }

            double avgRms = voiceChunks <= 0 ? 0.0D : totalRms / voiceChunks;
            return avgRms >= MIN_CHUNK_RMS;
        }

        /**
         * Relies on sampleCount equalling the sum of chunk lengths, which add and clear keep true.
         */
        short[] flatten() {
            short[] out = new short[sampleCount];

            int index = 0;
            for (short[] chunk : chunks) {
                System.arraycopy(chunk, 0, out, index, chunk.length);
                index += chunk.length;
            }

            return out;
        }

        void clear() {
            chunks.clear();
            sampleCount = 0;
            voiceChunks = 0;
            totalRms = 0.0D;
            loudestPeak = 0;
            ticksSinceLastAudio = 0;
        }
    }

    /**
     * Runs once per decoded packet. Chunks that are too quiet are dropped without resetting
     * ticksSinceLastAudio, so silence counts toward the pause.
     */
    public static void acceptAudio(ServerPlayerEntity player, short[] pcm) {
        if (player == null || player.field_70170_p == null || player.field_70170_p.field_72995_K) {
            return;
        }

        if (!hasNewOrder(player)) {
            return;
        }

        UUID id = player.func_110124_au();

        if (COOLDOWNS.getOrDefault(id, 0) > 0) {
            return;
        }

        // Audio is dropped, not buffered, until the worker clears this player's mark.
        if (TRANSCRIBING.containsKey(id)) {
            return;
        }

        if (pcm == null || pcm.length <= 0) {
            return;
        }

        AudioStats stats = getAudioStats(pcm);

        if (!stats.isVoiceLike()) {
            return;
        }

        // The first voice-like chunk creates the player's buffer.
        BUFFERS.computeIfAbsent(id, VoiceBuffer::new).add(pcm, stats.rms, stats.peak);
    }

    /**
     * Runs for the END phase of the overworld only, so the shared counters advance once per game
     * tick.
     */
    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        if (!(event.world instanceof ServerWorld) || event.world.func_234923_W_() != World.field_234918_g_) {
            return;
        }

        ServerWorld world = (ServerWorld) event.world;

        // Countdowns run before processing, so a value set later in this tick is first decremented
        // on the next tick.
        tickCooldowns();
        tickWakeArmed();
        tickLastTranscripts();

        processPendingTranscripts(world);
        processVoiceBuffers(world);
    }

    private static void processVoiceBuffers(ServerWorld world) {
        if (BUFFERS.isEmpty()) {
            return;
        }

        Iterator<Map.Entry<UUID, VoiceBuffer>> iterator = BUFFERS.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, VoiceBuffer> entry = iterator.next();
            UUID playerId = entry.getKey();
            VoiceBuffer buffer = entry.getValue();

            // Resolves the buffer's player from its UUID through the server's player list.
            ServerPlayerEntity player = world.func_73046_m().func_184103_al().func_177451_a(playerId);

            // If the player is gone, dead or no longer has the ability, their buffered audio is
            // discarded.
            if (player == null || !player.func_70089_S() || !hasNewOrder(player)) {
                iterator.remove();
                continue;
            }

            // add resets this to 0 whenever a voice-like chunk arrives, so it counts ticks since
            // the last speech.
            buffer.ticksSinceLastAudio++;

            // Wait for a pause in speech before transcribing
            if (buffer.ticksSinceLastAudio < END_OF_SPEECH_TICKS) {
                continue;
            }

            if (!buffer.isGoodEnoughToTranscribe()) {
                buffer.clear();
                iterator.remove();
                continue;
            }

            // putIfAbsent sets the in-flight mark atomically; if a mark already exists, this audio
            // is discarded.
            if (TRANSCRIBING.putIfAbsent(playerId, true) != null) {
                buffer.clear();
                iterator.remove();
                continue;
            }

            // Flatten must happen before clear, because clear empties the chunk list.
            short[] audio = buffer.flatten();

            buffer.clear();
            iterator.remove();

            // Exceptions from transcription are swallowed and blank results are not queued. The
            // finally block always clears the in-flight mark, so a failure still lets the player
            // be heard again.
            STT_EXECUTOR.submit(() -> {
                try {
                    String transcript = NewOrderSpeechToText.transcribe(audio, SAMPLE_RATE);

                    if (transcript != null && !transcript.trim().isEmpty()) {
                        PENDING_TRANSCRIPTS.add(new PendingTranscript(playerId, transcript));
                    }
                } catch (Throwable ignored) {
                } finally {
                    TRANSCRIBING.remove(playerId);
                }
            });
        }
    }

    private static void processPendingTranscripts(ServerWorld world) {
        PendingTranscript pending;

        // Drains every transcript queued since the last tick.
        while ((pending = PENDING_TRANSCRIPTS.poll()) != null) {
            ServerPlayerEntity player = world.func_73046_m().func_184103_al().func_177451_a(pending.playerId);

            if (player == null || !player.func_70089_S() || !hasNewOrder(player)) {
                continue;
            }

            // Example: "New order, attack!" becomes "New order, attack", and fixRawTranscript then
            // gives "new order, attack".
            String rawTranscript = cleanupTranscript(pending.transcript);

            if (rawTranscript.isEmpty()) {
                continue;
            }

            rawTranscript = fixRawTranscript(rawTranscript);

            UUID playerId = player.func_110124_au();

            // Saying only the wake word arms the next transcript as an order
            if (isOnlyWakeWord(rawTranscript)) {
                WAKE_ARMED.put(playerId, WAKE_ARMED_TICKS);

                if (SHOW_RAW_TRANSCRIPT) {
                    player.func_146105_b(
                            new StringTextComponent("Voice raw: \"" + rawTranscript + "\""),
                            false
                    );
                }

                // A bare wake phrase sets no cooldown and no duplicate record.
                continue;
            }

            boolean wakeArmed = WAKE_ARMED.getOrDefault(playerId, 0) > 0;
            String transcriptForRule = rawTranscript;

            // When armed, "attack the creeper" becomes "new order attack the creeper", so the
            // normalizer sees the same form as a full spoken command.
            if (wakeArmed && !containsWakeWord(rawTranscript)) {
                transcriptForRule = "new order " + rawTranscript;
            }

            if (SHOW_RAW_TRANSCRIPT) {
                player.func_146105_b(
                        new StringTextComponent("Voice raw: \"" + transcriptForRule + "\""),
                        false
                );
            }

            // A null or empty result means the transcript holds no order.
            String orderText = NewOrderVoiceCommandNormalizer.normalize(transcriptForRule);

            // A rejected transcript leaves the wake arming in place for the next attempt.
            if (orderText == null || orderText.isEmpty() || isDuplicate(player.func_110124_au(), orderText)) {
                continue;
            }

            // Arming is consumed only when an order is actually issued.
            WAKE_ARMED.remove(playerId);

            // Stored in lowercase so that isDuplicate can compare it to later orders regardless of
            // case.
            LAST_TRANSCRIPTS.put(
                    player.func_110124_au(),
                    new LastTranscript(orderText.toLowerCase(Locale.ROOT), DUPLICATE_BLOCK_TICKS)
            );

            player.func_146105_b(
                    new StringTextComponent("New Order heard: \"" + orderText + "\""),
                    true
            );

            NewOrder.handleNewOrderInput(player, orderText);

            COOLDOWNS.put(player.func_110124_au(), VOICE_ORDER_COOLDOWN_TICKS);
        }
    }

    /**
     * Requires an exact match after lowercasing and trimming, so any extra word makes this false.
     */
    private static boolean isOnlyWakeWord(String text) {
        String lower = text.toLowerCase(Locale.ROOT).trim();

        return lower.equals("new order")
                || lower.equals("no order")
                || lower.equals("new older")
                || lower.equals("new border")
                || lower.equals("new owner");
    }

    /**
     * This is a substring test, so "renew order" also counts as containing the wake phrase.
     */
    private static boolean containsWakeWord(String text) {
        String lower = text.toLowerCase(Locale.ROOT);

        return lower.contains("new order")
                || lower.contains("no order")
                || lower.contains("new older")
                || lower.contains("new border")
                || lower.contains("new owner");
    }

    // Maps common speech recognition mishearings onto the expected words
    private static String fixRawTranscript(String text) {
        String s = text.toLowerCase(Locale.ROOT).trim();

        s = s.replace("new older", "new order");
        s = s.replace("new border", "new order");
        s = s.replace("new owner", "new order");
        s = s.replace("no order", "new order");

        s = s.replace("keeper", "creeper");
        s = s.replace("creature", "creeper");
        s = s.replace("hague", "creeper");
        // "hague" is replaced before "ague", so it becomes "creeper" and not "hcreeper".
        s = s.replace("ague", "creeper");

        s = s.replace("marine ground", "marine grunt");
        s = s.replace("marine grant", "marine grunt");
        s = s.replace("marine front", "marine grunt");
        s = s.replace("marina grunt", "marine grunt");
        s = s.replace("marines grunt", "marine grunt");

        return s.trim();
    }

    /**
     * Example: a cooldown of 45 falls to 44 on the next tick and is removed on the tick it reaches
     * 0.
     */
    private static void tickCooldowns() {
        if (COOLDOWNS.isEmpty()) {
            return;
        }

        Iterator<Map.Entry<UUID, Integer>> iterator = COOLDOWNS.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, Integer> entry = iterator.next();
            int value = entry.getValue() - 1;

            if (value <= 0) {
                iterator.remove();
            } else {
                entry.setValue(value);
            }
        }
    }

    private static void tickWakeArmed() {
        if (WAKE_ARMED.isEmpty()) {
            return;
        }

        Iterator<Map.Entry<UUID, Integer>> iterator = WAKE_ARMED.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, Integer> entry = iterator.next();
            int value = entry.getValue() - 1;

            if (value <= 0) {
                iterator.remove();
            } else {
                entry.setValue(value);
            }
        }
    }

    /**
     * Decrements the stored object in place instead of replacing the map entry.
     */
    private static void tickLastTranscripts() {
        if (LAST_TRANSCRIPTS.isEmpty()) {
            return;
        }

        Iterator<Map.Entry<UUID, LastTranscript>> iterator = LAST_TRANSCRIPTS.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, LastTranscript> entry = iterator.next();
            LastTranscript last = entry.getValue();

            last.ticks--;

            if (last.ticks <= 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Compares the trimmed, lowercased order with the stored text; it returns false when nothing
     * is stored.
     */
    private static boolean isDuplicate(UUID playerId, String orderText) {
        LastTranscript last = LAST_TRANSCRIPTS.get(playerId);

        if (last == null || last.text == null) {
            return false;
        }

        String now = orderText.toLowerCase(Locale.ROOT).trim();
        return now.equals(last.text);
    }

    private static boolean hasNewOrder(PlayerEntity player) {
        IAbilityData data = AbilityDataCapability.get(player);
        return data != null && data.hasPassiveAbility(NewOrder.INSTANCE);
    }

    /**
     * Example: "  Hello.  world! " is trimmed, loses "." and "!", and has its double space
     * collapsed, giving "Hello world".
     */
    private static String cleanupTranscript(String transcript) {
        String s = transcript.trim();

        s = s.replace("\"", "");
        s = s.replace("'", "");
        s = s.replace(".", "");
        s = s.replace("!", "");
        s = s.replace("?", "");

        // One replace pass is not enough: for three spaces it leaves two, so the loop repeats
        // until no double space is left.
        while (s.contains("  ")) {
            s = s.replace("  ", " ");
        }

        return s.trim();
    }

    /**
     * Example: samples {300, -400} give a sum of squares of 250000, a mean of 125000, an RMS of
     * about 353.6 and a peak of 400, which is not voice-like because 400 < 650.
     */
    private static AudioStats getAudioStats(short[] pcm) {
        if (pcm == null || pcm.length <= 0) {
            return new AudioStats(0.0D, 0);
        }

        long sumSquares = 0L;
        int peak = 0;

        for (short sample : pcm) {
            int value = sample;
            // The sample is widened to int first, so -32768 gives 32768 without overflow.
            int abs = Math.abs(value);

            if (abs > peak) {
                peak = abs;
            }

            // Each square can reach about 1.07e9, so the sum is kept in a long to avoid int
            // overflow.
            sumSquares += (long) value * (long) value;
        }

        double meanSquares = (double) sumSquares / (double) pcm.length;
        double rms = Math.sqrt(meanSquares);

        return new AudioStats(rms, peak);
    }

    private static class AudioStats {
        final double rms;
        final int peak;

        AudioStats(double rms, int peak) {
            this.rms = rms;
            this.peak = peak;
        }

        boolean isVoiceLike() {
            return rms >= MIN_CHUNK_RMS && peak >= MIN_CHUNK_PEAK;
        }
    }
}
