// Plain stand-in for net.minecraft.entity.projectile.ProjectileHelper, written for this project.
package net.minecraft.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ProjectileHelper {
    /** The nearest entity in the box (other than the projectile) whose grown box the segment from-to crosses. */
    public static EntityRayTraceResult func_221269_a(World world, Entity projectile, Vector3d from, Vector3d to,
            AxisAlignedBB box, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        EntityRayTraceResult result = null;
        for (Entity entity : world.func_175674_a(projectile, box, filter)) {
            Optional<Vector3d> hit = entity.func_174813_aQ().func_186662_g(0.3D).func_216365_b(from, to);
            if (hit.isPresent()) {
                double d = from.func_72436_e(hit.get());
                if (d < best) {
                    best = d;
                    result = new EntityRayTraceResult(entity, hit.get());
                }
            }
        }
        return result;
    }

    /** The nearest entity within distSq of start whose box the segment start-end crosses (or that holds start). */
    public static EntityRayTraceResult func_221273_a(Entity shooter, Vector3d start, Vector3d end, AxisAlignedBB box,
            Predicate<Entity> filter, double distSq) {
        double best = distSq;
        EntityRayTraceResult result = null;
        for (Entity entity : shooter.field_70170_p.func_175674_a(shooter, box, filter)) {
            // Unlike Minecraft, the box is not grown by the entity's collision border, and
            // entities the shooter rides get no special check.
            AxisAlignedBB grown = entity.func_174813_aQ();
            Optional<Vector3d> hit = grown.func_216365_b(start, end);
            if (grown.func_72318_a(start)) {
                if (best >= 0.0D) {
                    result = new EntityRayTraceResult(entity, hit.orElse(start));
                    best = 0.0D;
                }
            } else if (hit.isPresent()) {
                double d = start.func_72436_e(hit.get());
                if (d < best) {
                    best = d;
                    result = new EntityRayTraceResult(entity, hit.get());
                }
            }
        }
        return result;
    }
}
