// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.morphs;

public class ZoanMorphRenderer<T, U> {
}
