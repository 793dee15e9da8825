// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

public class DevilFruitCapability {
}
