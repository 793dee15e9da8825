// Plain stand-in for net.minecraft.entity.LivingEntity, written for this project.
package net.minecraft.entity;

public class LivingEntity {
}
