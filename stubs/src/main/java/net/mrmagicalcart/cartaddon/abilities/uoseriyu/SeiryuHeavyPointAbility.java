// Plain stand-in for net.mrmagicalcart.cartaddon.abilities.uoseriyu.SeiryuHeavyPointAbility, written for this project.
package net.mrmagicalcart.cartaddon.abilities.uoseriyu;

public class SeiryuHeavyPointAbility {
}
