/*
 * Configures a passive propelled-flight ability by overriding three tuning values of
 * PropelledFlightAbility: top speed, acceleration and height difference.
 */
package net.galririx.crazy.abilities.esper;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class EsperFlight extends PropelledFlightAbility
{
    public EsperFlight(AbilityCore<EsperFlight> core) {
        super(core);
    }

    @Override public float getMaxSpeed(LivingEntity entity) {
        // 2.1 when func_70051_ag is true for the entity, otherwise 1.1.
        return entity.func_70051_ag() ? 2.1F : 1.1F;
    }

    @Override protected float getAcceleration(LivingEntity entity) {
        return 0.015F;
    }

    @Override protected int getHeightDifference(LivingEntity entity) { return 36; }

    /**
     * No description lines are added, so only the name, category and passive type are set.
     */
    public static final AbilityCore<EsperFlight> INSTANCE = new AbilityCore.Builder<>(
            "Esper Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, EsperFlight::new
    ).build();
}
