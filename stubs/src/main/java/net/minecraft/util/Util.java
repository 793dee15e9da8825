// Plain stand-in for net.minecraft.util.Util, written for this project.
package net.minecraft.util;

public class Util {
}
