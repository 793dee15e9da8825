// Plain stand-in for com.mojang.brigadier.CommandDispatcher, written for this project.
package com.mojang.brigadier;

public class CommandDispatcher<T> {
}
