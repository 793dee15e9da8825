// Plain stand-in for net.minecraft.entity.MobEntity, written for this project.
package net.minecraft.entity;

public class MobEntity {
}
