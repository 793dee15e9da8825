// Plain stand-in for net.minecraft.block.material.Material, written for this project.
package net.minecraft.block.material;

public class Material {
}
