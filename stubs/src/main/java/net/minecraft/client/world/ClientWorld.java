// Plain stand-in for net.minecraft.client.world.ClientWorld, written for this project.
package net.minecraft.client.world;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

/** The client's copy of a world: a plain World whose isRemote is true. */
public class ClientWorld extends World {
    public ClientWorld(RegistryKey<World> dimension) {
        super(true, dimension);
    }
}
