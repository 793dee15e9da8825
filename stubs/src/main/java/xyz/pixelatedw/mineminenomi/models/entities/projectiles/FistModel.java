// Plain stand-in for xyz.pixelatedw.mineminenomi.models.entities.projectiles.FistModel, written for this project.
package xyz.pixelatedw.mineminenomi.models.entities.projectiles;

public class FistModel {
}
