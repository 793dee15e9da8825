/*
 * Runs a punch-like projectile that flies through blocks and entities for up to 30 ticks, setting
 * off small explosions along its path and showering particles from the server side. When it hits a
 * block it sets off a larger explosion that breaks blocks and starts fires but spares entities.
 * When it hits a living entity it flings that entity along the thrower's look direction, captured
 * at firing time. The constructor that takes a thrower stores the three handlers as serializable
 * callbacks.
 */
package net.galririx.crazy.entities.projectiles.eneru;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.mrmagicalcart.cartaddon.entities.projectiles.lunarian.LunarianProjectiles;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FlashFistProjectile extends AbilityProjectileEntity {
    /**
     * Multiplier for the horizontal parts of the knockback vector; the vertical part is scaled by
     * 1.
     */
    private static final double KNOCKBACK = 2;
    private Vector3d lookVec;

    /**
     * Constructor taking only type and world; it assigns a constant vector so lookVec is never
     * null when an entity is hit.
     */
    public FlashFistProjectile(EntityType type, World world) {
        super(type, world);
        lookVec = Vector3d.field_186680_a;
    }

    public FlashFistProjectile(World world, LivingEntity player, Ability ability) {
        // Takes its entity type from LunarianProjectiles.ANDON, not from EneruProjectiles.
        super(LunarianProjectiles.ANDON.get(), world, player, ability);
        this.setDamage(60F);
        this.setArmorPiercing(0.75F);
        this.setMaxLife(30);
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
        // Snapshot of the thrower's look vector; later knockback uses this fixed direction even if
        // the thrower turns.
        this.lookVec = player.func_70040_Z();

        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
    }

    private void onTickEvent() {
        // Runs on even ticks after the first, so ticks 2, 4, 6 and so on each get an explosion of
        // power 5.5 at the current position.
        if (field_70173_aa > 0 && field_70173_aa % 2 == 0) {
            ExplosionAbility explosion = super.createExplosion(getThrower(), field_70170_p, func_226277_ct_(),
                    func_226278_cu_(), func_226281_cx_(), 5.5f);
            explosion.doExplosion();
        }
        // Particles are sent only on the server, which the ServerWorld cast below requires.
        if (!field_70170_p.field_72995_K) {
            for (int i = 0; i < 75; ++i) {
                ParticleType<SimpleParticleData> particleToUse = field_70173_aa % 2 == 0 ? ModParticleTypes.MERA.get() : ModParticleTypes.MERA.get();

                double offsetX = (WyHelper.randomDouble() * 2.5);
                double offsetY = (WyHelper.randomDouble() * 2.5);
                double offsetZ = (WyHelper.randomDouble() * 2.5);

                // Each tick spawns 75 particles, each with life 15 and size 30, scattered around
                // the position by offsets scaled by 2.5.
                SimpleParticleData data = new SimpleParticleData(particleToUse);
                data.setLife(15);
                data.setSize(30);
                WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX,
                        this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
            }
        }
    }

    /**
     * An explosion of power 10 at the hit block's integer coordinates; it breaks blocks and leaves
     * fire but hurts neither entities nor the owner.
     */
    private void onBlockImpactEvent(BlockPos hit) {
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(),
                hit.func_177956_o(), hit.func_177952_p(), 10F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.setDamageEntities(false);
        explosion.doExplosion();
    }

    private void onEntityImpactEvent(LivingEntity entity) {
        // Normalizes the saved look vector, doubles x and z, and adds 0.15 upward; a look of (0.6,
        // -0.8, 0) gives (1.2, -0.65, 0).
        Vector3d speed = this.lookVec.func_72432_b().func_216372_d(KNOCKBACK, 1.0D, KNOCKBACK).func_72441_c(0.0, 0.15, 0.0);
        AbilityHelper.setDeltaMovement(entity, speed);
        entity.func_70015_d(5);
    }
}
