/*
 * Defines an ability that calls func_241113_a_ on the user's world, plays a weather-category sound
 * at the user's position and then starts a cooldown. The constructor registers onUse as the use
 * event. The static INSTANCE core links the constructor, the description and the cooldown tooltip.
 */
package net.galririx.crazy.abilities.mizu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class RainDance extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon", "rain_dance",
            ImmutablePair.of("Forces the world weather to rain.", null)
    );

    public RainDance(AbilityCore<RainDance> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // When field_72995_K is true the method returns at once, so nothing runs on that side, not
        // even the cooldown, and the cast to ServerWorld below is reached only past this check.
        if (user.field_70170_p.field_72995_K) return;

        ServerWorld world = (ServerWorld) user.field_70170_p;
        // Passes 0 first and RAIN_DURATION_TICKS, 20 * 300 = 6000, second, followed by true and
        // false.
        world.func_241113_a_(0, RAIN_DURATION_TICKS, true, false);

        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(),
                SoundEvents.field_187754_de, SoundCategory.WEATHER,
                2.0F, 0.9F);

        // The cooldown of 20 * 200 = 4000 starts only after the world call and the sound.
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    public static final AbilityCore<RainDance> INSTANCE =
            new AbilityCore.Builder<>("Rain Dance", AbilityCategory.DEVIL_FRUITS, RainDance::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(RainDance.COOLDOWN_TICKS))
                    .build();

    private static final int RAIN_DURATION_TICKS = 20 * 300; // 5 minutes
    private static final float COOLDOWN_TICKS = 20f * 200f;  // 200 seconds
}
