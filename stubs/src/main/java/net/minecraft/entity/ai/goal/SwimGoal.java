// Plain stand-in for net.minecraft.entity.ai.goal.SwimGoal, written for this project.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;

/** Keeps the mob afloat while it is in water. */
public class SwimGoal extends Goal {
    private final MobEntity entity;

    public SwimGoal(MobEntity entity) {
        this.entity = entity;
        this.func_220684_a(EnumSet.of(Goal.Flag.JUMP));
    }

    @Override
    public boolean func_75250_a() {
        return this.entity.func_70090_H();
    }

    @Override
    public void func_75246_d() {
        this.entity.func_70024_g(0.0D, 0.04D, 0.0D);
    }
}
