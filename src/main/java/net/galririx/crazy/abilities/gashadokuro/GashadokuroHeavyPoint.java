/*
 * Morph ability on MorphAbility2 that names CrazyMorphs.GASHA_HEAVY as its transformation. The
 * constructor registers flat additions on the inherited statsComponent: +15 to punch damage, +20
 * to field_233826_i_, +8 to toughness, +40 to field_233818_a_, and +1.5 to both Forge reach
 * distance and attack range. The modifiers are static, so every instance of the ability registers
 * the same modifier objects.
 */
package net.galririx.crazy.abilities.gashadokuro;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Morph ability: the user takes the gasha_heavy form (a skeletal hybrid with a great bone arm) and
 * these modifiers hold while it lasts.
 */
public class GashadokuroHeavyPoint extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon",
            "gashadokuro_heavy_point", ImmutablePair.of("The user transforms into a skeletal hybrid, which focuses on strength and defense.", null));

    /**
     * INSTANCE must stay above the modifiers below. Each modifier's constructor receives INSTANCE,
     * and static fields are set up in the order they are written, so moving INSTANCE lower would
     * hand the modifiers null.
     */
    public static final AbilityCore<GashadokuroHeavyPoint> INSTANCE =
            new AbilityCore.Builder<>("Gashadokuro Heavy Point", AbilityCategory.DEVIL_FRUITS, GashadokuroHeavyPoint::new)
                    .addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(10f), ContinuousComponent.getTooltip(),
                            ChangeStatsComponent.getTooltip()).build();

    /**
     * Each modifier uses a fixed UUID from AttributeHelper's MORPH set and Operation.ADDITION,
     * which adds the amount straight to the attribute's value instead of scaling it.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE,
                    "Gashadokuro Heavy Point Strength Modifier", 15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE,
                    "Gashadokuro Heavy Point Armor Modifier", 20, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE,
                    "Gashadokuro Heavy Point Toughness Modifier", 8, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier HEALTH_BOOST_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE,
                    "Gashadokuro Heavy Point Health Modifier", 40, AttributeModifier.Operation.ADDITION);
    /**
     * This one modifier object is used for two attributes, and its 1.5 is added to each of them
     * separately.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE,
                    "Gashadokuro Heavy Point Reach Modifier", 1.5, AttributeModifier.Operation.ADDITION);

    public GashadokuroHeavyPoint(AbilityCore<GashadokuroHeavyPoint> core) {
        super(core);

        // Registers attribute and modifier pairs on the inherited statsComponent; nothing in this
        // class applies or removes them directly.
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_BOOST_MODIFIER);
        // The bone arm reaches further, for both block reach and attack range.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
    }

    @Override
    public MorphInfo getTransformation() {
        // Looks up the registered morph through get() on every call instead of keeping it in a
        // field.
        return CrazyMorphs.GASHA_HEAVY.get();
    }
}
