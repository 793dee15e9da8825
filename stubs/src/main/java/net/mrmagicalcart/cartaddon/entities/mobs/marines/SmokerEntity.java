// Plain stand-in for net.mrmagicalcart.cartaddon.entities.mobs.marines.SmokerEntity, written for this project.
package net.mrmagicalcart.cartaddon.entities.mobs.marines;

public class SmokerEntity {
}
