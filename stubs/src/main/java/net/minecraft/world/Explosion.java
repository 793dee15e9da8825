// Plain stand-in for net.minecraft.world.Explosion, written for this project.
package net.minecraft.world;

public class Explosion {
}
