/*
 * Turns 16-bit mono PCM audio into text by handing it to a user-supplied script in the config
 * folder and reading what that script prints. transcribe finds the script, writes the samples to a
 * temporary WAV file through writeWav and its little-endian helpers, and runs the script on that
 * file through runScript. It then deletes the file. runScript drains the process output on a
 * separate thread and keeps only the last printed line. When no script exists, setup notes and an
 * example script are written instead, and every failure path yields an empty string rather than an
 * exception.
 */
package net.galririx.crazy.compat.voice;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.minecraftforge.fml.loading.FMLPaths;

public class NewOrderSpeechToText {

    /**
     * Bounds both the wait for the script and the later wait for the output reader, so one call
     * can block for roughly twice this long.
     */
    private static final int TIMEOUT_SECONDS = 10;

    public static String transcribe(short[] pcm, int sampleRate) {
        // Null or empty audio returns before any folder, file or process work happens.
        if (pcm == null || pcm.length == 0) return "";

        try {
            File configDir = FMLPaths.CONFIGDIR.get().toFile();
            File folder = new File(configDir, "crimszsaddon/new_order_voice");
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // With no script present, the call returns empty after seeding the folder. This check
            // repeats on every call, but the writer skips files that already exist.
            File script = findScript(folder);
            if (script == null) {
                writeExampleFiles(folder);
                return "";
            }

            File wav = File.createTempFile("new_order_voice_", ".wav", folder);
            String result;
            try {
                writeWav(wav, pcm, sampleRate);
                result = runScript(script, wav);
            } finally {
                // The temporary WAV is deleted in finally, so it is removed whether the script
                // succeeds, times out or throws.
                wav.delete();
            }

            return result == null ? "" : result.trim();
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Names are checked in a fixed order, so when several scripts are present the .bat wins, then
     * .cmd, .sh and .py. The generated new_order_stt.example.bat matches none of these names, so
     * it is never run unless it is renamed.
     */
    private static File findScript(File folder) {
        File bat = new File(folder, "new_order_stt.bat");
        if (bat.exists()) return bat;

        File cmd = new File(folder, "new_order_stt.cmd");
        if (cmd.exists()) return cmd;

        File sh = new File(folder, "new_order_stt.sh");
        if (sh.exists()) return sh;

        File py = new File(folder, "new_order_stt.py");
        if (py.exists()) return py;

        return null;
    }

    private static String runScript(File script, File wav) throws Exception {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        ProcessBuilder builder;

        // A .py file runs through python. A .bat or .cmd file runs via "cmd /c" only when os.name
        // contains "win". A .sh file runs through bash. Anything else, including a .bat on a
        // non-Windows system, is started directly as an executable.
        if (script.getName().endsWith(".py")) {
            builder = new ProcessBuilder("python", script.getAbsolutePath(), wav.getAbsolutePath());
        } else if (os.contains("win") && (script.getName().endsWith(".bat") || script.getName().endsWith(".cmd"))) {
            builder = new ProcessBuilder("cmd", "/c", script.getAbsolutePath(), wav.getAbsolutePath());
        } else if (script.getName().endsWith(".sh")) {
            builder = new ProcessBuilder("bash", script.getAbsolutePath(), wav.getAbsolutePath());
        } else {
            builder = new ProcessBuilder(script.getAbsolutePath(), wav.getAbsolutePath());
        }

        // Merging stderr into stdout leaves one stream to drain, so error text can appear among
        // the output lines.
        builder.redirectErrorStream(true);
        Process process = builder.start();

        try (InputStream input = process.getInputStream()) {
            // The one-element array lets the lambda hand back its result, because locals captured
            // by a lambda must be effectively final.
            final byte[][] captured = new byte[1][];
            // Reading on a separate thread keeps the pipe drained while waitFor blocks, so a
            // script that prints a lot cannot stall on a full buffer. The thread is a daemon, so
            // it never keeps the JVM alive.
            Thread reader = new Thread(() -> {
                try {
                    captured[0] = readAll(input);
                } catch (Exception ignored) {
                }
            });
            reader.setDaemon(true);
            reader.start();

            boolean finished = process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (!finished) {
                // On timeout the process is killed and nothing is returned, even if it had already
                // printed output.
                process.destroyForcibly();
                return "";
            }

            reader.join(TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS));
            byte[] data = captured[0];
            if (data == null) return "";
            String output = new String(data, StandardCharsets.UTF_8).trim();

            // Only the last line is returned, so a script may log progress first. For example, the
            // output "loading model\nnew order, rain" yields "new order, rain".
            String[] lines = output.split("\\R");
            if (lines.length <= 0) return "";
            return lines[lines.length - 1].trim();
        }
    }

    /**
     * Copies 4 KB at a time until read returns -1, which happens once the process closes its
     * output.
     */
    private static byte[] readAll(InputStream input) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = input.read(buffer)) >= 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * Writes the 44-byte RIFF/WAVE header for uncompressed PCM, followed by the samples. For 16000
     * samples at 16000 Hz: byteRate = 16000*1*16/8 = 32000, blockAlign = 2, dataSize = 32000, and
     * chunkSize = 36 + 32000 = 32036. That is the file length minus the 8 bytes taken by "RIFF"
     * and the size field itself.
     */
    private static void writeWav(File file, short[] samples, int sampleRate) throws Exception {
        int channels = 1;
        int bitsPerSample = 16;
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        int blockAlign = channels * bitsPerSample / 8;
        int dataSize = samples.length * 2;
        int chunkSize = 36 + dataSize;

        try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(file.toPath()))) {
            writeString(out, "RIFF");
            writeLEInt(out, chunkSize);
            writeString(out, "WAVE");
            writeString(out, "fmt ");
            // A fmt chunk length of 16 and an audio format of 1 mark plain PCM.
            writeLEInt(out, 16);
            writeLEShort(out, (short) 1);
            writeLEShort(out, (short) channels);
            writeLEInt(out, sampleRate);
            writeLEInt(out, byteRate);
            writeLEShort(out, (short) blockAlign);
            writeLEShort(out, (short) bitsPerSample);
            writeString(out, "data");
            writeLEInt(out, dataSize);

            for (short sample : samples) {
                writeLEShort(out, sample);
            }
        }
    }

    private static void writeString(DataOutputStream out, String value) throws Exception {
        out.write(value.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * WAV fields are little-endian, while DataOutputStream.writeInt is big-endian, so the bytes go
     * out low byte first. write(int) keeps only the low 8 bits. For example, 32036 (0x7D24) is
     * written as 24 7D 00 00.
     */
    private static void writeLEInt(DataOutputStream out, int value) throws Exception {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
        out.write((value >> 16) & 0xff);
        out.write((value >> 24) & 0xff);
    }

    /**
     * The mask after the shift removes the sign extension, so -2 (0xFFFE) is written as FE FF.
     */
    private static void writeLEShort(DataOutputStream out, short value) throws Exception {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    /**
     * Each file is created only when absent, so user edits survive later calls. Write errors are
     * swallowed here because the caller returns empty either way.
     */
    private static void writeExampleFiles(File folder) {
        try {
            File readme = new File(folder, "README.txt");
            if (!readme.exists()) {
                String text =
                        "New Order Voice Setup\n\n"
                                + "Put one of these files in this folder:\n"
                                + "- new_order_stt.bat\n"
                                + "- new_order_stt.cmd\n"
                                + "- new_order_stt.sh\n"
                                + "- new_order_stt.py\n\n"
                                + "The script receives one argument: the WAV file path.\n"
                                + "It must print the recognized sentence to stdout.\n\n"
                                + "Example output:\n"
                                + "new order, gravity becomes lighter\n";
                Files.write(readme.toPath(), text.getBytes(StandardCharsets.UTF_8));
            }

            File example = new File(folder, "new_order_stt.example.bat");
            if (!example.exists()) {
                String bat =
                        "@echo off\r\n"
                                + "REM Replace this with Whisper/Vosk/etc.\r\n"
                                + "REM %1 is the WAV file path.\r\n"
                                + "echo new order, gravity becomes lighter\r\n";
                Files.write(example.toPath(), bat.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable ignored) {
        }
    }
}
