// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartParticleEffects, written for this project.
package net.mrmagicalcart.cartaddon.init;

public class CartParticleEffects {
}
