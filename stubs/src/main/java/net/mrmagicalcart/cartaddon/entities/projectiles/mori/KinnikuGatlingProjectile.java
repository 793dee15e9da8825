// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.mori.KinnikuGatlingProjectile, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.mori;

public class KinnikuGatlingProjectile {
}
