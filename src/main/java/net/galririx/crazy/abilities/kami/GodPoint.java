/*
 * Switches the user into the morph returned by CrazyMorphs.GOD and, while that morph is active,
 * adds seven flat stat modifiers through the inherited stats component. The constructor registers
 * each modifier with one shared predicate, so the stats component applies them only while the
 * morph component reports the user as morphed. INSTANCE is the registered core, and its builder
 * supplies the constructor. The modifier constants below hold the amounts, and all of them use
 * ADDITION, so each amount is added to the attribute's value rather than scaling it.
 */
package net.galririx.crazy.abilities.kami;

import java.util.function.Predicate;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;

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

public class GodPoint extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "god_point", new Pair[]{ImmutablePair.of("Transforms the user into a half-vampire hybrid with a increase in stats.", null)});

    public GodPoint(AbilityCore<GodPoint> core) {
        super(core);
        // The predicate ignores its argument and reads this ability's morph component. Leaving the
        // morph therefore switches every modifier below off without unregistering any of them.
        Predicate<LivingEntity> isMorphed = user -> super.morphComponent.isMorphed();
        super.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR, isMorphed);
        super.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH, isMorphed);
        super.statsComponent.addAttributeModifier(ModAttributes.REGEN_RATE, REGEN_RATE, isMorphed);
        // These calls use the same inherited statsComponent as the super-qualified calls above, so
        // the missing qualifier changes nothing.
        statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST, isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS, isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE, isMorphed);
        statsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVEMENT_SPEED, isMorphed);
    }

    @Override
    public MorphInfo getTransformation() {
        // get() runs on every call, so the morph is read from the CrazyMorphs holder each time
        // instead of being cached in the ability.
        return CrazyMorphs.GOD.get();
    }

    /**
     * The advanced tooltip adds ChangeStatsComponent's tooltip after a blank line, so the
     * modifiers below show up in the ability description.
     */
    public static final AbilityCore<GodPoint> INSTANCE = new AbilityCore.Builder("God Point", AbilityCategory.DEVIL_FRUITS, GodPoint::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip()}).build();
    /**
     * 100.0 - 50.0 gives a flat +50. The subtractions in the constants below give +10 jump, +500
     * fall resistance and +0.5 movement speed in the same way.
     */
    private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Vampire Assault Point Armor Modifier", 100.0D - 50.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Vampire Assault Point Strength Modifier", 50.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REGEN_RATE = new AbilityAttributeModifier(AttributeHelper.MORPH_REGEN_RATE_UUID, INSTANCE, "Vampire Assault Point Regen Rate Modifier", 10.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Vampire Assault Point Jump Modifier", 20.0D - 10.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Vampire Assault Point Toughness Modifier", 15.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Vampire Assault Point Fall Resistance Modifier", 1000.0D - 500.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier MOVEMENT_SPEED = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Vampire Assault Point Movement Modifier", 1.0D - 0.5D, AttributeModifier.Operation.ADDITION);
}
