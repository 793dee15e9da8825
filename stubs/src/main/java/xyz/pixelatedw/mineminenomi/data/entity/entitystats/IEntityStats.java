// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

public interface IEntityStats {
}
