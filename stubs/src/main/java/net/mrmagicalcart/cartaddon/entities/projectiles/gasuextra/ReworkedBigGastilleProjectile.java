// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.gasuextra.ReworkedBigGastilleProjectile, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.gasuextra;

public class ReworkedBigGastilleProjectile {
}
