// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// Geppo: the mob kicks off the air and jumps up towards a target above it.
public class GeppoWrapperGoal extends Goal {
    private final OPEntity entity;
    private int lastUse = -40;

    public GeppoWrapperGoal(OPEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = this.entity.func_70638_az();
        return target != null && target.func_70089_S() && this.entity.field_70173_aa - this.lastUse >= 40
                && target.func_226278_cu_() > this.entity.func_226278_cu_() + 2;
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
        this.entity.func_213293_j(toTarget.field_72450_a * 0.1D, 0.9D, toTarget.field_72449_c * 0.1D);
    }
}
