// Plain stand-in for net.mrmagicalcart.cartaddon.renderers.layers.CyborgFeaturesLayer, written for this project.
package net.mrmagicalcart.cartaddon.renderers.layers;

public class CyborgFeaturesLayer {
}
