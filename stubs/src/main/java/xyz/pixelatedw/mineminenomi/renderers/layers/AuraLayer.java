// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.layers;

public class AuraLayer {
}
