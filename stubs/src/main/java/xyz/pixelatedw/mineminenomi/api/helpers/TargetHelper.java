// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;

/** Target checks. */
public class TargetHelper {
    /** The target is within {@code fov} degrees (full cone) of the entity's look. */
    public static boolean isEntityInView(LivingEntity entity, LivingEntity target, float fov) {
        Vector3d look = entity.func_70040_Z();
        double dx = target.func_226277_ct_() - entity.func_226277_ct_();
        double dy = target.func_226280_cw_() - entity.func_226280_cw_();
        double dz = target.func_226281_cx_() - entity.func_226281_cx_();
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len == 0) {
            return true;
        }
        double cos = (dx * look.field_72450_a + dy * look.field_72448_b + dz * look.field_72449_c) / len;
        return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) <= fov / 2;
    }
}
