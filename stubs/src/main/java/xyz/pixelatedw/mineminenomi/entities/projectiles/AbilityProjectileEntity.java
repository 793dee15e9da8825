// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles;

public class AbilityProjectileEntity {
}
