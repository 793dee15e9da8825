// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.bandits.AbstractBanditEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.bandits;

public class AbstractBanditEntity {
}
