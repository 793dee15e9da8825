// Plain stand-in for net.minecraft.util.math.shapes.ISelectionContext, written for this project.
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
}
