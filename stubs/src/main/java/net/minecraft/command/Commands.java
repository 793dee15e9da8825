// Plain stand-in for net.minecraft.command.Commands, written for this project.
package net.minecraft.command;

public class Commands {
}
