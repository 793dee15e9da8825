// Plain stand-in for net.minecraft.entity.ai.attributes.ModifiableAttributeInstance, written for this project.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
}
