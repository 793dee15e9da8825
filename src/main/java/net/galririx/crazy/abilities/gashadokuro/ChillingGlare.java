/*
 * Active ability that takes the entities RangeComponent finds in a line of length DISTANCE and
 * width WIDTH in front of the user. Each one, other than the user and any that fail func_70089_S,
 * gets three effects: MOVEMENT_BLOCKED for FREEZE_TICKS, then two vanilla effects at amplifier 1
 * for DEBUFF_TICKS. The cooldown starts after the loop on every use.
 */
package net.galririx.crazy.abilities.gashadokuro;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * The user glares down a line in front of them. Everyone caught in it freezes in fear for
 * FREEZE_TICKS and is left slowed and weakened for DEBUFF_TICKS.
 */
public class ChillingGlare extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "chilling_glare",
            ImmutablePair.of("The user glares at everyone in front of them, freezing them in fear.", null));

    private static final float COOLDOWN = 400F;
    private static final float DISTANCE = 20F;
    private static final float WIDTH = 3F;
    /**
     * The freeze lasts 60 ticks and the other two effects last 200, so the freeze lifts after
     * three seconds while the debuffs go on for another 140 ticks.
     */
    private static final int FREEZE_TICKS = 60;
    private static final int DEBUFF_TICKS = 200;

    public static final AbilityCore<ChillingGlare> INSTANCE = new AbilityCore.Builder<>("Chilling Glare", AbilityCategory.DEVIL_FRUITS, ChillingGlare::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(DISTANCE, RangeComponent.RangeType.LINE)
            )
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);

    public ChillingGlare(AbilityCore<ChillingGlare> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.rangeComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Uses the same DISTANCE that the LINE tooltip shows, plus WIDTH 3 for the line's width.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, DISTANCE, WIDTH);
        for (LivingEntity target : targets) {
            if (target == entity || !target.func_70089_S()) continue;
            // The two false flags are passed as given; amplifier 0 is the effect's base level.
            target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), FREEZE_TICKS, 0, false, false));
            // An amplifier of 1 means level II for both vanilla effects, each lasting
            // DEBUFF_TICKS.
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, DEBUFF_TICKS, 1));
            target.func_195064_c(new EffectInstance(Effects.field_76437_t, DEBUFF_TICKS, 1));
        }

        // Starts after the loop however many targets were caught, including none.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
