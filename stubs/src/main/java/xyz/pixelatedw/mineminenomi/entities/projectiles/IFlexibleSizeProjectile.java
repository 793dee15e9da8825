// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles;

public interface IFlexibleSizeProjectile {
}
