// Plain stand-in for net.minecraftforge.fml.network.simple.SimpleChannel, written for this project.
package net.minecraftforge.fml.network.simple;

public class SimpleChannel {
}
