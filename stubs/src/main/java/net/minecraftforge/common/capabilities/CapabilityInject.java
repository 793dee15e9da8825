// Plain stand-in for net.minecraftforge.common.capabilities.CapabilityInject, written for this project.
package net.minecraftforge.common.capabilities;

public class CapabilityInject {
}
