// Plain stand-in for net.minecraft.entity.projectile.FireworkRocketEntity, written for this project.
package net.minecraft.entity.projectile;

public class FireworkRocketEntity {
}
