// Plain stand-in for xyz.pixelatedw.mineminenomi.api.util.Interval, written for this project.
package xyz.pixelatedw.mineminenomi.api.util;

public class Interval {
}
