// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.FactionHurtByTargetGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

import java.util.function.Predicate;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;

// Strikes back at whoever hurt the mob, but only at those the faction check accepts.
public class FactionHurtByTargetGoal extends HurtByTargetGoal {
    private final Predicate<Entity> factionCheck;

    public FactionHurtByTargetGoal(CreatureEntity mob, Predicate<Entity> factionCheck) {
        super(mob);
        this.factionCheck = factionCheck;
    }

    @Override
    public boolean func_75250_a() {
        return super.func_75250_a() && (this.factionCheck == null || this.factionCheck.test(this.field_75299_d.func_70643_av()));
    }
}
