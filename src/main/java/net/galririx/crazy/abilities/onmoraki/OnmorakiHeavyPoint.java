/*
 * Defines a devil fruit morph ability that turns the user into the ONMORAKI_HEAVY morph and raises
 * a fixed set of stats while it lasts. The static INSTANCE core creates abilities through the
 * constructor. The constructor registers every modifier on the inherited stats component behind
 * one predicate that reads the inherited morph component, so the stats follow the morph state.
 * Static fields initialize in declaration order, and the modifier fields depend on INSTANCE, which
 * fixes where they are declared.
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

public class OnmorakiHeavyPoint extends MorphAbility2 {

    /**
     * Registers the description under the "crimszsaddon" namespace with key
     * "onmoraki_heavy_point"; the single pair holds the English text and null as its second
     * element.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "onmoraki_heavy_point", new Pair[] { ImmutablePair.of("Transforms the user into a half-leopard hybrid, which focuses on speed and strength.", null) });

    public OnmorakiHeavyPoint(AbilityCore<OnmorakiHeavyPoint> core) {
        super(core);

        // The predicate ignores the entity it is given and checks only this ability's morph
        // component, so all nine modifiers switch on and off together with the transformation.
        Predicate<LivingEntity> isActive = (entity) -> morphComponent.isMorphed();

        statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
        statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
        statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
        statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
        statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
        // REACH_MODIFIER is registered twice, on reach distance and on attack range, so both gain
        // 2 from the same modifier object and UUID.
        statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isActive);
        statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isActive);
        statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
        statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
    }

    @Override
    public MorphInfo getTransformation() {
        return CrazyMorphs.ONMORAKI_HEAVY.get();
    }

    /**
     * The builder keeps OnmorakiHeavyPoint::new as its factory. The constructor reads the modifier
     * fields declared below, so instances must only be created after static initialization has
     * finished and those fields are set. The tooltip shows a cooldown of 10 along with the
     * continuous and stat-change lines.
     */
    public static final AbilityCore<OnmorakiHeavyPoint> INSTANCE = new AbilityCore.Builder<>("Onmoraki Heavy Point", AbilityCategory.DEVIL_FRUITS, OnmorakiHeavyPoint::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Declared after INSTANCE because each modifier is passed INSTANCE; declared earlier, they
     * would capture null. MULTIPLY_BASE adds 0.15 times the base value, so a base of 0.1 gains
     * 0.015 and becomes 0.115 before other modifiers.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Leopard Heavy Point Modifier", 0.15F, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Leopard Heavy Point Modifier", 15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Leopard Heavy Point Modifier", 12, AttributeModifier.Operation.ADDITION);
    /**
     * A negative ADDITION lowers the value, so a base of 4.0 drops to 3.5.
     */
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Leopard Heavy Point Modifier", -0.5F, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Leopard Heavy Point Modifier", 1, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Leopard Heavy Reach Modifier", 2, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Leopard Heavy Point Toughness Modifier", 6, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Leopard Heavy Point Fall Resistance Modifier", 10, AttributeModifier.Operation.ADDITION);
}
