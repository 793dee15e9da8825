// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// Soru: the mob dashes towards a far target.
public class SoruWrapperGoal extends Goal {
    private final OPEntity entity;
    private int lastUse = -60;

    public SoruWrapperGoal(OPEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = this.entity.func_70638_az();
        return target != null && target.func_70089_S() && this.entity.field_70173_aa - this.lastUse >= 60
                && this.entity.func_70068_e(target) > 16.0D;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    @Override
    public void func_75249_e() {
        this.lastUse = this.entity.field_70173_aa;
        LivingEntity target = this.entity.func_70638_az();
        Vector3d toTarget = target.func_213303_ch().func_178788_d(this.entity.func_213303_ch());
        Vector3d dash = toTarget.func_72432_b().func_186678_a(1.5D);
        this.entity.func_213293_j(dash.field_72450_a, 0.1D, dash.field_72449_c);
    }
}
