// Plain stand-in for net.minecraft.block.SoundType, written for this project.
package net.minecraft.block;

public class SoundType {
}
