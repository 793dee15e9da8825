// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class AbilityHelper {
}
