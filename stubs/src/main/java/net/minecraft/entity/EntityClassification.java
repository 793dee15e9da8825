// Plain stand-in for net.minecraft.entity.EntityClassification, written for this project.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER,
    CREATURE,
    AMBIENT,
    MISC
}
