// Plain stand-in for net.minecraft.util.ActionResultType, written for this project.
package net.minecraft.util;

public class ActionResultType {
}
