// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.kage.TsunoTokagePillarEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.kage;

public class TsunoTokagePillarEntity {
}
