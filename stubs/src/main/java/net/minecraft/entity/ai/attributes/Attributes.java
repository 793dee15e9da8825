// Plain stand-in for net.minecraft.entity.ai.attributes.Attributes, written for this project.
package net.minecraft.entity.ai.attributes;

public class Attributes {
}
