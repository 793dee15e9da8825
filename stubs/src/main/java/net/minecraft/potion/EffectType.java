// Plain stand-in for net.minecraft.potion.EffectType, written for this project.
package net.minecraft.potion;

public enum EffectType {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL
}
