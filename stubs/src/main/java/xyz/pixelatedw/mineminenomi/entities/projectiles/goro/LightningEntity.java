// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.goro;

public class LightningEntity {
}
