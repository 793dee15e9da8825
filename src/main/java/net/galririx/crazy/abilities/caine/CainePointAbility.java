/*
 * Declares a morph ability whose transformation is the CAINE morph from CrazyMorphs and whose stat
 * bonuses exist only while the user is morphed. The constructor registers six attribute modifiers
 * with the inherited stats component, each gated by a predicate that reads the inherited morph
 * component. The modifier constants are built from INSTANCE during class initialisation, so the
 * order in which they are declared matters.
 */
package net.galririx.crazy.abilities.caine;

import java.util.function.Predicate;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Turns the user into Caine (the CAINE morph, 4.5 blocks tall). As with the other god-zoan point
 * (GodPoint), every bonus hinges on the morph state.
 */
public class CainePointAbility extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "caine_point", new Pair[]{ImmutablePair.of("Transforms the user into Caine, a towering ringmaster with greatly increased stats.", null)});

    public CainePointAbility(AbilityCore<CainePointAbility> core) {
        super(core);
        // The predicate ignores its argument and checks this ability's own morph component, so the
        // bonuses switch on and off with the morph, not with anything about the entity passed in.
        Predicate<LivingEntity> isMorphed = user -> super.morphComponent.isMorphed();
        super.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR, isMorphed);
        super.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH, isMorphed);
        // REACH is registered twice, on REACH_DISTANCE here and on ATTACK_RANGE below, so both
        // attributes gain 3.0 from the same modifier object.
        super.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH, isMorphed);
        super.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH, isMorphed);
        super.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS, isMorphed);
        super.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE, isMorphed);
    }

    @Override
    public MorphInfo getTransformation() {
        // The morph is resolved through get() on each call rather than kept in a field.
        return CrazyMorphs.CAINE.get();
    }

    /**
     * Must stay above the modifier constants, which pass INSTANCE.
     */
    public static final AbilityCore<CainePointAbility> INSTANCE = new AbilityCore.Builder("Caine Point", AbilityCategory.DEVIL_FRUITS, CainePointAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip()}).build();
    /**
     * Java runs static initialisers in textual order, so INSTANCE is already built when ARMOR and
     * the other constants read it; placed above it, they would receive null. The constructor reads
     * these constants only when AbilityCore calls CainePointAbility::new, which is after class
     * initialisation.
     */
    private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Caine Point Armor Modifier", 40.0D, AttributeModifier.Operation.ADDITION);
    /**
     * All five modifiers use ADDITION, so each amount is added to its attribute: 40 for ARMOR and
     * STRENGTH, 3 for REACH, 15 for TOUGHNESS and 500 for FALL_RESISTANCE.
     */
    private static final AbilityAttributeModifier STRENGTH = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Caine Point Strength Modifier", 40.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Caine Point Reach Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Caine Point Toughness Modifier", 15.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Caine Point Fall Resistance Modifier", 500.0D, AttributeModifier.Operation.ADDITION);
}
