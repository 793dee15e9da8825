// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import javax.annotation.Nullable;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/** The devil fruit an entity ate, and its active transformation. */
public interface IDevilFruit {
    @Nullable
    AkumaNoMiItem getDevilFruit();

    void setDevilFruit(@Nullable AkumaNoMiItem fruit);

    boolean hasDevilFruit();

    boolean isLogia();

    void setLogia(boolean logia);

    boolean hasAwakenedFruit();

    void setAwakenedFruit(boolean awakened);

    @Nullable
    MorphInfo getZoanInfo();

    void setZoanInfo(@Nullable MorphInfo morph);
}
