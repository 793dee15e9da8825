// Plain stand-in for net.minecraftforge.common.loot.GlobalLootModifierSerializer, written for this project.
package net.minecraftforge.common.loot;

public class GlobalLootModifierSerializer<T> {
}
