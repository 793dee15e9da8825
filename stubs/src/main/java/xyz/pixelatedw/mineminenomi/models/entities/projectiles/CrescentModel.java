// Plain stand-in for xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel, written for this project.
package xyz.pixelatedw.mineminenomi.models.entities.projectiles;

public class CrescentModel {
}
