// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.morphs.ModifiedPlayerRenderer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.morphs;

public class ModifiedPlayerRenderer {
}
