// Plain stand-in for xyz.pixelatedw.mineminenomi.api.math.EasingDirection, written for this project.
package xyz.pixelatedw.mineminenomi.api.math;

public enum EasingDirection {
    POSITIVE
}
