/*
 * Extends MorphAbility2, whose base class supplies statsComponent and the morph handling. This
 * class only names the form through getTransformation and adds two additive modifiers to those
 * stats. The modifiers are keyed by UUIDs shared through AttributeHelper rather than by UUIDs of
 * their own. INSTANCE is built before the modifiers because each modifier takes it.
 */
package net.galririx.crazy.abilities.ika;

import net.galririx.crazy.init.CrazyMorphs;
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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Morph ability: the user swells into the rage_mode form, whose size grows with the Rage karma
 * (see RageModeMorphInfo). Rage Smash, Rage Fists and Rage Output need this form.
 */
public class RageMode extends MorphAbility2 {
	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "rage_mode",
			ImmutablePair.of("The user gives in to their rage, growing in size and strength the angrier they are.", null)
	);

	public static final AbilityCore<RageMode> INSTANCE = new AbilityCore.Builder<>("Rage Mode", AbilityCategory.DEVIL_FRUITS, RageMode::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					ContinuousComponent.getTooltip(),
					ChangeStatsComponent.getTooltip())
			.build();

	/**
	 * Adds 10 to punch damage while the form is on; the amount is fixed and not scaled by karma.
	 */
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE,
			"Rage Mode Strength Modifier", 10, AttributeModifier.Operation.ADDITION);
	/**
	 * Adds 1 to the attribute it is bound to in the constructor; it is declared after INSTANCE,
	 * which it reads during static initialization.
	 */
	private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE,
			"Rage Mode Knockback Resistance Modifier", 1, AttributeModifier.Operation.ADDITION);

	public RageMode(AbilityCore<RageMode> core) {
		super(core);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
		// Both modifiers go onto the inherited statsComponent in the constructor, so every
		// RageMode instance carries the same pair.
		this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
	}

	@Override
	public MorphInfo getTransformation() {
		// Resolved from the registry on each call; get() needs the morph to be registered first.
		return CrazyMorphs.RAGE_MODE.get();
	}
}
