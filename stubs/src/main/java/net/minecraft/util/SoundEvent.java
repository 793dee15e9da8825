// Plain stand-in for net.minecraft.util.SoundEvent, written for this project.
package net.minecraft.util;

public class SoundEvent {
}
