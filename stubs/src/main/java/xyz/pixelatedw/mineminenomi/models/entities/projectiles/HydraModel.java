// Plain stand-in for xyz.pixelatedw.mineminenomi.models.entities.projectiles.HydraModel, written for this project.
package xyz.pixelatedw.mineminenomi.models.entities.projectiles;

public class HydraModel {
}
