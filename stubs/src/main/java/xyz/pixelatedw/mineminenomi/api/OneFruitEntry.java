// Plain stand-in for xyz.pixelatedw.mineminenomi.api.OneFruitEntry, written for this project.
package xyz.pixelatedw.mineminenomi.api;

import java.util.UUID;

import net.minecraft.util.ResourceLocation;

/** Where one fruit is in the world (one fruit per world rule): who has it and how. */
public class OneFruitEntry {
    private final ResourceLocation fruit;
    private final UUID owner;
    private final Status status;
    private final String reason;

    public OneFruitEntry(ResourceLocation fruit, UUID owner, Status status, String reason) {
        this.fruit = fruit;
        this.owner = owner;
        this.status = status;
        this.reason = reason;
    }

    public ResourceLocation getFruit() {
        return this.fruit;
    }

    public UUID getOwner() {
        return this.owner;
    }

    public Status getStatus() {
        return this.status;
    }

    public String getReason() {
        return this.reason;
    }

    public enum Status {
        INVENTORY
    }
}
