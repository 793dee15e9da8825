// Plain stand-in for net.mrmagicalcart.cartaddon.api.helpers.AbilityLimits, written for this project.
package net.mrmagicalcart.cartaddon.api.helpers;

public class AbilityLimits {
}
