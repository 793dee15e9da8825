// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AbstractPirateEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates;

public class AbstractPirateEntity {
}
