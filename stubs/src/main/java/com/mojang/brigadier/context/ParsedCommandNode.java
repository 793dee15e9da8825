// Plain stand-in for com.mojang.brigadier.context.ParsedCommandNode, written for this project.
package com.mojang.brigadier.context;

public class ParsedCommandNode {
}
