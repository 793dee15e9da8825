/*
 * Applies a glowing effect for REVEAL_TICKS to every living entity the RangeComponent finds within
 * RANGE of the user, except the user, and then starts the cooldown. All the work happens in
 * useEvent, the single use handler.
 */
package net.galririx.crazy.abilities.caine;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Caine sees everything in his circus: every living thing within RANGE glows, through walls, for
 * REVEAL_TICKS.
 */
public class AllSeeingEyes extends Ability {

    /**
     * The text gives 64 blocks and 10 seconds by hand. These match RANGE and REVEAL_TICKS (200
     * ticks at 20 per second) only while those constants stay unchanged.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "all_seeing_eyes",
            new Pair[]{ImmutablePair.of("Reveals every living being within 64 blocks, making them glow through walls for 10 seconds.", null)});

    private static final float RANGE = 64F;
    private static final int REVEAL_TICKS = 200;
    private static final float COOLDOWN = 600F;

    public static final AbilityCore<AllSeeingEyes> INSTANCE = new AbilityCore.Builder<>("All Seeing Eyes", AbilityCategory.DEVIL_FRUITS, AllSeeingEyes::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);

    public AllSeeingEyes(AbilityCore<AllSeeingEyes> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Returns when field_72995_K is set, so the effects and the cooldown are applied only from
        // the other side.
        if (entity.field_70170_p.field_72995_K)
            return;

        for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE)) {
            // The area search can include the user, who has nothing to reveal.
            if (target != entity)
                target.func_195064_c(new EffectInstance(Effects.field_188423_x, REVEAL_TICKS, 0, false, false));
        }

        // The cooldown starts even when the search found no one except the user.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
