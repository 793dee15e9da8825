// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.pika.PikaProjectiles, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.pika;

public class PikaProjectiles {
}
