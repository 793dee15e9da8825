// Plain stand-in for net.minecraft.entity.effect.LightningBoltEntity, written for this project.
package net.minecraft.entity.effect;

public class LightningBoltEntity {
}
