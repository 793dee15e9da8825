/*
 * A passive propelled flight that changes only three tuning values of the inherited flight: a top
 * speed of 2.1 or 1.1 depending on the entity's state, an acceleration of 0.015, and a height
 * difference of 36.
 */
package net.galririx.crazy.abilities.force;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class ForceFlight extends PropelledFlightAbility {

    public ForceFlight(AbilityCore<ForceFlight> core) {
        super(core);
    }

    @Override
    public float getMaxSpeed(LivingEntity entity) {
        return entity.func_70051_ag() ? 2.1f : 1.1f;
    }

    @Override
    protected float getAcceleration(LivingEntity entity) {
        return 0.015f;
    }

    @Override
    protected int getHeightDifference(LivingEntity entity) {
        return 36;
    }

    /**
     * Registered with no description or tooltip lines.
     */
    public static final AbilityCore<ForceFlight> INSTANCE = new AbilityCore.Builder<>(
            "Force Flight",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            ForceFlight::new
    ).build();

}
