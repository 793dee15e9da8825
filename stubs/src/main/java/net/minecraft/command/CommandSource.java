// Plain stand-in for net.minecraft.command.CommandSource, written for this project.
package net.minecraft.command;

public class CommandSource {
}
