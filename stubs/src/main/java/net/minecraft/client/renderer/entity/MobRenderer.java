// Plain stand-in for net.minecraft.client.renderer.entity.MobRenderer, written for this project.
package net.minecraft.client.renderer.entity;

public class MobRenderer<T, U> {
}
