// Plain stand-in for net.minecraftforge.fml.LogicalSide, written for this project.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT,
    SERVER
}
