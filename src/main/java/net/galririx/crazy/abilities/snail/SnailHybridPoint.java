/*
 * Defines a morph ability for the CrazyMorphs.SNAIL_HYBRID form with three stat changes that hold
 * only while morphed. The constructor registers speed, armour and toughness modifiers with the
 * inherited statsComponent, each gated by a predicate on the inherited morphComponent. The
 * modifier constants are static fields after INSTANCE because they pass it to their constructors.
 * Speed is the only multiplicative modifier; armour and toughness are flat additions.
 */
package net.galririx.crazy.abilities.snail;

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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Snail hybrid form (SNAIL_HYBRID): a shelled half-snail that keeps the hands free. Slower and
 * harder than the human form, but less so than the full snail of SnailFullPoint.
 */
public class SnailHybridPoint extends MorphAbility2 {

    /**
     * Built with the ImmutablePair constructor directly; the pair's second element is null, as in
     * the other abilities.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon",
            "snail_hybrid_point",
            new ImmutablePair("Transforms the user into a half-snail hybrid, trading speed for a hard shell.", null));

    /**
     * Runs for each instance made by SnailHybridPoint::new, after static initialisation has built
     * all three modifiers.
     */
    public SnailHybridPoint(AbilityCore<SnailHybridPoint> core) {
        super(core);
        // Reads morphComponent on each evaluation and ignores the entity passed in, so all three
        // modifiers follow this ability's current morph state.
        Predicate<LivingEntity> isActive = (entity) -> morphComponent.isMorphed();

        // The speed penalty goes on Attributes.field_233821_d_; worked example: a base of 0.1
        // becomes 0.1 + 0.1 × -0.25 = 0.075 before any other modifiers.
        statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
        // A flat +12 on Attributes.field_233826_i_.
        statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
        // A flat +6 on ModAttributes.TOUGHNESS while morphed.
        statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
    }

    /**
     * Names the form that the inherited morph handling switches the user into.
     */
    @Override
    public MorphInfo getTransformation() {
        // Looked up on every call through CrazyMorphs.SNAIL_HYBRID rather than stored in a field.
        return CrazyMorphs.SNAIL_HYBRID.get();
    }

    /**
     * Must stay above the modifier fields, which capture INSTANCE.
     */
    public static final AbilityCore<SnailHybridPoint> INSTANCE = new AbilityCore.Builder<>("Snail Hybrid Point", AbilityCategory.DEVIL_FRUITS, SnailHybridPoint::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * MULTIPLY_BASE -0.25 takes a quarter off the base speed (the full snail takes half).
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Snail Hybrid Point Speed Modifier", -0.25, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * Shares AttributeHelper.MORPH_ARMOR_UUID with the other morph abilities' armour modifiers.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Snail Hybrid Point Armor Modifier", 12, AttributeModifier.Operation.ADDITION);
    /**
     * ADDITION, so 6 is added flat to the toughness value rather than scaling it.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Snail Hybrid Point Toughness Modifier", 6, AttributeModifier.Operation.ADDITION);
}
