// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartSounds, written for this project.
package net.mrmagicalcart.cartaddon.init;

public class CartSounds {
}
