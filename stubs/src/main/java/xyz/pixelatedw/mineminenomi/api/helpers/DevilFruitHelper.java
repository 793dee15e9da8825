// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class DevilFruitHelper {
}
