// Plain stand-in for net.minecraft.command.arguments.EntityAnchorArgument, written for this project.
package net.minecraft.command.arguments;

public class EntityAnchorArgument {
    /** Which point of an entity to look at: its feet or its eyes. */
    public enum Type {
        FEET,
        EYES
    }
}
