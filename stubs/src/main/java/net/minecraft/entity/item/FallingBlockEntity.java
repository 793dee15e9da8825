// Plain stand-in for net.minecraft.entity.item.FallingBlockEntity, written for this project.
package net.minecraft.entity.item;

public class FallingBlockEntity {
}
