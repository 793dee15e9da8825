// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.MorphHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class MorphHelper {
}
