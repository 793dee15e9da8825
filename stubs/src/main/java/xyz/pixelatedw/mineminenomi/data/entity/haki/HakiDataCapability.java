// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

public class HakiDataCapability {
}
