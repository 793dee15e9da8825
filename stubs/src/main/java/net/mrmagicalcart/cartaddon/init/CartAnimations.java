// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartAnimations, written for this project.
package net.mrmagicalcart.cartaddon.init;

public class CartAnimations {
}
