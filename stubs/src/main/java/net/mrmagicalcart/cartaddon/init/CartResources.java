// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartResources, written for this project.
package net.mrmagicalcart.cartaddon.init;

public class CartResources {
}
