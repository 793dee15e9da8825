// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

/** An entity's haki experience. */
public interface IHakiData {
    float getBusoshokuHakiExp();

    void setBusoshokuHakiExp(float exp);
}
