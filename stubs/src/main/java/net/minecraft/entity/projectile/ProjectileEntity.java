// Plain stand-in for net.minecraft.entity.projectile.ProjectileEntity, written for this project.
package net.minecraft.entity.projectile;

public class ProjectileEntity {
}
