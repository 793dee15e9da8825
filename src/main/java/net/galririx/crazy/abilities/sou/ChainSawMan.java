/*
 * Defines a morph ability for the CrazyMorphs.CHAINSAW form that adds three flat combat bonuses
 * while morphed. The constructor registers punch damage, attack speed and attack range modifiers
 * with the inherited statsComponent, and all three share one predicate on the inherited
 * morphComponent. The modifier constants are static fields after INSTANCE, which they pass to
 * their constructors. The core marks this ability's damage as SLASH.
 */
package net.galririx.crazy.abilities.sou;

import java.util.function.Predicate;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Grows chainsaw blades from the head and both arms (the CHAINSAW morph, drawn by ChainSawLayer).
 * While morphed, punches hit harder and faster.
 */
public class ChainSawMan extends MorphAbility2 {

    /**
     * The text array built here is handed to the builder at INSTANCE.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "chainsaw_man",
            ImmutablePair.of("Chainsaw blades burst out of the user's head and arms, making every strike a cutting one.", null));

    /**
     * Runs for each instance the factory creates; the three modifiers already exist by then.
     */
    public ChainSawMan(AbilityCore<ChainSawMan> core) {
        super(core);
        // Evaluated each time the stats component checks, and it ignores its entity argument, so
        // all bonuses follow this instance's morph state.
        Predicate<LivingEntity> isActive = (entity) -> morphComponent.isMorphed();

        // A flat +15 onto PUNCH_DAMAGE.
        statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
        // A flat +1.0 on Attributes.field_233825_h_.
        statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
        // Only ModAttributes.ATTACK_RANGE gets the reach bonus; unlike OnmorakiFullPoint, nothing
        // is added to Forge's REACH_DISTANCE.
        statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isActive);
    }

    /**
     * Names the form that the inherited morph logic applies.
     */
    @Override
    public MorphInfo getTransformation() {
        // Resolved on every call through CrazyMorphs.CHAINSAW.
        return CrazyMorphs.CHAINSAW.get();
    }

    /**
     * Must stay above the modifier constants, which pass INSTANCE.
     */
    public static final AbilityCore<ChainSawMan> INSTANCE = new AbilityCore.Builder<>("Chainsaw Man", AbilityCategory.DEVIL_FRUITS, ChainSawMan::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .setSourceType(SourceType.SLASH)
            .build();

    /**
     * All three modifiers are ADDITION and use AttributeHelper's shared MORPH_ UUIDs.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Chainsaw Man Strength Modifier", 15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Chainsaw Man Attack Speed Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    /**
     * Fractional amount: 1.5 is added flat to ATTACK_RANGE.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Chainsaw Man Reach Modifier", 1.5D, AttributeModifier.Operation.ADDITION);
}
