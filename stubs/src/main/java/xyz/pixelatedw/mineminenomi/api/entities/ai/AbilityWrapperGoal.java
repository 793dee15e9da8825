// Plain stand-in for xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.api.entities.ai;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

/**
 * A mob goal around one ability: the mob gets the ability, the wrapper methods decide when, and
 * starting the goal uses the ability as a key press would.
 */
public abstract class AbilityWrapperGoal<E extends MobEntity, A extends IAbility> extends Goal {
    protected final E entity;
    protected final A ability;

    public AbilityWrapperGoal(E entity, AbilityCore<A> core) {
        this.entity = entity;
        IAbilityData data = AbilityDataCapability.get(entity);
        data.addUnlockedAbility(core);
        A owned = data.getEquippedOrPassiveAbility(core);
        this.ability = owned != null ? owned : core.createAbility();
    }

    public abstract boolean canUseWrapper();

    public abstract boolean canContinueToUseWrapper();

    public abstract void startWrapper();

    public abstract void tickWrapper();

    public abstract void stopWrapper();

    @Override
    public boolean func_75250_a() {
        return this.canUseWrapper();
    }

    @Override
    public boolean func_75253_b() {
        return this.canContinueToUseWrapper();
    }

    @Override
    public void func_75249_e() {
        this.startWrapper();
        this.ability.use(this.entity);
    }

    @Override
    public void func_75246_d() {
        this.tickWrapper();
    }

    @Override
    public void func_75251_c() {
        this.stopWrapper();
    }
}
