// Plain stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException, written for this project.
package com.mojang.brigadier.exceptions;

/** A command that could not be parsed or run; the message is shown to the command's source. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
