// Plain stand-in for net.minecraft.command.arguments.EntityArgument, written for this project.
package net.minecraft.command.arguments;

public class EntityArgument {
}
