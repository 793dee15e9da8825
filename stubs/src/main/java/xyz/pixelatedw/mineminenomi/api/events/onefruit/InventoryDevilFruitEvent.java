// Plain stand-in for xyz.pixelatedw.mineminenomi.api.events.onefruit.InventoryDevilFruitEvent, written for this project.
package xyz.pixelatedw.mineminenomi.api.events.onefruit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/** Posted when a devil fruit lands in a player's inventory. */
public class InventoryDevilFruitEvent extends Event {
    private final PlayerEntity player;
    private final AkumaNoMiItem fruit;
    private final String reason;

    public InventoryDevilFruitEvent(PlayerEntity player, AkumaNoMiItem fruit, String reason) {
        this.player = player;
        this.fruit = fruit;
        this.reason = reason;
    }

    public PlayerEntity getPlayer() {
        return this.player;
    }

    public AkumaNoMiItem getFruit() {
        return this.fruit;
    }

    public String getReason() {
        return this.reason;
    }
}
