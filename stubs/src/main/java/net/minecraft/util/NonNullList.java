// Plain stand-in for net.minecraft.util.NonNullList, written for this project.
package net.minecraft.util;

public class NonNullList<T> {
}
