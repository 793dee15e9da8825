/*
 * Launches a firework rocket that flies straight along the shooter's normalised look direction at
 * 1.6 per tick, overriding the inherited tick without calling it. Each tick re-applies that
 * velocity, traces one step ahead for blocks and entities, and then either handles the nearer hit
 * or moves to the end of the step. Any hit, or reaching 25 units from the spawn point, leads to
 * detonateAoE. That method deals 30 damage to living entities within 6, skipping the owner. The
 * detonated flag ensures this happens once.
 */
package net.galririx.crazy.entities.projectiles.ban;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.FireworkRocketEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class AbilityFireworkRocketEntity extends FireworkRocketEntity {

    private static final double DETONATE_AFTER_BLOCKS = 25.0;
    private static final double SPEED = 1.6;

    private static final float EXPLOSION_DAMAGE = 30f;
    private static final double EXPLOSION_RADIUS = 6.0;

    private final LivingEntity owner;

    private Vector3d startPos = Vector3d.field_186680_a;
    private Vector3d dir = Vector3d.field_186680_a;

    private boolean detonated = false;
    private int ticksInAir = 0;

    public AbilityFireworkRocketEntity(World world, ItemStack rocketStack, LivingEntity shooter) {
        // The spawn point is offset 0.6 along the look direction on x and z only; y is the
        // shooter's func_226280_cw_ value with no offset.
        super(world,
                shooter.func_226277_ct_() + getLook(shooter).field_72450_a * 0.6,
                shooter.func_226280_cw_(),
                shooter.func_226281_cx_() + getLook(shooter).field_72449_c * 0.6,
                rocketStack);
        this.owner = shooter;

        // startPos is read after super has placed the entity, so the 25-unit check measures from
        // the spawn point rather than from the shooter.
        this.startPos = this.func_213303_ch();
        this.dir = getLook(shooter);

        this.func_189654_d(true);
        this.func_213317_d(dir.func_186678_a(SPEED));

        this.field_70160_al = true;
    }

    private static Vector3d getLook(LivingEntity shooter) {
        return shooter.func_70040_Z().func_72432_b();
    }

    @Override
    public void func_70071_h_() {
        this.func_70030_z();

        // Returning here keeps motion, collision and detonation off the client-flagged world. It
        // also stops a rocket that has already detonated from acting again.
        if (this.field_70170_p.field_72995_K || detonated) return;

        ticksInAir++;

        // Keep thrusting forward
        this.func_213317_d(dir.func_186678_a(SPEED));

        Vector3d motion = this.func_213322_ci();
        Vector3d from = this.func_213303_ch();
        Vector3d to = from.func_178787_e(motion);

        RayTraceResult blockHit = this.field_70170_p.func_217299_a(
                new RayTraceContext(from, to, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this)
        );

        // The entity search box is the bounding box stretched by this tick's motion and grown by 1
        // on every side. Candidates are filtered by the inherited func_230298_a_.
        EntityRayTraceResult entityHit = ProjectileHelper.func_221269_a(
                this.field_70170_p, this, from, to,
                this.func_174813_aQ().func_216361_a(motion).func_186662_g(1.0D),
                entity -> this.func_230298_a_(entity)
        );

        RayTraceResult hit = blockHit;

        // Squared distances from the start of the step pick the winner. The entity hit replaces
        // the block hit when the block trace missed or the entity is no farther, so a tie goes to
        // the entity. For example, an entity at 1.0 and a block at 2.25 gives the entity hit.
        if (entityHit != null) {
            double eDist = from.func_72436_e(entityHit.func_216347_e());
            double bDist = from.func_72436_e(blockHit.func_216347_e());
            if (blockHit.func_216346_c() == RayTraceResult.Type.MISS || eDist <= bDist) {
                hit = entityHit;
            }
        }

        if (hit.func_216346_c() != RayTraceResult.Type.MISS) {
            // A non-miss result detonates through func_70227_a, and the tick ends without moving
            // the rocket.
            this.func_70227_a(hit);
            return;
        }

        // With no hit, the rocket lands exactly on from + motion, which is 1.6 units along dir.
        // The 16th tick reaches 25.6 and triggers the distance detonation below.
        this.func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
        this.field_70160_al = true;

        // Detonate once it has travelled the full distance from its start position
        if (this.func_213303_ch().func_72438_d(startPos) >= DETONATE_AFTER_BLOCKS) {
            detonateAoE();
        }
    }

    private boolean canCollideWithEntity(Entity e) {
        if (e == null) return false;
        if (!e.func_70089_S()) return false;

        // Skip the owner for the first few ticks to avoid an instant explosion
        if (e == owner && ticksInAir < 6) return false;

        // Ignore spectators
        if (e.func_175149_v()) return false;

        return e.func_241845_aY();
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        // Detonate on any impact (only if we haven't yet)
        if (!this.field_70170_p.field_72995_K && !detonated) {
            detonateAoE();
        }
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult hitResult) {
        // Entity impacts take the same guarded path to detonateAoE as block impacts.
        if (!this.field_70170_p.field_72995_K && !detonated) {
            detonateAoE();
        }
    }

    private void detonateAoE() {
        // The flag is set before any damage, so every later call returns at once and damage is
        // dealt a single time.
        if (detonated) return;
        detonated = true;

        // A byte-17 entity event is broadcast before the damage pass and before func_70106_y.
        this.field_70170_p.func_72960_a(this, (byte)17);

        // The cube is only a coarse query. The loop below compares func_70068_e against r2 = 36,
        // so an entity near a cube corner, about 10.4 away, takes no damage.
        AxisAlignedBB box = new AxisAlignedBB(
                this.func_226277_ct_() - EXPLOSION_RADIUS, this.func_226278_cu_() - EXPLOSION_RADIUS, this.func_226281_cx_() - EXPLOSION_RADIUS,
                this.func_226277_ct_() + EXPLOSION_RADIUS, this.func_226278_cu_() + EXPLOSION_RADIUS, this.func_226281_cx_() + EXPLOSION_RADIUS
        );

        List<LivingEntity> targets = this.field_70170_p.func_175647_a(
                LivingEntity.class,
                box,
                e -> e.func_70089_S() && e != owner
        );

        DamageSource src = new IndirectEntityDamageSource("tarnwick_firework_blast", this, owner)
                .func_76348_h()
                .func_82726_p();

        double r2 = EXPLOSION_RADIUS * EXPLOSION_RADIUS;
        for (LivingEntity t : targets) {
            if (t.func_70068_e(this) <= r2) {
                t.func_70097_a(src, EXPLOSION_DAMAGE);
            }
        }

        this.func_70106_y();
    }
}
