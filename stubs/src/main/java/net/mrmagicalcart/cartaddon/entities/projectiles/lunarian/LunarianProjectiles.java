// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.lunarian.LunarianProjectiles, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.lunarian;

public class LunarianProjectiles {
}
