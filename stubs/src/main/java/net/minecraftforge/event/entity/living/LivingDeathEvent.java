// Plain stand-in for net.minecraftforge.event.entity.living.LivingDeathEvent, written for this project.
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent {
}
