// Plain stand-in for net.minecraft.potion.EffectInstance, written for this project.
package net.minecraft.potion;

public class EffectInstance {
}
