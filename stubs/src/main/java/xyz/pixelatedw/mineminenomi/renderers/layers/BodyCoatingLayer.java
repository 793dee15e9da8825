// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.layers;

public class BodyCoatingLayer {
}
