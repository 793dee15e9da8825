// Plain stand-in for net.mrmagicalcart.cartaddon.entities.NewTornadoEntity, written for this project.
package net.mrmagicalcart.cartaddon.entities;

public class NewTornadoEntity {
}
