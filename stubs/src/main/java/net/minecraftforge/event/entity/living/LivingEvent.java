// Plain stand-in for net.minecraftforge.event.entity.living.LivingEvent, written for this project.
package net.minecraftforge.event.entity.living;

public class LivingEvent {
}
