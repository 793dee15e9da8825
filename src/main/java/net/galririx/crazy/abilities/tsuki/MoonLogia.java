/*
 * Applies logia invulnerability to the moon fruit only at night. The constructor passes a null
 * predicate and the SPACE_LOGIA particle effect to the base class, and getCheck is overridden to
 * return a predicate that tests the entity's world time.
 */
package net.galririx.crazy.abilities.tsuki;

import java.util.function.Predicate;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class MoonLogia extends LogiaInvulnerabilityAbility {
    public static final AbilityCore<MoonLogia> INSTANCE;
    /**
     * A single method reference is shared by every instance.
     */
    private static final Predicate<LivingEntity> NIGHT_CHECK = MoonLogia::isNightTime;

    public MoonLogia(AbilityCore<MoonLogia> ability) {
        super(ability, (Predicate)null, CrazyParticleEffects.SPACE_LOGIA);
    }

    public Predicate<LivingEntity> getCheck() {
        return NIGHT_CHECK;
    }

    // Night spans ticks 13000 to 23000 of the day cycle
    private static boolean isNightTime(LivingEntity entity) {
        // A null entity or world yields false rather than throwing. Otherwise the rule is the same
        // as MoonBlessingAbility.isNight: time modulo 24000 between 13000 and 23000 inclusive.
        if (entity != null && entity.field_70170_p != null) {
            long time = entity.field_70170_p.func_72820_D() % 24000L;
            return time >= 13000L && time <= 23000L;
        } else {
            return false;
        }
    }

    static {
        INSTANCE = (new AbilityCore.Builder("Logia Invulnerability Moon", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MoonLogia::new)).addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION).build();
    }
}
