// Plain stand-in for net.minecraft.entity.item.ItemEntity, written for this project.
package net.minecraft.entity.item;

public class ItemEntity {
}
