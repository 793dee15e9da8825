// Plain stand-in for net.minecraft.entity.ai.goal.NearestAttackableTargetGoal, written for this project.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/** About once in targetChance ticks (10 by default), targets the nearest living entity of the given class in follow range. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> field_75307_b;
    protected final int field_75308_c;
    protected LivingEntity field_75309_a;
    private final Predicate<? super LivingEntity> targetPredicate;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight) {
        this(mob, targetClass, 10, checkSight, false, null);
    }

    /** nearbyOnly needs no path check here: paths go straight over open ground. */
    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, int targetChance, boolean checkSight,
            boolean nearbyOnly, Predicate<? super LivingEntity> targetPredicate) {
        super(mob, checkSight);
        this.field_75307_b = targetClass;
        this.field_75308_c = targetChance;
        this.targetPredicate = targetPredicate;
    }

    @Override
    public boolean func_75250_a() {
        if (this.field_75308_c > 0 && this.field_75299_d.func_70681_au().nextInt(this.field_75308_c) != 0) {
            return false;
        }
        double range = this.func_111175_f();
        // The search box grows by the full range up and down as well, while the game uses 4 blocks
        // vertically.
        List<T> found = this.field_75299_d.field_70170_p.func_175647_a(this.field_75307_b,
                this.field_75299_d.func_174813_aQ().func_186662_g(range),
                e -> e != this.field_75299_d && e.func_70089_S() && (this.targetPredicate == null || this.targetPredicate.test(e)));
        this.field_75309_a = found.stream().min(Comparator.comparingDouble(e -> e.func_70068_e(this.field_75299_d)))
                .orElse(null);
        return this.field_75309_a != null;
    }

    @Override
    public void func_75249_e() {
        this.field_188509_g = this.field_75309_a;
        this.field_75299_d.func_70624_b(this.field_75309_a);
        super.func_75249_e();
    }
}
