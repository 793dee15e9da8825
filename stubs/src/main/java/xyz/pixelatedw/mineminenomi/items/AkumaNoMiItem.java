// Plain stand-in for xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem, written for this project.
package xyz.pixelatedw.mineminenomi.items;

public class AkumaNoMiItem {
}
