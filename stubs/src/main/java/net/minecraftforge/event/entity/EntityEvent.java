// Plain stand-in for net.minecraftforge.event.entity.EntityEvent, written for this project.
package net.minecraftforge.event.entity;

public class EntityEvent {
}
