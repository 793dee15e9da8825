// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.nitoryu.MixedBumakiProjectile, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.nitoryu;

public class MixedBumakiProjectile {
}
