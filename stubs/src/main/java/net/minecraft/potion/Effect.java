// Plain stand-in for net.minecraft.potion.Effect, written for this project.
package net.minecraft.potion;

public class Effect {
}
