// Plain stand-in for net.minecraftforge.api.distmarker.OnlyIn, written for this project.
package net.minecraftforge.api.distmarker;

public class OnlyIn {
}
