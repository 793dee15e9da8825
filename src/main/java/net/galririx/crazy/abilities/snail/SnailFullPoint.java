/*
 * Defines a devil-fruit morph ability that turns its user into the morph returned by
 * CrazyMorphs.SNAIL_FULL and changes their stats while transformed. The static INSTANCE core
 * creates the ability through the constructor reference. Each created ability then registers six
 * attribute modifiers on the stats component it inherits from MorphAbility2. Five of them are
 * gated by a predicate that reads the morph component, so they follow the transformation state.
 * The static fields must keep their order, because the modifiers reference INSTANCE.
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

public class SnailFullPoint extends MorphAbility2 {

    /**
     * Registered under the "crimszsaddon" namespace with the key "snail_full_point"; the pair's
     * second element is null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon",
            "snail_full_point",
            new ImmutablePair("Transforms the user into a half-leopard hybrid, which focuses on speed and strength.", null));

    public SnailFullPoint(AbilityCore<SnailFullPoint> core) {
        super(core);
        // The lambda ignores its entity argument and reads only this ability's own morph
        // component, so every check reflects whether this ability's transformation is on.
        Predicate<LivingEntity> isActive = (entity) -> morphComponent.isMorphed();

        statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
        statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
        statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
        statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
        statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
        // Unlike the other five modifiers, this one is registered without the isActive predicate.
        statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
    }

    @Override
    public MorphInfo getTransformation() {
        // Resolved through get() on every call rather than cached in a field.
        return CrazyMorphs.SNAIL_FULL.get();
    }

    /**
     * Declared before the modifiers because static fields initialize in textual order and each
     * modifier passes INSTANCE; placed below them, the modifiers would receive null. The advanced
     * tooltip advertises a cooldown of 10.
     */
    public static final AbilityCore<SnailFullPoint> INSTANCE = new AbilityCore.Builder<>("Snail Full Point", AbilityCategory.DEVIL_FRUITS, SnailFullPoint::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * MULTIPLY_BASE adds the base times -0.5, so a base of 0.1 gains -0.05 and ends at 0.05,
     * halving it before later operations stack.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Leopard Heavy Point Modifier", -0.5, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * ADDITION adds the amount directly, so an armor total of 0 becomes 20 while morphed.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Leopard Heavy Point Modifier", 20, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Leopard Heavy Point Modifier", -1.5D, AttributeModifier.Operation.ADDITION);
    /**
     * Subtracts 10 from the jump height value for as long as the morph is active.
     */
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Leopard Heavy Point Modifier", -10, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Leopard Heavy Point Toughness Modifier", 10, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Leopard Heavy Point Step Height", 1D, AttributeModifier.Operation.ADDITION);

}
