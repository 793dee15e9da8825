// Plain stand-in for net.minecraft.entity.ai.attributes.AttributeModifier, written for this project.
package net.minecraft.entity.ai.attributes;

public class AttributeModifier {
}
