// Plain stand-in for net.minecraft.entity.ai.goal.MeleeAttackGoal, written for this project.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;

/** Walks to the attack target and hits it once every 20 ticks while in reach. */
public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity field_75441_b;
    private final double speed;
    private final boolean longMemory;
    private int attackCooldown;

    public MeleeAttackGoal(CreatureEntity mob, double speed, boolean useLongMemory) {
        this.field_75441_b = mob;
        this.speed = speed;
        this.longMemory = useLongMemory;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        // There is no path check or rate limit here, while the game starts only when it finds a
        // path or is already in reach.
        LivingEntity target = this.field_75441_b.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = this.field_75441_b.func_70638_az();
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        return this.longMemory || !this.field_75441_b.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        this.field_75441_b.func_70661_as().func_75497_a(this.field_75441_b.func_70638_az(), this.speed);
        this.attackCooldown = 0;
    }

    @Override
    public void func_75251_c() {
        this.field_75441_b.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = this.field_75441_b.func_70638_az();
        if (target == null) {
            return;
        }
        this.field_75441_b.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        // The path is set again every tick, while the game repaths only every several ticks, and
        // less often when the target is far.
        this.field_75441_b.func_70661_as().func_75497_a(target, this.speed);
        this.attackCooldown = Math.max(this.attackCooldown - 1, 0);
        if (this.field_75441_b.func_70068_e(target) <= this.func_179512_a(target) && this.attackCooldown <= 0) {
            this.attackCooldown = 20;
            this.field_75441_b.func_226292_a_(Hand.MAIN_HAND, true);
            this.field_75441_b.func_70652_k(target);
        }
    }

    /** getAttackReachSqr */
    protected double func_179512_a(LivingEntity target) {
        double reach = this.field_75441_b.func_213311_cf() * 2.0F;
        return reach * reach + target.func_213311_cf();
    }
}
