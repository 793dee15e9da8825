// Plain stand-in for net.mrmagicalcart.cartaddon.entities.mobs.marines.SmokerEntity, written for this project.
package net.mrmagicalcart.cartaddon.entities.mobs.marines;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity;

// The smoke-using marine officer of the Cart add-on.
public class SmokerEntity extends AbstractMarineEntity {
    protected SmokerEntity(EntityType type, World world) {
        super(type, world);
    }
}
