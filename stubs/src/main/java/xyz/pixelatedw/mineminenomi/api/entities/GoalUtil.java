// Plain stand-in for xyz.pixelatedw.mineminenomi.api.entities.GoalUtil, written for this project.
package xyz.pixelatedw.mineminenomi.api.entities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/** Checks shared by mob goals. */
public class GoalUtil {
    public static boolean hasAliveTarget(MobEntity entity) {
        return entity.func_70638_az() != null && entity.func_70638_az().func_70089_S();
    }

    public static boolean isOutsideDistance(LivingEntity entity, LivingEntity target, float distance) {
        return target == null || entity.func_70068_e(target) > distance * distance;
    }
}
