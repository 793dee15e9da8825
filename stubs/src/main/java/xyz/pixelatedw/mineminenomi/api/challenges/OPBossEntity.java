// Plain stand-in for xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity, written for this project.
package xyz.pixelatedw.mineminenomi.api.challenges;

public class OPBossEntity {
}
