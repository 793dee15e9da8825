// Plain stand-in for net.minecraft.item.UseAction, written for this project.
package net.minecraft.item;

public enum UseAction {
    NONE,
    EAT
}
