// Plain stand-in for net.minecraft.entity.ai.goal.TargetGoal, written for this project.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;

/** Holds the owner's attack target while that target stays alive and in follow range. */
public abstract class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;
    protected final boolean field_75297_f;
    protected LivingEntity field_188509_g;

    public TargetGoal(MobEntity mob, boolean checkSight) {
        this.field_75299_d = mob;
        this.field_75297_f = checkSight;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    protected double func_111175_f() {
        ModifiableAttributeInstance range = this.field_75299_d.func_110148_a(Attributes.field_233819_b_);
        return range == null ? 16.0D : range.func_111126_e();
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = this.field_75299_d.func_70638_az();
        if (target == null) {
            target = this.field_188509_g;
        }
        // Sight and teams are not checked here, while the game drops a target it has not seen for
        // too long or one on the owner's team.
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        double range = this.func_111175_f();
        if (this.field_75299_d.func_70068_e(target) > range * range) {
            return false;
        }
        this.field_75299_d.func_70624_b(target);
        return true;
    }

    @Override
    public void func_75249_e() {
    }

    @Override
    public void func_75251_c() {
        this.field_75299_d.func_70624_b(null);
        this.field_188509_g = null;
    }
}
