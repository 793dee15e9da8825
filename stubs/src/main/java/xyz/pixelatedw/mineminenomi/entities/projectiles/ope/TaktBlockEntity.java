// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.ope.TaktBlockEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.ope;

public class TaktBlockEntity {
}
