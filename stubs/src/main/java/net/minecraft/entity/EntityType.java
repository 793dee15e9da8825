// Plain stand-in for net.minecraft.entity.EntityType, written for this project.
package net.minecraft.entity;

public class EntityType<T> {
}
