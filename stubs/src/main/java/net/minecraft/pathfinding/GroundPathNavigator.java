// Plain stand-in for net.minecraft.pathfinding.GroundPathNavigator, written for this project.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class GroundPathNavigator extends PathNavigator {
    private boolean breakDoors;

    public GroundPathNavigator(MobEntity entity, World world) {
        super(entity, world);
    }

    /**
     * Only stored; nothing here reads it.
     */
    public void func_179688_b(boolean canBreakDoors) {
        this.breakDoors = canBreakDoors;
    }

}
