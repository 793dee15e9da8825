// Plain stand-in for net.minecraft.inventory.EquipmentSlotType, written for this project.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND,
    OFFHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD
}
