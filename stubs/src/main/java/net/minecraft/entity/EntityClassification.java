// Plain stand-in for net.minecraft.entity.EntityClassification, written for this project.
package net.minecraft.entity;

public class EntityClassification {
}
