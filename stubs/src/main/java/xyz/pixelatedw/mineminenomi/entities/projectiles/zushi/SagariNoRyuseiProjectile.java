// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.zushi.SagariNoRyuseiProjectile, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.zushi;

public class SagariNoRyuseiProjectile {
}
