// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.gura.GekishinProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.gura;

public class GekishinProjectile {
}
