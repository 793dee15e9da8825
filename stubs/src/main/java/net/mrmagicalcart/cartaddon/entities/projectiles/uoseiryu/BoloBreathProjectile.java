// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.uoseiryu.BoloBreathProjectile, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.uoseiryu;

public class BoloBreathProjectile {
}
