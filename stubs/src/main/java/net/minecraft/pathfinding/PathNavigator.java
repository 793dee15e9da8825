// Plain stand-in for net.minecraft.pathfinding.PathNavigator, written for this project.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.world.World;

/**
 * Walks the mob in a straight line over the ground to a point or after an entity, at
 * speed x the movement speed attribute each tick.
 */
public abstract class PathNavigator {
    protected final MobEntity field_75515_a;
    protected final World field_75513_b;
    private Entity targetEntity;
    private double targetX, targetY, targetZ;
    private boolean hasPath;
    private double speed;

    public PathNavigator(MobEntity entity, World world) {
        this.field_75515_a = entity;
        this.field_75513_b = world;
    }

    /**
     * This always returns true, unlike vanilla, which returns false when it finds no path.
     */
    public boolean func_75492_a(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speed = speed;
        this.hasPath = true;
        return true;
    }

    public boolean func_75497_a(Entity entity, double speed) {
        this.func_75492_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), speed);
        this.targetEntity = entity;
        return true;
    }

    public boolean func_75500_f() {
        return !this.hasPath;
    }

    /**
     * Unlike vanilla, which only drops the path, this also zeroes the mob's horizontal motion.
     */
    public void func_75499_g() {
        this.hasPath = false;
        this.targetEntity = null;
        this.field_75515_a.func_213293_j(0.0D, this.field_75515_a.func_213322_ci().field_72448_b, 0.0D);
    }

    public void func_75501_e() {
        if (!this.hasPath) {
            return;
        }
        if (this.targetEntity != null) {
            this.targetX = this.targetEntity.func_226277_ct_();
            this.targetY = this.targetEntity.func_226278_cu_();
            this.targetZ = this.targetEntity.func_226281_cx_();
        }
        double dx = this.targetX - this.field_75515_a.func_226277_ct_();
        double dz = this.targetZ - this.field_75515_a.func_226281_cx_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double reached = this.targetEntity != null ? this.field_75515_a.func_213311_cf() + 0.5D : 0.5D;
        if (dist <= reached) {
            this.func_75499_g();
            return;
        }
        ModifiableAttributeInstance attr = this.field_75515_a.func_110148_a(Attributes.field_233821_d_);
        double step = Math.min(dist, this.speed * (attr == null ? 0.1D : attr.func_111126_e()) * 2.0D);
        this.field_75515_a.func_213293_j(dx / dist * step, this.field_75515_a.func_213322_ci().field_72448_b, dz / dist * step);
        this.field_75515_a.field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
    }
}
