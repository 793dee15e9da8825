// Plain stand-in for net.minecraft.util.DamageSource, written for this project.
package net.minecraft.util;

public class DamageSource {
}
