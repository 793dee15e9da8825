// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// Kami-e: the mob slips sideways out of a close target's reach.
public class KamieWrapperGoal extends Goal {
    private final OPEntity entity;
    private int lastUse = -60;

    public KamieWrapperGoal(OPEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = this.entity.func_70638_az();
        return target != null && target.func_70089_S() && this.entity.field_70173_aa - this.lastUse >= 60
                && this.entity.func_70068_e(target) < 9.0D;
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
        Vector3d side = new Vector3d(-toTarget.field_72449_c, 0, toTarget.field_72450_a).func_72432_b();
        this.entity.func_213293_j(side.field_72450_a * 0.8D, 0.1D, side.field_72449_c * 0.8D);
    }
}
