// Plain stand-in for net.mrmagicalcart.cartaddon.renderers.layers.SkyFolkFeaturesLayer, written for this project.
package net.mrmagicalcart.cartaddon.renderers.layers;

public class SkyFolkFeaturesLayer {
}
