// Plain stand-in for net.mrmagicalcart.cartaddon.entities.projectiles.opeextra.OpeExtraProjectiles, written for this project.
package net.mrmagicalcart.cartaddon.entities.projectiles.opeextra;

public class OpeExtraProjectiles {
}
