// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModEntityPredicates, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public class ModEntityPredicates {
    // Without factions every other living entity that is alive counts as an enemy.
    public static Predicate<Entity> getEnemyFactions(LivingEntity entity) {
        return target -> target != entity && target instanceof LivingEntity && target.func_70089_S();
    }
}
