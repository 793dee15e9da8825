// Plain stand-in for xyz.pixelatedw.mineminenomi.api.morph.MorphInfo, written for this project.
package xyz.pixelatedw.mineminenomi.api.morph;

public class MorphInfo {
}
