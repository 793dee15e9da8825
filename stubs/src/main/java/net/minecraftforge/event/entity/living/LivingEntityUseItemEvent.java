// Plain stand-in for net.minecraftforge.event.entity.living.LivingEntityUseItemEvent, written for this project.
package net.minecraftforge.event.entity.living;

public class LivingEntityUseItemEvent {
}
