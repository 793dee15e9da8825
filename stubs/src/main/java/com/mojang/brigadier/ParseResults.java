// Plain stand-in for com.mojang.brigadier.ParseResults, written for this project.
package com.mojang.brigadier;

public class ParseResults<T> {
}
