// Plain stand-in for net.minecraft.entity.EntitySize, written for this project.
package net.minecraft.entity;

public class EntitySize {
}
