// Plain stand-in for net.mrmagicalcart.cartaddon.cartapi.CartRegistry, written for this project.
package net.mrmagicalcart.cartaddon.cartapi;

public class CartRegistry {
}
