// Plain stand-in for net.mrmagicalcart.cartaddon.abilities.generic.FlyAltAbility, written for this project.
package net.mrmagicalcart.cartaddon.abilities.generic;

public class FlyAltAbility {
}
