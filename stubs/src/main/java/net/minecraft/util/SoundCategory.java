// Plain stand-in for net.minecraft.util.SoundCategory, written for this project.
package net.minecraft.util;

public enum SoundCategory {
    BLOCKS,
    PLAYERS,
    WEATHER
}
