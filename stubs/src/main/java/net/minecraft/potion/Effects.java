// Plain stand-in for net.minecraft.potion.Effects, written for this project.
package net.minecraft.potion;

public class Effects {
}
