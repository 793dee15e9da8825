// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiEmissionWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki;

import net.minecraft.entity.ai.goal.Goal;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// Lets a mob that has unlocked BusoshokuHakiEmissionAbility turn it on while it fights and off when it has no target.
public class BusoshokuHakiEmissionWrapperGoal extends Goal {
    private final OPEntity entity;

    public BusoshokuHakiEmissionWrapperGoal(OPEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        BusoshokuHakiEmissionAbility ability = this.ability();
        boolean fighting = this.entity.func_70638_az() != null && this.entity.func_70638_az().func_70089_S();
        return ability != null && ability.isContinuous() != fighting;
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
    private BusoshokuHakiEmissionAbility ability() {
        IAbilityData data = AbilityDataCapability.get(this.entity);
        if (!data.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE)) {
            return null;
        }
        BusoshokuHakiEmissionAbility ability = data.getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
        if (ability == null) {
            ability = BusoshokuHakiEmissionAbility.INSTANCE.createAbility();
            int slot = data.getRawEquippedAbilities().indexOf(null);
            data.setEquippedAbility(slot < 0 ? data.getRawEquippedAbilities().size() : slot, ability);
        }
        return ability;
    }
}
