// Plain stand-in for xyz.pixelatedw.mineminenomi.models.abilities.EntityArmModel, written for this project.
package xyz.pixelatedw.mineminenomi.models.abilities;

public class EntityArmModel {
}
