/*
 * Defines a passive devil-fruit ability that reuses LogiaInvulnerabilityAbility with the
 * SPACE_LOGIA particle effect and null source immunity info.
 */
package net.galririx.crazy.abilities.supe;

import net.galririx.crazy.init.CrazyParticleEffects;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class SpaceLogia extends LogiaInvulnerabilityAbility
{
    public SpaceLogia(AbilityCore abilityCore)
    {
        super(abilityCore, (SourceImmunityAbility.SourceImmunityInfo) null, CrazyParticleEffects.SPACE_LOGIA);
    }

    /**
     * Registered as PASSIVE and reuses the parent class's DESCRIPTION instead of its own text.
     */
    public static final AbilityCore<SpaceLogia> INSTANCE = new AbilityCore.Builder("Logia Invulnerability Space", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, SpaceLogia::new)
            .addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION)
            .build();
}
