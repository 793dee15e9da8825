// Plain stand-in for net.minecraft.client.util.ITooltipFlag, written for this project.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
