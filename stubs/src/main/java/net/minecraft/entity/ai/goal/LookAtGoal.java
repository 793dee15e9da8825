// Plain stand-in for net.minecraft.entity.ai.goal.LookAtGoal, written for this project.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/** Now and then looks at the nearest entity of the given class within the given distance. */
public class LookAtGoal extends Goal {
    protected final MobEntity field_75332_b;
    protected final Class<? extends LivingEntity> field_75329_f;
    protected final float field_75333_c;
    protected LivingEntity field_75334_a;
    private int lookTime;

    public LookAtGoal(MobEntity entity, Class<? extends LivingEntity> watchTarget, float maxDistance) {
        this.field_75332_b = entity;
        this.field_75329_f = watchTarget;
        this.field_75333_c = maxDistance;
        this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        if (this.field_75332_b.func_70681_au().nextFloat() >= 0.02F) {
            return false;
        }
        // The game looks at the mob's attack target if it has one, and searches only 3 blocks up
        // and down. Here the box grows by the full distance in every direction, and any attack
        // target is ignored.
        double d = this.field_75333_c;
        this.field_75334_a = this.field_75332_b.field_70170_p.func_175647_a(this.field_75329_f,
                this.field_75332_b.func_174813_aQ().func_186662_g(d),
                e -> e != this.field_75332_b && e.func_70089_S()).stream()
                .min(Comparator.comparingDouble(e -> e.func_70068_e(this.field_75332_b))).orElse(null);
        return this.field_75334_a != null;
    }

    @Override
    public boolean func_75253_b() {
        return this.field_75334_a.func_70089_S()
                && this.field_75332_b.func_70068_e(this.field_75334_a) <= this.field_75333_c * this.field_75333_c
                && this.lookTime > 0;
    }

    @Override
    public void func_75249_e() {
        this.lookTime = 40 + this.field_75332_b.func_70681_au().nextInt(40);
    }

    @Override
    public void func_75251_c() {
        this.field_75334_a = null;
    }

    @Override
    public void func_75246_d() {
        this.field_75332_b.func_70671_ap().func_75651_a(this.field_75334_a, 10.0F, 40.0F);
        this.lookTime--;
    }
}
