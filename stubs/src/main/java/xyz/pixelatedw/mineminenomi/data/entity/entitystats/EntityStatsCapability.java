// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

public class EntityStatsCapability {
}
