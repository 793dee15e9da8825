// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.awa.RelaxHourProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.awa;

public class RelaxHourProjectile {
}
