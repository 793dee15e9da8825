// Plain stand-in for com.mojang.brigadier.arguments.FloatArgumentType, written for this project.
package com.mojang.brigadier.arguments;

public class FloatArgumentType {
}
