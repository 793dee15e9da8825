// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.mera.DaiEnkaiEnteiProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.mera;

public class DaiEnkaiEnteiProjectile {
}
