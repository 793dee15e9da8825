// Plain stand-in for xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel, written for this project.
package xyz.pixelatedw.mineminenomi.models.entities.projectiles;

public class PillarModel {
}
