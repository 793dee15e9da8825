// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class AttributeHelper {
}
