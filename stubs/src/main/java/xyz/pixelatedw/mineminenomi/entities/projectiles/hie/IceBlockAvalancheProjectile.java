// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.hie.IceBlockAvalancheProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.hie;

public class IceBlockAvalancheProjectile {
}
