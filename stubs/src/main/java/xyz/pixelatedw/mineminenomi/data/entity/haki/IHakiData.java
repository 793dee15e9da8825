// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

public interface IHakiData {
}
