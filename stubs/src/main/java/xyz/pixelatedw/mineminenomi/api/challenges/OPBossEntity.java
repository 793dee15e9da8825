// Plain stand-in for xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity, written for this project.
package xyz.pixelatedw.mineminenomi.api.challenges;

/** Marks a boss of the host's challenges. */
public interface OPBossEntity {
}
