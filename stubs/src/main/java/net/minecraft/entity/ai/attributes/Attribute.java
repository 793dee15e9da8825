// Plain stand-in for net.minecraft.entity.ai.attributes.Attribute, written for this project.
package net.minecraft.entity.ai.attributes;

public class Attribute {
}
