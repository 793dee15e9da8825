// Plain stand-in for xyz.pixelatedw.mineminenomi.api.math.EasingFunction, written for this project.
package xyz.pixelatedw.mineminenomi.api.math;

public class EasingFunction {
}
