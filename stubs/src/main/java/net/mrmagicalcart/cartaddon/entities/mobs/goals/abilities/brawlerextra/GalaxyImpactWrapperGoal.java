// Plain stand-in for net.mrmagicalcart.cartaddon.entities.mobs.goals.abilities.brawlerextra.GalaxyImpactWrapperGoal, written for this project.
package net.mrmagicalcart.cartaddon.entities.mobs.goals.abilities.brawlerextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// Galaxy Impact: the mob lands one huge punch on a close target and throws it back.
public class GalaxyImpactWrapperGoal extends Goal {
    private final OPEntity entity;
    private int lastUse = -200;

    public GalaxyImpactWrapperGoal(OPEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = this.entity.func_70638_az();
        return target != null && target.func_70089_S() && this.entity.field_70173_aa - this.lastUse >= 200
                && this.entity.func_70068_e(target) < 16.0D;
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
        Vector3d push = toTarget.func_72432_b();
        target.func_70097_a(DamageSource.func_76358_a(this.entity), 20.0F);
        target.func_213293_j(push.field_72450_a * 2.0D, 0.5D, push.field_72449_c * 2.0D);
    }
}
