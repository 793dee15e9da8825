// Plain stand-in for net.minecraftforge.common.util.ITeleporter, written for this project.
package net.minecraftforge.common.util;

public interface ITeleporter {
}
