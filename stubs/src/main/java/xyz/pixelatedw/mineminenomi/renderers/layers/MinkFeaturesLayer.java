// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.layers;

public class MinkFeaturesLayer {
}
