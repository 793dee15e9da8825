/*
 * A short-lived fire projectile that goes through blocks and entities, fills its surroundings with
 * fire particles every tick, and removes breakable blocks in a 3×3×3 cube around each block it
 * touches. A living entity it hits is pushed along the thrower's facing at construction, lifted
 * slightly and set on fire. Its stats and handlers are set only by the ability constructor, which
 * registers it under another addon's ANDON entity type.
 */
package net.galririx.crazy.entities.projectiles.god;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.mrmagicalcart.cartaddon.entities.projectiles.lunarian.LunarianProjectiles;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HellFireProjectile extends AbilityProjectileEntity {
    private static final double KNOCKBACK = 2.0D;
    private static final int BLOCK_ERASE_RADIUS = 1;
    /**
     * The direction saved for knockback. The factory constructor sets it to the zero vector; the
     * ability constructor sets it to the thrower's look direction.
     */
    private Vector3d lookVec;

    public HellFireProjectile(net.minecraft.entity.EntityType type, net.minecraft.world.World world) {
        super(type, world);
        this.lookVec = Vector3d.field_186680_a;
    }

    public HellFireProjectile(net.minecraft.world.World world, LivingEntity player, Ability ability) {
        super(LunarianProjectiles.ANDON.get(), world, player, ability);
        this.setDamage(60);
        this.setArmorPiercing(0.75F);
        this.setMaxLife(30);
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
        // The look direction is captured once, so the knockback follows where the thrower faced
        // when firing, not where the projectile travels later.
        this.lookVec = player.func_70040_Z();

        this.onTickEvent = this::onTickEvent;
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    /**
     * Runs only on the server, which is also where the world can be cast to ServerWorld. It spawns
     * 75 fire particles per tick, each at a random offset, scaled by 2.5 on each axis, from the
     * projectile's position.
     */
    private void onTickEvent() {
        if (!this.field_70170_p.field_72995_K) {
            for (int i = 0; i < 75; ++i) {
                ParticleType<SimpleParticleData> particleToUse = ModParticleTypes.MERA.get();
                double motionX = WyHelper.randomDouble() * 2.5D;
                double motionY = WyHelper.randomDouble() * 2.5D;
                double motionZ = WyHelper.randomDouble() * 2.5D;
                SimpleParticleData data = new SimpleParticleData(particleToUse);
                data.setLife(15);
                data.setSize(10.0F);
                WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + motionX, this.func_226278_cu_() + motionY, this.func_226281_cx_() + motionZ);
            }
        }
    }

    /**
     * Clients return at once, so only the server removes blocks.
     */
    private void onBlockImpactEvent(BlockPos hit) {
        if (this.field_70170_p.field_72995_K) {
            return;
        }

        // Radius 1 covers offsets −1..1 on each axis, 27 positions around the hit block, skipping
        // positions out of height range, air and blocks with negative hardness.
        for (int dx = -BLOCK_ERASE_RADIUS; dx <= BLOCK_ERASE_RADIUS; dx++) {
            for (int dy = -BLOCK_ERASE_RADIUS; dy <= BLOCK_ERASE_RADIUS; dy++) {
                for (int dz = -BLOCK_ERASE_RADIUS; dz <= BLOCK_ERASE_RADIUS; dz++) {
                    BlockPos pos = hit.func_177982_a(dx, dy, dz);

                    if (pos.func_177956_o() < 0 || pos.func_177956_o() >= this.field_70170_p.func_217301_I()) {
                        continue;
                    }

                    BlockState state = this.field_70170_p.func_180495_p(pos);

                    if (state.isAir(this.field_70170_p, pos)) {
                        continue;
                    }

                    if (state.func_185887_b(this.field_70170_p, pos) < 0.0F) {
                        continue;
                    }
                    this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 35);
                }
            }
        }
    }

    private void onEntityImpactEvent(LivingEntity entity) {
        // Normalises the saved look, multiplies x and z by 2, keeps y and adds 0.15 upward. A look
        // of (0, 0, 1) gives (0, 0.15, 2), and (0.6, −0.8, 0) gives (1.2, −0.65, 0).
        Vector3d speed = this.lookVec.func_72432_b().func_216372_d(KNOCKBACK, 1.0D, KNOCKBACK).func_72441_c(0.0D, 0.15D, 0.0D);
        AbilityHelper.setDeltaMovement(entity, speed);
        // Sets the hit entity on fire for 5 seconds.
        entity.func_70015_d(5);
    }
}
