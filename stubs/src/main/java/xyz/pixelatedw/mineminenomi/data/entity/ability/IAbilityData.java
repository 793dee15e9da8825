// Plain stand-in for xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData, written for this project.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/** One entity's abilities: unlocked cores, equipped (slotted) actives and passives. */
public interface IAbilityData {
    /** Unlocks the core; a passive is made and kept at once, an active goes into the first free slot. */
    boolean addUnlockedAbility(AbilityCore<?> core);

    boolean removeUnlockedAbility(AbilityCore<?> core);

    boolean hasUnlockedAbility(AbilityCore<?> core);

    List<AbilityCore<?>> getUnlockedAbilities();

    @Nullable
    IAbility getEquippedAbility(int slot);

    @Nullable
    <T extends IAbility> T getEquippedAbility(AbilityCore<T> core);

    boolean setEquippedAbility(int slot, @Nullable IAbility ability);

    boolean hasEquippedAbility(AbilityCore<?> core);

    /** The equipped slots, free ones null. */
    List<IAbility> getRawEquippedAbilities();

    /** The equipped abilities (Hacking looks them up by this name); the same list as the raw slots. */
    default List<IAbility> getEquippedAbilities() {
        return this.getRawEquippedAbilities();
    }

    @Nullable
    <T extends IAbility> T getPassiveAbility(AbilityCore<T> core);

    boolean hasPassiveAbility(AbilityCore<?> core);

    List<IAbility> getPassiveAbilities();

    @Nullable
    <T extends IAbility> T getEquippedOrPassiveAbility(AbilityCore<T> core);

    /** Abilities matching the check cannot be used for the given ticks. */
    void disableAbilities(int ticks, Predicate<IAbility> check);

    boolean isAbilityDisabled(IAbility ability);
}
