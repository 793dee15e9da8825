// Plain stand-in for net.minecraft.entity.projectile.ProjectileHelper, written for this project.
package net.minecraft.entity.projectile;

public class ProjectileHelper {
}
