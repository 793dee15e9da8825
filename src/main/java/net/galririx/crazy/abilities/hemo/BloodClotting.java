/*
 * On use, removes ModEffects.BLEEDING if the user has it, calls func_70691_i with HEAL, and
 * applies Effects.field_76429_m for RESISTANCE_TICKS at amplifier 0 with both flags false. The
 * cooldown then starts. The whole ability runs in one event with no side check and no further
 * state.
 */
package net.galririx.crazy.abilities.hemo;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Clots the user's own blood: ends their bleeding, heals them a little and hardens the body for a
 * short while.
 */
public class BloodClotting extends Ability {

    /**
     * Registered under the "crimszsaddon" namespace with the key "blood_clotting".
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "blood_clotting",
            new Pair[]{ImmutablePair.of("The user clots their blood, stopping their bleeding and sealing their wounds.", null)});

    /**
     * 400 ticks at 20 per second is 20 seconds.
     */
    private static final float COOLDOWN = 400F;
    /**
     * Passed as is to func_70691_i on every use.
     */
    private static final float HEAL = 8.0F;
    /**
     * 200 ticks, 10 seconds.
     */
    private static final int RESISTANCE_TICKS = 200;

    /**
     * The tooltip reads COOLDOWN, the value useEvent starts.
     */
    public static final AbilityCore<BloodClotting> INSTANCE = new AbilityCore.Builder<>("Blood Clotting", AbilityCategory.DEVIL_FRUITS, BloodClotting::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .build();

    public BloodClotting(AbilityCore<BloodClotting> core) {
        super(core);
        this.isNew = true;

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Removal is guarded by the presence check, so a user who is not bleeding just skips it.
        if (entity.func_70644_a(ModEffects.BLEEDING.get())) {
            entity.func_195063_d(ModEffects.BLEEDING.get());
        }
        // Runs whether or not the user was bleeding.
        entity.func_70691_i(HEAL);
        // A new instance each use, lasting RESISTANCE_TICKS at amplifier 0.
        entity.func_195064_c(new EffectInstance(Effects.field_76429_m, RESISTANCE_TICKS, 0, false, false));

        // Always started, so even a use with nothing to cure costs the full 400 ticks.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
