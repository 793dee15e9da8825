// Plain stand-in for net.minecraft.world.IWorld, written for this project.
package net.minecraft.world;

public interface IWorld {
}
