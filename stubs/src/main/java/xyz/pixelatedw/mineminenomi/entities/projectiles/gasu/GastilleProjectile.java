// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.gasu.GastilleProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.gasu;

public class GastilleProjectile {
}
