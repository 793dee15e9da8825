// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.marines;

public class AbstractMarineEntity {
}
