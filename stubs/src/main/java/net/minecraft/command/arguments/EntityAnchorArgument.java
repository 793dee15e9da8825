// Plain stand-in for net.minecraft.command.arguments.EntityAnchorArgument, written for this project.
package net.minecraft.command.arguments;

public class EntityAnchorArgument {
}
