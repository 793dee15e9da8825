// Plain stand-in for xyz.pixelatedw.mineminenomi.api.OneFruitEntry, written for this project.
package xyz.pixelatedw.mineminenomi.api;

public class OneFruitEntry {
}
