// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

/** An entity's progression values: doriki, faction, fighting style and body flags. */
public interface IEntityStats {
    double getDoriki();

    void setDoriki(double doriki);

    String getFaction();

    void setFaction(String faction);

    boolean isBlackLeg();

    void setBlackLeg(boolean blackLeg);

    boolean hasHeart();

    void setHeart(boolean heart);

    boolean hasShadow();

    void setShadow(boolean shadow);
}
