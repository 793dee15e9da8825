// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.TekkaiWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// Tekkai: the mob hardens its body and stands still while a target is close.
public class TekkaiWrapperGoal extends Goal {
    private final OPEntity entity;
    private int lastUse = -100;

    public TekkaiWrapperGoal(OPEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = this.entity.func_70638_az();
        return target != null && target.func_70089_S() && this.entity.field_70173_aa - this.lastUse >= 100
                && this.entity.func_70068_e(target) < 9.0D;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    @Override
    public void func_75249_e() {
        this.lastUse = this.entity.field_70173_aa;
        this.entity.func_213293_j(0, 0, 0);
        this.entity.func_70661_as().func_75499_g();
    }
}
