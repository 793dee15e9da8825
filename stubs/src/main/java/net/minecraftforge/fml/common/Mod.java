// Plain stand-in for net.minecraftforge.fml.common.Mod, written for this project.
package net.minecraftforge.fml.common;

public class Mod {
}
