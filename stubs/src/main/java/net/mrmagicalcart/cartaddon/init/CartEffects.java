// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartEffects, written for this project.
package net.mrmagicalcart.cartaddon.init;

public class CartEffects {
}
