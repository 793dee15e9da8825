/*
 * Defines an unavoidable projectile with a 3 by 2 by 3 block collision size. Through the inherited
 * withEffects hook it applies HONEY_STUCK for 100 ticks at amplifier 1. All stats and the hook are
 * set only in the thrower constructor.
 */
package net.galririx.crazy.entities.projectiles.hani;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

import net.galririx.crazy.abilities.hani.HoneyTrap;
import net.galririx.crazy.init.CrazyEffects;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class HoneyTrapProjectile extends AbilityProjectileEntity {

    private List<BlockPos> blocks;

    public HoneyTrapProjectile(EntityType type, World world) {
        super(type, world);
    }

    public HoneyTrapProjectile(World world, LivingEntity thrower, HoneyTrap honeyTrap) {
        super((EntityType) HaniProjectiles.HONEY_TRAP.get(), world, thrower, HoneyTrap.INSTANCE);

        this.setDamage(10F);
        this.setMaxLife(30);
        this.setUnavoidable();
        this.setBlockCollisionSize(3, 2, 3);

        // A new effect array is built on each call.
        this.withEffects = (AbilityProjectileEntity.IWithEffects & Serializable) () -> new EffectInstance[]{
                new EffectInstance(CrazyEffects.HONEY_STUCK.get(), 100, 1)
        };
    }

    /**
     * Returns the raw field. Callers must handle null, since nothing here assigns it a list.
     */
    @Nullable
    public List<BlockPos> getBlocks() {
        return this.blocks;
    }

}
