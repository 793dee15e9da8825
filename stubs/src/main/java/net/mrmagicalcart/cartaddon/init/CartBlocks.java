// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartBlocks, written for this project.
package net.mrmagicalcart.cartaddon.init;

public class CartBlocks {
}
