// Plain stand-in for net.mrmagicalcart.cartaddon.renderers.layers.OniFeaturesLayer, written for this project.
package net.mrmagicalcart.cartaddon.renderers.layers;

public class OniFeaturesLayer {
}
