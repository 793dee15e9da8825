/*
 * Registers a passive logia invulnerability ability that reuses the parent ability's behavior and
 * description and adds its own particle effect.
 */
package net.galririx.crazy.abilities.hionetsu;

import net.galririx.crazy.init.CrazyParticleEffects;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class HionetsuLogia extends LogiaInvulnerabilityAbility {

    public HionetsuLogia(AbilityCore ability) {
        // No source immunity info is passed; besides the core, the only argument is the
        // HIONETSU_LOGIA particle effect.
        super(ability, (SourceImmunityAbility.SourceImmunityInfo)null, CrazyParticleEffects.HIONETSU_LOGIA);
    }

    public static final AbilityCore<HionetsuLogia> INSTANCE = (new AbilityCore.Builder("Logia Invulnerability Hionetsu", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, HionetsuLogia::new)).addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION).build();
}
