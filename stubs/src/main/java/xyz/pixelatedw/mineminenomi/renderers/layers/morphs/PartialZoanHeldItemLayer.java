// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.layers.morphs.PartialZoanHeldItemLayer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.layers.morphs;

public class PartialZoanHeldItemLayer {
}
