// Plain stand-in for net.minecraft.entity.ai.goal.OpenDoorGoal, written for this project.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

/** Held: the stand-in paths go straight over open ground and never through doors. */
public class OpenDoorGoal extends Goal {
    protected final MobEntity field_75356_a;
    private final boolean closeDoor;

    public OpenDoorGoal(MobEntity entity, boolean shouldClose) {
        this.field_75356_a = entity;
        this.closeDoor = shouldClose;
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
