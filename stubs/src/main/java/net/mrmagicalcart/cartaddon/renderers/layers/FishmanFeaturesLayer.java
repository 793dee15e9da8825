// Plain stand-in for net.mrmagicalcart.cartaddon.renderers.layers.FishmanFeaturesLayer, written for this project.
package net.mrmagicalcart.cartaddon.renderers.layers;

public class FishmanFeaturesLayer {
}
