// Plain stand-in for net.minecraft.entity.projectile.ProjectileEntity, written for this project.
package net.minecraft.entity.projectile;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
    private UUID ownerId;
    private Entity owner;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
        super(type, world);
    }

    public void func_212361_a(Entity shooter) {
        this.owner = shooter;
        this.ownerId = shooter == null ? null : shooter.func_110124_au();
    }

    public Entity func_234616_v_() {
        return this.owner;
    }

    /** onImpact: hands an entity hit to func_213868_a. */
    protected void func_70227_a(RayTraceResult result) {
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {
            this.func_213868_a((EntityRayTraceResult) result);
        }
    }

    /** onEntityHit: what a subclass does to the entity it hit. */
    protected void func_213868_a(EntityRayTraceResult result) {
    }

    /** canHitEntity: a live, hittable entity that is not this projectile's shooter. */
    protected boolean func_230298_a_(Entity entity) {
        return !entity.func_175149_v() && entity.func_70089_S() && entity.func_70067_L() && entity != this.owner;
    }
}
