// Plain stand-in for net.minecraft.client.renderer.entity.model.IHasArm, written for this project.
package net.minecraft.client.renderer.entity.model;

public interface IHasArm {
}
