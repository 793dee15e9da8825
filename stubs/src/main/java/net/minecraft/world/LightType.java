// Plain stand-in for net.minecraft.world.LightType, written for this project.
package net.minecraft.world;

public enum LightType {
    SKY,
    BLOCK
}
