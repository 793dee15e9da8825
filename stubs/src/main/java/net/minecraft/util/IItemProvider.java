// Plain stand-in for net.minecraft.util.IItemProvider, written for this project.
package net.minecraft.util;

public interface IItemProvider {
}
