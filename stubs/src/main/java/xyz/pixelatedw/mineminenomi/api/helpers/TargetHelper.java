// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class TargetHelper {
}
