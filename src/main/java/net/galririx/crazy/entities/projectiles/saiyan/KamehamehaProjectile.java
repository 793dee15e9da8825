/*
 * Implements a beam projectile that passes through entities and explodes on both entity and block
 * impact. Its four float fields hold per-form stats: the constructor sets base values,
 * applySaiyanScaling may overwrite them after spawning, and the tick, entity-impact and
 * block-impact handlers read them. Scaling applied after construction therefore changes every
 * later hit. The entity-impact handler deals beamDamage directly and then runs the block-impact
 * handler at the entity's position.
 */
package net.galririx.crazy.entities.projectiles.saiyan;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class KamehamehaProjectile extends AbilityProjectileEntity
{

    // Kept as fields to scale per-form
    private float beamDamage = 50F;
    private float explosionDamage = 50F;
    /**
     * Base radius of 5; applySaiyanScaling replaces it with 5 times the thickness multiplier.
     */
    private float explosionRadius = 5F;
    private float thicknessMultiplier = 1F;

    public KamehamehaProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public KamehamehaProjectile(World world, LivingEntity player, Ability ability)
    {
        // Always uses KAMEHAMEHA_BASE, so spawning a higher tier needs the four-argument
        // constructor with that tier's type.
        this(SaiyanProjectiles.KAMEHAMEHA_BASE.get(), world, player, ability);
    }

    public KamehamehaProjectile(EntityType<KamehamehaProjectile> type, World world, LivingEntity player, Ability ability)
    {
        super(type, world, player, ability);

        // Resets the stats to the same base values as the field initialisers before setDamage
        // reads beamDamage.
        this.beamDamage = 50.0F;
        this.explosionDamage = 50.0F;
        this.explosionRadius = 5.0F;
        this.thicknessMultiplier = 1.0F;

        this.setDamage(beamDamage);
        this.setMaxLife(50);
        this.setPassThroughEntities();
        this.setCanGetStuckInGround();
        this.setDamageSource(this.getDamageSource().setSlash());

        // Intersection casts make each method reference Serializable as well as its handler
        // interface; all three handlers read the scaled fields.
        this.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) this::onEntityImpactEvent;
        this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) this::onBlockImpactEvent;
        this.onTickEvent = (AbilityProjectileEntity.IOnTick & Serializable) this::onTickEvent;
    }

    /**
     * Scales the beam's damage, explosion radius, collision size and lifetime.
     */
    public void applySaiyanScaling(float damage, float thicknessMultiplier, int maxLife)
    {
        // Example: damage 200 with multiplier 2 gives beam and explosion damage 200, explosion
        // radius 10 and a collision size of 1.0.
        this.beamDamage = damage;
        this.explosionDamage = damage;
        this.explosionRadius = 5.0F * thicknessMultiplier;
        this.thicknessMultiplier = thicknessMultiplier;

        this.setDamage(this.beamDamage);
        this.setMaxLife(maxLife);

        // Scale the collision box with the beam thickness; failures are ignored.
        try
        {
            // Damage, life and the fields are already set before this call, so they stay in effect
            // even when a Throwable here is swallowed.
            this.setEntityCollisionSize(0.5D * thicknessMultiplier);
        }
        catch (Throwable ignored)
        {
        }
    }

    private void onTickEvent()
    {
        // Reapplies the scaled damage every tick.
        this.setDamage(this.beamDamage);
    }

    private void onEntityImpactEvent(LivingEntity hitEntity)
    {
        // A null target ends the handler with no damage and no explosion.
        if (hitEntity == null)
            return;

        try
        {
            // Direct hit through func_70097_a with the slash damage source and beamDamage; a
            // Throwable from it is ignored, so the explosion below still runs.
            hitEntity.func_70097_a(this.getDamageSource(), this.beamDamage);
        }
        catch (Throwable ignored)
        {
        }

        // The explosion is centred on the position returned by func_233580_cy_, so an entity hit
        // explodes with the same settings as a block hit.
        this.onBlockImpactEvent(hitEntity.func_233580_cy_());
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        ExplosionAbility explosion = this.createExplosion(this.getThrower(), this.field_70170_p,
                hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(),
                this.explosionRadius);

        // Explosion damage equals beamDamage after scaling; the thrower is spared, blocks are
        // destroyed and entities damaged, with sound and no fire.
        explosion.setStaticDamage(this.explosionDamage);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setDamageEntities(true);

        explosion.doExplosion();
    }

    /**
     * Returns the last multiplier set: 1.0 unless applySaiyanScaling changed it.
     */
    public float getSaiyanThicknessMultiplier()
    {
        return thicknessMultiplier;
    }
}
