// Plain stand-in for net.minecraft.util.HandSide, written for this project.
package net.minecraft.util;

public enum HandSide {
    LEFT,
    RIGHT
}
