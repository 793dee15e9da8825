// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.moku.MokuProjectiles, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.moku;

public class MokuProjectiles {
}
