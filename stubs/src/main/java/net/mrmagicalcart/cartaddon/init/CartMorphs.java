// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartMorphs, written for this project.
package net.mrmagicalcart.cartaddon.init;

public class CartMorphs {
}
