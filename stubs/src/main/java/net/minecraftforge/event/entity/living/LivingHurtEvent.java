// Plain stand-in for net.minecraftforge.event.entity.living.LivingHurtEvent, written for this project.
package net.minecraftforge.event.entity.living;

public class LivingHurtEvent {
}
