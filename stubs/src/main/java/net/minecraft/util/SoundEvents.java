// Plain stand-in for net.minecraft.util.SoundEvents, written for this project.
package net.minecraft.util;

public class SoundEvents {
}
