// Plain stand-in for net.mrmagicalcart.cartaddon.models.abilities.MoriArmModel, written for this project.
package net.mrmagicalcart.cartaddon.models.abilities;

public class MoriArmModel {
}
