/*
 * Defines a short-lived wave that passes through both entities and blocks and carries each entity
 * it touches along with it.
 */
package net.galririx.crazy.entities.projectiles.mizu;

import net.galririx.crazy.abilities.mizu.Wave;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class WaveProjectile extends AbilityProjectileEntity {

    public WaveProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public WaveProjectile(World world, LivingEntity player)
    {
        super(MizuProjectiles.WAVE.get(), world, player, Wave.INSTANCE);
        this.setDamage(20);
        this.setMaxLife(20);
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        this.setPhysical();

        // Overwrites the hit entity's motion with the wave's own current motion, so a struck
        // entity takes on the wave's speed and direction.
        this.onEntityImpactEvent = (hitEntity) -> AbilityHelper.setDeltaMovement(hitEntity, this.func_213322_ci());
    }
}
