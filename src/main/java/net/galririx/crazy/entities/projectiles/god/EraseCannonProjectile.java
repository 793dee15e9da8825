/*
 * A beam projectile that ignores gravity and terrain and erases whatever it sweeps through. Each
 * tick it replaces the parent's movement: it adds the motion to the position, turns to face along
 * that motion and, on the server, removes every breakable non-air block in a 5×5×5 cube at
 * quarter-block steps along the path. On the server it also kills every living entity in the box
 * it swept, except itself, its thrower, spectators and creative-mode players. The server removes
 * it after 1200 ticks.
 */
package net.galririx.crazy.entities.projectiles.god;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class EraseCannonProjectile extends AbilityProjectileEntity {
    /**
     * Half-width of the cube cleared at each sample point: 2 means offsets −2..2, so 125 positions
     * per point.
     */
    private static final int ERASE_RADIUS = 2;
    private static final double ENTITY_ERASE_RADIUS = 0.75D;
    /**
     * 20 × 60 = 1200 ticks, a minute of game time at 20 ticks per second.
     */
    private static final int MAX_LIFE_TICKS = 20 * 60;

    /**
     * Sets the same two flags as the ability constructor, so an instance built by the type factory
     * moves the same way.
     */
    public EraseCannonProjectile(net.minecraft.entity.EntityType<?> type, World world) {
        super((net.minecraft.entity.EntityType) type, world);
        this.field_70145_X = true;
        this.func_189654_d(true);
    }

    public EraseCannonProjectile(World world, LivingEntity player) {
        super(net.galririx.crazy.entities.projectiles.god.GodProjectiles.ERASE_CANNON.get(), world, player, net.galririx.crazy.abilities.kami.EraserBeam.INSTANCE);
        this.setDamage(200.0F);
        this.setArmorPiercing(1.0F);
        this.field_70145_X = true;
        this.func_189654_d(true);
        this.setPassThroughEntities();
        this.onBlockImpactEvent = (pos) -> {};
    }

    @Override
    public void func_70071_h_() {
        this.func_70030_z();

        // The lifetime is checked only on the server, so only the server despawns the beam, once
        // its age passes 1200.
        if (!this.field_70170_p.field_72995_K && this.field_70173_aa > MAX_LIFE_TICKS) {
            this.func_70106_y();
            return;
        }

        Vector3d start = this.func_213303_ch();
        Vector3d motion = this.func_213322_ci();
        Vector3d end = start.func_178787_e(motion);

        this.func_70107_b(end.field_72450_a, end.field_72448_b, end.field_72449_c);

        this.updateRotationFromMotion(motion);

        // Clients stop after moving and rotating; only the server changes blocks and entities, so
        // the erasing happens once.
        if (this.field_70170_p.field_72995_K) return;

        this.eraseBlocksAlongLine(start, end);
        this.eraseEntitiesAlongMotion(motion);
    }

    private void updateRotationFromMotion(Vector3d motion) {
        double len2 = motion.func_189985_c();
        // A motion this close to zero has no clear direction, so the previous yaw and pitch are
        // kept.
        if (len2 < 1.0E-7D) return;


        float horizontal = (float) MathHelper.func_76133_a(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c);
        // Yaw is atan2(x, z) in degrees and pitch is atan2(y, horizontal length). Example: motion
        // (0, 0, 1) gives yaw 0 and pitch 0, and (0, 1, 0) gives pitch 90.
        this.field_70177_z = (float) (MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c) * (180.0D / Math.PI));
        this.field_70125_A = (float) (MathHelper.func_181159_b(motion.field_72448_b, horizontal) * (180.0D / Math.PI));

        // The second pair of rotation fields is set equal to the new yaw and pitch, so the
        // orientation is not blended with the last tick's.
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
    }

    private void eraseBlocksAlongLine(Vector3d start, Vector3d end) {
        Vector3d delta = end.func_178788_d(start);
        // One sample per quarter block, at least one. A 2.3-block move gives ceil(9.2) = 10 steps
        // and 11 points at t = 0, 0.1, …, 1. Zero motion gives 1 step, and the start point is
        // cleared twice.
        int steps = Math.max(1, (int) Math.ceil(delta.func_72433_c() * 4.0D));

        for (int i = 0; i <= steps; i++) {
            double t = (double) i / (double) steps;
            Vector3d p = start.func_178787_e(delta.func_186678_a(t));
            BlockPos center = new BlockPos(p.field_72450_a, p.field_72448_b, p.field_72449_c);
            eraseBlocksAt(center);
        }
    }

    private void eraseBlocksAt(BlockPos center) {
        for (int dx = -ERASE_RADIUS; dx <= ERASE_RADIUS; dx++) {
            for (int dy = -ERASE_RADIUS; dy <= ERASE_RADIUS; dy++) {
                for (int dz = -ERASE_RADIUS; dz <= ERASE_RADIUS; dz++) {
                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    // Positions outside the world's vertical range, below 0 or at or above the
                    // height limit, are skipped.
                    if (pos.func_177956_o() < 0 || pos.func_177956_o() >= this.field_70170_p.func_217301_I()) continue;

                    BlockState state = this.field_70170_p.func_180495_p(pos);


                    if (state.isAir(this.field_70170_p, pos)) continue;
                    // Blocks with negative hardness cannot be broken, so they survive the beam.
                    if (state.func_185887_b(this.field_70170_p, pos) < 0.0F) continue;

                    this.field_70170_p.func_180501_a(pos, net.minecraft.block.Blocks.field_150350_a.func_176223_P(), 35);
                }
            }
        }
    }

    private void eraseEntitiesAlongMotion(Vector3d motion) {
        final LivingEntity thrower = this.getThrower();

        // The box is the entity's own box stretched back over this tick's motion and grown 0.75 on
        // every side. This catches entities between the old and new positions, not just at the end
        // point.
        AxisAlignedBB box = this.func_174813_aQ().func_216361_a(motion.func_186678_a(-1.0D)).func_186662_g(ENTITY_ERASE_RADIUS);

        // Dead entities, the beam itself and its thrower are left out; with no thrower, the
        // thrower test matches nothing.
        List<Entity> hits = this.field_70170_p.func_175674_a(this, box, e -> {
            if (!e.func_70089_S()) return false;
            if (e == this) return false;
            if (e == thrower) return false;
            return true;
        });

        for (Entity e : hits) {
            if (e instanceof net.minecraft.entity.player.PlayerEntity) {
                net.minecraft.entity.player.PlayerEntity p = (net.minecraft.entity.player.PlayerEntity) e;
                // Spectators and creative-mode players are skipped.
                if (p.func_175149_v()) continue;
                if (p.field_71075_bZ.field_75098_d) continue;
            }


            // With a thrower, the damage is credited to it through this projectile; without one, a
            // fixed fallback source is used.
            DamageSource ds = thrower != null
                    ? DamageSource.func_76354_b(this, thrower)
                    : DamageSource.field_76376_m;

            // Damage of Float.MAX_VALUE is meant to kill in one hit whatever the armor or health.
            e.func_70097_a(ds, Float.MAX_VALUE);

            // An entity still alive after that hit, for example because the damage was refused, is
            // removed from the world directly.
            if (e.func_70089_S()) {
                e.func_70106_y();
            }
        }
    }
}
