// Plain stand-in for net.mrmagicalcart.cartaddon.abilities.susu.HijonnaKukuuAbility, written for this project.
package net.mrmagicalcart.cartaddon.abilities.susu;

public class HijonnaKukuuAbility {
}
