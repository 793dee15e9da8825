// Plain stand-in for com.mojang.brigadier.context.CommandContextBuilder, written for this project.
package com.mojang.brigadier.context;

public class CommandContextBuilder<T> {
}
