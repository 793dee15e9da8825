// Plain stand-in for net.mrmagicalcart.cartaddon.renderers.layers.LunarianFeaturesLayer, written for this project.
package net.mrmagicalcart.cartaddon.renderers.layers;

public class LunarianFeaturesLayer {
}
