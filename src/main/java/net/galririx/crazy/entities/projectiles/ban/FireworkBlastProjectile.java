/*
 * Defines a piercing projectile of the ANDON entity type with 135 damage and a max life of 38. It
 * passes through blocks and entities with an entity collision size of 5. Each tick it may set off
 * a non-destructive trail explosion, and on the server it sends a dense particle trail and a
 * periodic sound. A block impact causes a larger explosion that destroys blocks. An entity impact
 * throws the entity along the stored look direction. Both impact paths end in
 * spawnImpactFireworkBurst. The two helpers at the end draw from field_70146_Z for spark colours
 * and scatter.
 */
package net.galririx.crazy.entities.projectiles.ban;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.mrmagicalcart.cartaddon.entities.projectiles.lunarian.LunarianProjectiles;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class FireworkBlastProjectile extends AbilityProjectileEntity {

    private static final double KNOCKBACK = 6.0D;
    private static final float DAMAGE = 135.0F;
    private static final float ARMOR_PIERCING = 0.9F;
    private static final int MAX_LIFE = 38;
    private static final float TRAIL_EXPLOSION_SIZE = 7.5F;
    private static final float IMPACT_EXPLOSION_SIZE = 10.0F;
    private static final double COLLISION_SIZE = 5.0D;

    private static final int FIREWORK_PARTICLES = 210;
    private static final int COLORED_SPARKS = 170;
    private static final int FLASH_PARTICLES = 18;
    private static final int END_ROD_PARTICLES = 110;

    /**
     * Each row is an RGB triple in the 0 to 1 range, passed straight into RedstoneParticleData.
     * getRandomColoredSpark picks one of the six rows uniformly.
     */
    private static final float[][] COLORS = new float[][] {
            { 1.0F, 0.0F, 0.0F },
            { 0.0F, 0.0F, 1.0F },
            { 0.5F, 0.0F, 0.5F },
            { 1.0F, 1.0F, 0.0F },
            { 1.0F, 0.5F, 0.0F },
            { 0.0F, 1.0F, 0.0F }
    };

    /**
     * This is the look direction captured at launch. It serves as the knockback direction on
     * entity impact and as the trail direction when motion is near zero. The type-and-world
     * constructor sets it to Vector3d.field_186680_a.
     */
    private Vector3d lookVec;

    public FireworkBlastProjectile(EntityType type, World world) {
        super(type, world);
        this.lookVec = Vector3d.field_186680_a;
    }

    public FireworkBlastProjectile(World world, LivingEntity player, Ability ability) {
        super(LunarianProjectiles.ANDON.get(), world, player, ability);

        this.setDamage(DAMAGE);
        this.setArmorPiercing(ARMOR_PIERCING);
        this.setMaxLife(MAX_LIFE);
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
        this.setEntityCollisionSize(COLLISION_SIZE);
        this.lookVec = player.func_70040_Z().func_72432_b();

        // The intersection casts make each hook reference Serializable as well as its hook
        // interface.
        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
    }

    private void onTickEvent() {
        // Counts 2, 4, 6 and onward trigger a trail explosion. Count 0 and odd counts do not, so
        // roughly every other tick explodes.
        if (this.field_70173_aa > 0 && this.field_70173_aa % 2 == 0) {
            ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), TRAIL_EXPLOSION_SIZE);
            // Trail explosions are silent, spare the owner and leave blocks intact, yet still
            // damage entities and leave fire.
            explosion.setExplosionSound(false);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(false);
            explosion.setFireAfterExplosion(true);
            explosion.setDamageEntities(true);
            explosion.doExplosion();
        }

        // The instanceof test guards the ServerWorld cast; the client flag alone does not prove
        // the type.
        if (!this.field_70170_p.field_72995_K && this.field_70170_p instanceof ServerWorld) {
            ServerWorld world = (ServerWorld) this.field_70170_p;

            this.spawnGiganticFireworkTrail(world);

            // The sound plays on counts divisible by 3, with pitch drawn uniformly from 0.75 up to
            // 1.45.
            if (this.field_70173_aa % 3 == 0) {
                world.func_184133_a(
                        null,
                        this.func_233580_cy_(),
                        SoundEvents.field_187637_bq,
                        SoundCategory.PLAYERS,
                        1.2F,
                        0.75F + this.field_70146_Z.nextFloat() * 0.7F
                );
            }
        }
    }

    private void spawnGiganticFireworkTrail(ServerWorld world) {
        Vector3d motion = this.func_213322_ci();

        // The direction falls back in two steps: near-zero motion, with func_189985_c below 0.001,
        // uses lookVec, and a near-zero lookVec uses +z. This way the trail always has an axis to
        // stretch along.
        if (motion.func_189985_c() < 0.001D) {
            motion = this.lookVec;
        }

        if (motion.func_189985_c() < 0.001D) {
            motion = new Vector3d(0D, 0D, 1D);
        }

        // backwards points against travel with length 1.05. Scaled by trailBack, it places
        // particles up to 1.05 × 4.6 = 4.83 behind the projectile for the first loop and 4.41 for
        // the sparks.
        Vector3d backwards = motion.func_72432_b().func_186678_a(-1.05D);

        // Each of the 210 particles is sent with its own call at a separate random point along the
        // tail, plus a jitter of ±3.6 on each axis. Together with the 170 sparks, that makes 380
        // single-particle calls per server tick.
        for (int i = 0; i < FIREWORK_PARTICLES; i++) {
            double trailBack = this.randomRange(0.0D, 4.6D);

            double x = this.func_226277_ct_() + backwards.field_72450_a * trailBack + this.randomRange(-3.6D, 3.6D);
            double y = this.func_226278_cu_() + backwards.field_72448_b * trailBack + this.randomRange(-3.6D, 3.6D);
            double z = this.func_226281_cx_() + backwards.field_72449_c * trailBack + this.randomRange(-3.6D, 3.6D);

            world.func_195598_a(
                    ParticleTypes.field_197629_v,
                    x,
                    y,
                    z,
                    1,
                    0.26D,
                    0.26D,
                    0.26D,
                    0.12D
            );
        }

        // Each spark gets a fresh random colour and a size of 3.0, so one tick can mix all six
        // colours.
        for (int i = 0; i < COLORED_SPARKS; i++) {
            double trailBack = this.randomRange(0.0D, 4.2D);

            double x = this.func_226277_ct_() + backwards.field_72450_a * trailBack + this.randomRange(-3.4D, 3.4D);
            double y = this.func_226278_cu_() + backwards.field_72448_b * trailBack + this.randomRange(-3.4D, 3.4D);
            double z = this.func_226281_cx_() + backwards.field_72449_c * trailBack + this.randomRange(-3.4D, 3.4D);

            world.func_195598_a(
                    this.getRandomColoredSpark(3.0F),
                    x,
                    y,
                    z,
                    1,
                    0.2D,
                    0.2D,
                    0.2D,
                    0.08D
            );
        }

        // The 110 END_ROD_PARTICLES are sent in a single call centred on the projectile, with a
        // spread of 2.7 on each axis.
        world.func_195598_a(
                ParticleTypes.field_197624_q,
                this.func_226277_ct_(),
                this.func_226278_cu_(),
                this.func_226281_cx_(),
                END_ROD_PARTICLES,
                2.7D,
                2.7D,
                2.7D,
                0.14D
        );

        // FLASH_PARTICLES are sent only on even counts, which halves their rate compared with the
        // other trail particles.
        if (this.field_70173_aa % 2 == 0) {
            world.func_195598_a(
                    ParticleTypes.field_218419_B,
                    this.func_226277_ct_(),
                    this.func_226278_cu_(),
                    this.func_226281_cx_(),
                    FLASH_PARTICLES,
                    0.95D,
                    0.95D,
                    0.95D,
                    0.0D
            );
        }
    }

    private void onBlockImpactEvent(BlockPos hit) {
        // The explosion sits on the hit block's integer corner, while the particle burst below
        // uses the block centre at +0.5.
        ExplosionAbility explosion = super.createExplosion(
                this.getThrower(),
                this.field_70170_p,
                hit.func_177958_n(),
                hit.func_177956_o(),
                hit.func_177952_p(),
                IMPACT_EXPLOSION_SIZE
        );

        // Unlike the trail explosions, this one plays its sound and destroys blocks.
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.setDamageEntities(true);
        explosion.doExplosion();

        if (!this.field_70170_p.field_72995_K && this.field_70170_p instanceof ServerWorld) {
            this.spawnImpactFireworkBurst(
                    (ServerWorld) this.field_70170_p,
                    hit.func_177958_n() + 0.5D,
                    hit.func_177956_o() + 0.5D,
                    hit.func_177952_p() + 0.5D
            );
        }
    }

    private void onEntityImpactEvent(LivingEntity entity) {
        // The normalised look vector is scaled by 6 horizontally and 1 vertically, then 0.65 is
        // added to y. Looking along +x gives (6, 0.65, 0). A look of (0.866, 0.5, 0) gives about
        // (5.2, 1.15, 0).
        Vector3d speed = this.lookVec.func_72432_b().func_216372_d(KNOCKBACK, 1.0D, KNOCKBACK).func_72441_c(0.0D, 0.65D, 0.0D);
        AbilityHelper.setDeltaMovement(entity, speed);

        entity.func_70015_d(10);

        if (!this.field_70170_p.field_72995_K && this.field_70170_p instanceof ServerWorld) {
            // The burst is centred at the entity's y plus half of func_213302_cg.
            this.spawnImpactFireworkBurst(
                    (ServerWorld) this.field_70170_p,
                    entity.func_226277_ct_(),
                    entity.func_226278_cu_() + entity.func_213302_cg() * 0.5D,
                    entity.func_226281_cx_()
            );
        }
    }

    /**
     * Both sounds are placed at the BlockPos built from the double coordinates. The particle calls
     * below use the exact x, y and z.
     */
    private void spawnImpactFireworkBurst(ServerWorld world, double x, double y, double z) {
        world.func_184133_a(
                null,
                new BlockPos(x, y, z),
                SoundEvents.field_187625_bm,
                SoundCategory.PLAYERS,
                2.8F,
                0.75F
        );

        world.func_184133_a(
                null,
                new BlockPos(x, y, z),
                SoundEvents.field_187637_bq,
                SoundCategory.PLAYERS,
                2.0F,
                1.4F
        );

        // Together these make 360 particles with spread 5, then 280 sparks of size 3.4 within ±5
        // per axis, then 30 with spread 1.2, and finally 150 with spread 4.
        world.func_195598_a(
                ParticleTypes.field_197629_v,
                x,
                y,
                z,
                360,
                5.0D,
                5.0D,
                5.0D,
                0.26D
        );

        for (int i = 0; i < 280; i++) {
            world.func_195598_a(
                    this.getRandomColoredSpark(3.4F),
                    x + this.randomRange(-5.0D, 5.0D),
                    y + this.randomRange(-5.0D, 5.0D),
                    z + this.randomRange(-5.0D, 5.0D),
                    1,
                    0.24D,
                    0.24D,
                    0.24D,
                    0.12D
            );
        }

        world.func_195598_a(
                ParticleTypes.field_218419_B,
                x,
                y,
                z,
                30,
                1.2D,
                1.2D,
                1.2D,
                0.0D
        );

        world.func_195598_a(
                ParticleTypes.field_197624_q,
                x,
                y,
                z,
                150,
                4.0D,
                4.0D,
                4.0D,
                0.18D
        );
    }

    private RedstoneParticleData getRandomColoredSpark(float size) {
        // nextInt(COLORS.length) yields 0 to 5, so every row can be picked and the index stays in
        // bounds.
        float[] color = COLORS[this.field_70146_Z.nextInt(COLORS.length)];
        return new RedstoneParticleData(color[0], color[1], color[2], size);
    }

    private double randomRange(double min, double max) {
        // nextDouble lies in [0, 1), so the result lies in [min, max). For example,
        // randomRange(-3.6, 3.6) spans 7.2 around zero and never returns exactly 3.6.
        return min + this.field_70146_Z.nextDouble() * (max - min);
    }

}
