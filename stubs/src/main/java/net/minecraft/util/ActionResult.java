// Plain stand-in for net.minecraft.util.ActionResult, written for this project.
package net.minecraft.util;

public class ActionResult<T> {
}
