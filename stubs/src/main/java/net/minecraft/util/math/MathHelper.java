// Plain stand-in for net.minecraft.util.math.MathHelper, written for this project.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper {
    /**
     * Sine and cosine call Math directly, while the game reads them from a precomputed table, so
     * low bits can differ.
     */
    public static float func_76126_a(float v) { return (float) Math.sin(v); }
    public static float func_76134_b(float v) { return (float) Math.cos(v); }
    public static float func_76129_c(float v) { return (float) Math.sqrt(v); }
    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
    public static int func_76128_c(double v) { return (int) Math.floor(v); }
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }

    public static int func_76125_a(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double func_151237_a(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    public static int func_76136_a(Random rand, int min, int max) {
        return min >= max ? min : rand.nextInt(max - min + 1) + min;
    }

    public static double func_219803_d(double pct, double start, double end) {
        return start + pct * (end - start);
    }
}
