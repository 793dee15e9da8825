// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartParticleTypes, written for this project.
package net.mrmagicalcart.cartaddon.init;

public class CartParticleTypes {
}
