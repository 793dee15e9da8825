// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.ito.TamaitoProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.ito;

public class TamaitoProjectile {
}
