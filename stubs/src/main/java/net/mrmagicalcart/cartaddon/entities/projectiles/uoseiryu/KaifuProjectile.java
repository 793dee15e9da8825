// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.uoseiryu.KaifuProjectile, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.uoseiryu;

public class KaifuProjectile {
}
