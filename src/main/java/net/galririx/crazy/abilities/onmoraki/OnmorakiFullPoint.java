/*
 * Defines a morph ability that turns the user into the CrazyMorphs.ONMORAKI_FULL form and grants
 * seven flat stat bonuses while that form is on. The constructor gives each modifier constant to
 * the inherited statsComponent, together with a predicate that reads the inherited morphComponent.
 * The stats component can then decide when each bonus counts. The modifier constants are static
 * fields that pass INSTANCE to their constructors, so their declaration order matters.
 */
package net.galririx.crazy.abilities.onmoraki;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Full Onmoraki form: the giant bird of ONMORAKI_FULL (18 blocks tall). It trades the heavy
 * point's speed for far more armor, strength, reach and toughness; every bonus holds only while
 * morphed.
 */
public class OnmorakiFullPoint extends MorphAbility2 {

    /**
     * Built once during static initialisation; the resulting text array is handed to the builder
     * at INSTANCE as the ability's description line.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "onmoraki_full_point", new Pair[] { ImmutablePair.of("Transforms the user into a giant Onmoraki, towering over the battlefield with great strength and reach.", null) });

    /**
     * Runs once for each ability instance that the core's factory OnmorakiFullPoint::new creates.
     */
    public OnmorakiFullPoint(AbilityCore<OnmorakiFullPoint> core) {
        super(core);

        // The lambda ignores its entity argument and reads morphComponent when it is evaluated, so
        // every bonus follows this ability's current morph state rather than a value captured at
        // construction.
        Predicate<LivingEntity> isActive = (entity) -> morphComponent.isMorphed();

        // All seven registrations share the same isActive predicate, so the bonuses switch on and
        // off together.
        statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
        // Flat +20 onto PUNCH_DAMAGE while morphed.
        statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
        // Flat +5 onto JUMP_HEIGHT.
        statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
        // REACH_MODIFIER adds a flat 8 here, and the same object is registered again for
        // ATTACK_RANGE just below.
        statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isActive);
        // Reach and attack range share one modifier, as on the heavy point.
        statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isActive);
        // Flat +12 onto ModAttributes.TOUGHNESS.
        statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
        // The largest bonus, a flat 50 onto FALL_RESISTANCE.
        statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
    }

    /**
     * Supplies the form that the inherited morph logic applies when this ability is active.
     */
    @Override
    public MorphInfo getTransformation() {
        // Looks the morph up through CrazyMorphs.ONMORAKI_FULL on every call instead of caching it
        // in a field.
        return CrazyMorphs.ONMORAKI_FULL.get();
    }

    /**
     * Must stay above the modifier constants, which pass INSTANCE to their constructors.
     */
    public static final AbilityCore<OnmorakiFullPoint> INSTANCE = new AbilityCore.Builder<>("Onmoraki Full Point", AbilityCategory.DEVIL_FRUITS, OnmorakiFullPoint::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Each modifier takes its UUID from one of AttributeHelper's shared MORPH_ constants, names
     * INSTANCE as its owning core and uses ADDITION, so its amount is added flat rather than
     * scaling the attribute; for example, +25 here goes onto Attributes.field_233826_i_.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Onmoraki Full Point Armor Modifier", 25, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Onmoraki Full Point Strength Modifier", 20, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Onmoraki Full Point Jump Modifier", 5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Onmoraki Full Point Reach Modifier", 8, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Onmoraki Full Point Toughness Modifier", 12, AttributeModifier.Operation.ADDITION);
    /**
     * Declared last, after INSTANCE, like the other modifiers, so the INSTANCE it receives is
     * already built.
     */
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Onmoraki Full Point Fall Resistance Modifier", 50, AttributeModifier.Operation.ADDITION);
}
