// Plain stand-in for net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal, written for this project.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.CreatureEntity;

/** Now and then walks to a random spot up to 10 blocks away. */
public class WaterAvoidingRandomWalkingGoal extends Goal {
    protected final CreatureEntity field_75457_a;
    private final double speed;

    public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speed) {
        this.field_75457_a = creature;
        this.speed = speed;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        return this.field_75457_a.func_70681_au().nextInt(120) == 0;
    }

    @Override
    public boolean func_75253_b() {
        return !this.field_75457_a.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        Random rand = this.field_75457_a.func_70681_au();
        // This takes any spot within 10 blocks on x and z at the same height, while Minecraft's
        // goal searches for a suitable land target.
        this.field_75457_a.func_70661_as().func_75492_a(this.field_75457_a.func_226277_ct_() + rand.nextInt(21) - 10,
                this.field_75457_a.func_226278_cu_(), this.field_75457_a.func_226281_cx_() + rand.nextInt(21) - 10, this.speed);
    }

    @Override
    public void func_75251_c() {
        this.field_75457_a.func_70661_as().func_75499_g();
    }
}
