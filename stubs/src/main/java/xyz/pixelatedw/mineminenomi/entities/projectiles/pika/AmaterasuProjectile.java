// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.pika.AmaterasuProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.pika;

public class AmaterasuProjectile {
}
