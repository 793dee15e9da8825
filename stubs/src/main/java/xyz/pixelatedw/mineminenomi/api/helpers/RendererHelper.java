// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class RendererHelper {
}
