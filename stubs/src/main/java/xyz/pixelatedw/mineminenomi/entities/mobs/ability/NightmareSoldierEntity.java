// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.ability.NightmareSoldierEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.ability;

public class NightmareSoldierEntity {
}
