// Plain stand-in for net.mrmagicalcart.cartaddon.renderers.layers.SantoryuFeatureLayer, written for this project.
package net.mrmagicalcart.cartaddon.renderers.layers;

public class SantoryuFeatureLayer {
}
