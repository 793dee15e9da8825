// Plain stand-in for net.minecraft.util.IndirectEntityDamageSource, written for this project.
package net.minecraft.util;

public class IndirectEntityDamageSource {
}
