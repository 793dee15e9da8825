// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles;

// A projectile whose size can grow while it is being charged.
public interface IFlexibleSizeProjectile {
    float getSize();

    void increaseSize();
}
