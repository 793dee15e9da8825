// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki;

import net.minecraft.entity.ai.goal.Goal;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

// Lets a mob that has unlocked BusoshokuHakiHardeningAbility turn it on while it fights and off when it has no target.
public class BusoshokuHakiHardeningWrapperGoal extends Goal {
    private final OPEntity entity;

    public BusoshokuHakiHardeningWrapperGoal(OPEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        BusoshokuHakiHardeningAbility ability = this.ability();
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
    private BusoshokuHakiHardeningAbility ability() {
        IAbilityData data = AbilityDataCapability.get(this.entity);
        if (!data.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE)) {
            return null;
        }
        BusoshokuHakiHardeningAbility ability = data.getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
        if (ability == null) {
            ability = BusoshokuHakiHardeningAbility.INSTANCE.createAbility();
            int slot = data.getRawEquippedAbilities().indexOf(null);
            data.setEquippedAbility(slot < 0 ? data.getRawEquippedAbilities().size() : slot, ability);
        }
        return ability;
    }
}
