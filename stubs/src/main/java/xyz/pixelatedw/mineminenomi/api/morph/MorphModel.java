// Plain stand-in for xyz.pixelatedw.mineminenomi.api.morph.MorphModel, written for this project.
package xyz.pixelatedw.mineminenomi.api.morph;

public class MorphModel<T> {
}
