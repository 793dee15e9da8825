// Plain stand-in for net.minecraft.entity.Pose, written for this project.
package net.minecraft.entity;

public class Pose {
}
