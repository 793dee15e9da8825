// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities;

public class LightningDischargeEntity {
}
