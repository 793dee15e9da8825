// Plain stand-in base, written for this project, shared by the host's haki wrapper goals.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki;

import java.util.function.Predicate;

import net.minecraft.entity.ai.goal.Goal;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// Lets a mob that has unlocked the haki ability turn it on while it fights and off when it has no target.
abstract class HakiToggleGoal<A extends Ability> extends Goal {
    private final OPEntity entity;
    private final AbilityCore<A> core;
    private final Predicate<A> isOn;

    HakiToggleGoal(OPEntity entity, AbilityCore<A> core, Predicate<A> isOn) {
        this.entity = entity;
        this.core = core;
        this.isOn = isOn;
    }

    @Override
    public boolean func_75250_a() {
        A ability = this.ability();
        boolean fighting = this.entity.func_70638_az() != null && this.entity.func_70638_az().func_70089_S();
        return ability != null && this.isOn.test(ability) != fighting;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    @Override
    public void func_75249_e() {
        this.ability().use(this.entity);
    }

    // The mob's own copy of the ability, equipped in the first free slot when first needed.
    private A ability() {
        IAbilityData data = AbilityDataCapability.get(this.entity);
        if (!data.hasUnlockedAbility(this.core)) {
            return null;
        }
        A ability = data.getEquippedAbility(this.core);
        if (ability == null) {
            ability = this.core.createAbility();
            int slot = data.getRawEquippedAbilities().indexOf(null);
            data.setEquippedAbility(slot < 0 ? data.getRawEquippedAbilities().size() : slot, ability);
        }
        return ability;
    }
}
