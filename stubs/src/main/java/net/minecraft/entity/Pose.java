// Plain stand-in for net.minecraft.entity.Pose, written for this project.
package net.minecraft.entity;

public enum Pose {
    STANDING,
    FALL_FLYING,
    SLEEPING,
    SWIMMING,
    SPIN_ATTACK,
    CROUCHING,
    DYING
}
