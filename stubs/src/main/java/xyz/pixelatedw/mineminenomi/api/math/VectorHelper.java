// Plain stand-in for xyz.pixelatedw.mineminenomi.api.math.VectorHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.math;

public class VectorHelper {
}
