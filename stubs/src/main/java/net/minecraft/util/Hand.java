// Plain stand-in for net.minecraft.util.Hand, written for this project.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND,
    OFF_HAND
}
