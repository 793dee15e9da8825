// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartAbilityPools, written for this project.
package net.mrmagicalcart.cartaddon.init;

public class CartAbilityPools {
}
