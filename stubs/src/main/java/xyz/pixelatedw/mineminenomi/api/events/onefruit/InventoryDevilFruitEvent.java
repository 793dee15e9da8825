// Plain stand-in for xyz.pixelatedw.mineminenomi.api.events.onefruit.InventoryDevilFruitEvent, written for this project.
package xyz.pixelatedw.mineminenomi.api.events.onefruit;

public class InventoryDevilFruitEvent {
}
