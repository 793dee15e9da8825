// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class HakiHelper {
}
