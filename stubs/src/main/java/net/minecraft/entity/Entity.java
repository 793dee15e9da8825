// Plain stand-in for net.minecraft.entity.Entity, written for this project.
package net.minecraft.entity;

public class Entity {
}
