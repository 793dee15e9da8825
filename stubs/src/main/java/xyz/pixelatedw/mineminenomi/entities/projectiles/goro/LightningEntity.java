// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities.projectiles.goro;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

// A bolt that grows from its start point along its yaw/pitch by `speed` blocks a tick up to its
// length, hurts the living entities it passes through, explodes once at its tip if told to and
// disappears after its life.
public class LightningEntity extends Entity {
    private static final EntityType<LightningEntity> TYPE = EntityType.Builder.func_220322_a(
            (EntityType.IFactory<LightningEntity>) (type, world) -> new LightningEntity(type, world), EntityClassification.MISC)
            .func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:lightning");

    public long seed = System.nanoTime();
    private LivingEntity owner;
    private AbilityCore<?> core;
    private float length;
    private float speed;
    private float travelled;
    private int maxLife = 20;
    private float damage;
    private int explosionSize;
    private boolean explosionFire;
    private float explosionDamage = 1.0F;
    private boolean explosionKnockback = true;
    private boolean exploded;
    private float size = 1.0F;
    private double boxSizeDivision = 1.0D;
    private Color color = Color.WHITE;
    private int angle;
    private int targetTimeToReset = 20;
    private int branches;
    private int segments;
    private int blocksAffectedLimit;
    private final Map<Integer, Integer> hitTimes = new HashMap<>();

    private LightningEntity(EntityType<LightningEntity> type, World world) {
        super(type, world);
        this.func_189654_d(true);
    }

    public LightningEntity(LivingEntity owner, double posX, double posY, double posZ, float yaw, float pitch, float length, float speed, AbilityCore<?> core) {
        this(TYPE, owner.field_70170_p);
        this.owner = owner;
        this.core = core;
        this.length = length;
        this.speed = speed;
        this.func_70012_b(posX, posY, posZ, yaw, pitch);
    }

    @Override
    public void func_70071_h_() {
        this.field_70173_aa++;
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        this.travelled = Math.min(this.length, this.travelled + Math.max(this.speed, 0.1F));
        Vector3d start = this.func_213303_ch();
        Vector3d end = start.func_178787_e(this.direction().func_186678_a(this.travelled));
        this.hurtAlong(start, end);
        if (!this.exploded && this.travelled >= this.length && this.explosionSize > 0) {
            this.exploded = true;
            this.field_70170_p.func_217398_a(this.owner, end.field_72450_a, end.field_72448_b, end.field_72449_c, this.explosionSize, this.explosionFire, Explosion.Mode.DESTROY);
        }
        if (this.field_70173_aa >= this.maxLife) {
            this.func_70106_y();
        }
    }

    private Vector3d direction() {
        double yaw = Math.toRadians(this.field_70177_z);
        double pitch = Math.toRadians(this.field_70125_A);
        return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    // Hurts everyone (but the owner) whose box the bolt touches; each target again only after targetTimeToReset ticks.
    private void hurtAlong(Vector3d start, Vector3d end) {
        if (this.damage <= 0) {
            return;
        }
        double grow = this.size / Math.max(this.boxSizeDivision, 0.01D);
        AxisAlignedBB box = new AxisAlignedBB(start, end).func_186662_g(grow);
        List<LivingEntity> targets = this.field_70170_p.func_175647_a(LivingEntity.class, box, e -> e != this.owner && e.func_70089_S());
        for (LivingEntity target : targets) {
            Integer last = this.hitTimes.get(target.func_145782_y());
            if (last != null && this.field_70173_aa - last < this.targetTimeToReset) {
                continue;
            }
            if (target.func_174813_aQ().func_186662_g(grow).func_216365_b(start, end).isPresent() || target.func_174813_aQ().func_72318_a(end)) {
                this.hitTimes.put(target.func_145782_y(), this.field_70173_aa);
                target.func_70097_a(this.owner != null && this.core != null ? ModDamageSource.causeAbilityDamage(this.owner, this.core) : new ModDamageSource("lightning"), this.damage);
            }
        }
    }

    public void setMaxLife(int maxLife) {
        this.maxLife = maxLife;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setExplosion(int size, boolean fire) {
        this.setExplosion(size, fire, 1.0F);
    }

    public void setExplosion(int size, boolean fire, float damage) {
        this.explosionSize = size;
        this.explosionFire = fire;
        this.explosionDamage = damage;
    }

    public void disableExplosionKnockback() {
        this.explosionKnockback = false;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setBoxSizeDivision(double division) {
        this.boxSizeDivision = division;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setTargetTimeToReset(int ticks) {
        this.targetTimeToReset = ticks;
    }

    public void setBranches(int branches) {
        this.branches = branches;
    }

    public void setSegments(int segments) {
        this.segments = segments;
    }

    public void setBlocksAffectedLimit(int limit) {
        this.blocksAffectedLimit = limit;
    }
}
