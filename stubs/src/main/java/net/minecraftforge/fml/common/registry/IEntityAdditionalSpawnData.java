// Plain stand-in for net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData, written for this project.
package net.minecraftforge.fml.common.registry;

public interface IEntityAdditionalSpawnData {
}
