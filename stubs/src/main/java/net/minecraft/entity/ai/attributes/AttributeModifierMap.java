// Plain stand-in for net.minecraft.entity.ai.attributes.AttributeModifierMap, written for this project.
package net.minecraft.entity.ai.attributes;

public class AttributeModifierMap {
}
