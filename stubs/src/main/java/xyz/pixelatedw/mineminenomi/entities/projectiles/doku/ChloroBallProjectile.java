// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.doku.ChloroBallProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.doku;

public class ChloroBallProjectile {
}
