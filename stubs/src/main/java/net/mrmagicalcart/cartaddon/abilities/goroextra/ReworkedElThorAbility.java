// Plain stand-in for net.mrmagicalcart.cartaddon.abilities.goroextra.ReworkedElThorAbility, written for this project.
package net.mrmagicalcart.cartaddon.abilities.goroextra;

public class ReworkedElThorAbility {
}
