// Plain stand-in for com.mojang.blaze3d.systems.RenderSystem, written for this project.
package com.mojang.blaze3d.systems;

/** Holds the render state the code sets: blending on/off, its function and the shader colour. */
public class RenderSystem {
    private static boolean blend;
    private static String blendFunc = "ONE, ZERO";
    private static final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
        blendFunc = "SRC_ALPHA, ONE_MINUS_SRC_ALPHA";
    }

    public static void color4f(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }

    public static boolean isBlendEnabled() {
        return blend;
    }

    public static String getBlendFunc() {
        return blendFunc;
    }

    public static float[] getColor() {
        return color.clone();
    }
}
