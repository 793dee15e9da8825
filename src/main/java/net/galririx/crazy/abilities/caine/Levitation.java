/*
 * Passive flight ability on FlyAltAbility that only supplies fixed values to the base class: a
 * display name, no particle effect supplier, a height difference of 35 and a speed multiplier of
 * 0.91. Each override ignores its player argument, except the combat check in the speed method,
 * and that check does not change the result.
 */
package net.galririx.crazy.abilities.caine;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.mrmagicalcart.cartaddon.abilities.generic.FlyAltAbility;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class Levitation extends FlyAltAbility {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "levitation",
            ImmutablePair.of("Allows the user to fly", null));
    /**
     * Registers the translation key with its default text "Sora Kara Kono" and wraps it as the
     * display name that the constructor sets.
     */
    private static final ITextComponent SORA_KARA_KONO = new TranslationTextComponent(WyRegistry.registerName("ability.crimszsaddon.levitation", "Sora Kara Kono"));

    public Levitation(AbilityCore<Levitation> core) {
        super(core);

        this.setDisplayName(SORA_KARA_KONO);
    }

    @Override
    public Supplier<ParticleEffect<?>> getParticleEffects() {
        // Returns null rather than a supplier, so no particle effect is provided.
        return null;
    }

    @Override
    public int getHeightDifference(PlayerEntity player) {
        // Fixed at 35 for every player.
        return 35;
    }

    @Override
    public float getSpeedMultiplier(PlayerEntity player) {
        float speed = 0.91F;
        // Both branches leave speed at 0.91, so players in and out of combat get the same
        // multiplier.
        if(!WyHelper.isInCombat(player))
            speed = 0.91F;
        return speed;
    }

    /**
     * Registered as PASSIVE under DEVIL_FRUITS with only the basic description line and no
     * cooldown or range tooltip.
     */
    public static final AbilityCore<Levitation> INSTANCE =
            new AbilityCore.Builder<>("Levitation", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, Levitation::new)
                    .addDescriptionLine(DESCRIPTION).build();

}
