// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModRenderTypes, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModRenderTypes {
}
