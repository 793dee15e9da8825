// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs;

public class OPEntity {
}
