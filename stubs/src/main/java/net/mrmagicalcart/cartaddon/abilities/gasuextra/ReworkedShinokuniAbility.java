// Plain stand-in for net.mrmagicalcart.cartaddon.abilities.gasuextra.ReworkedShinokuniAbility, written for this project.
package net.mrmagicalcart.cartaddon.abilities.gasuextra;

public class ReworkedShinokuniAbility {
}
