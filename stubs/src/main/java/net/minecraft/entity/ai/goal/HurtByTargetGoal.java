// Plain stand-in for net.minecraft.entity.ai.goal.HurtByTargetGoal, written for this project.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

/** Targets whoever last hurt the mob. */
public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] excluded;
    private int revengeTimerOld;

    public HurtByTargetGoal(CreatureEntity mob, Class<?>... excluded) {
        super(mob, true);
        this.excluded = excluded;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity attacker = this.field_75299_d.func_70643_av();
        // No suitability or sight check is made beyond being alive, while the game runs one.
        if (attacker == null || !attacker.func_70089_S() || this.field_75299_d.func_142015_aE() == this.revengeTimerOld) {
            return false;
        }
        for (Class<?> type : this.excluded) {
            if (type.isInstance(attacker)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void func_75249_e() {
        this.field_188509_g = this.field_75299_d.func_70643_av();
        this.field_75299_d.func_70624_b(this.field_188509_g);
        this.revengeTimerOld = this.field_75299_d.func_142015_aE();
        super.func_75249_e();
    }
}
