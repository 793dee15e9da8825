/*
 * Keeps a vision effect on the user by reapplying it before it runs out. On the server, every 40
 * ticks of the user's age, it reads the current effect. It resets the effect to 600 ticks when it
 * is missing or has 240 ticks or fewer left, a margin larger than the gap between checks.
 */
package net.galririx.crazy.abilities.sensu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class KeenSight extends PassiveAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
			"examplemod",
			"keen_sight",
			new Pair[] {
				ImmutablePair.of("Keen Sight: Your already sharp eyes are pushed to superhuman levels, letting you see clearly in any lighting.", null)
			});

	private static final int REFRESH_EVERY_TICKS = 40;
	private static final int EFFECT_DURATION_TICKS = 600;
	private static final int MIN_SAFE_DURATION_TICKS = 200;
	private static final int REFRESH_THRESHOLD_TICKS = 240;

	public KeenSight(AbilityCore<KeenSight> core) {
		super(core);
		this.addDuringPassiveEvent(this::onDuringPassive);
	}

	private void onDuringPassive(LivingEntity user) {
		if (user.field_70170_p.field_72995_K)
			return;

		// Uses the entity's own tick counter, so checks fall on every 40th tick of its age rather
		// than on every call.
		if ((user.field_70173_aa % REFRESH_EVERY_TICKS) != 0)
			return;

		EffectInstance current = user.func_70660_b(Effects.field_76439_r);
		// Example: after an application at 600, the remaining time falls to 240 after 360 ticks,
		// and that check reapplies the effect.
		if (current == null || current.func_76459_b() <= REFRESH_THRESHOLD_TICKS) {
			// Amplifier 0, ambient, with particles and the HUD icon both turned off.
			EffectInstance vision = new EffectInstance(Effects.field_76439_r, EFFECT_DURATION_TICKS, 0, true, false, false);
			user.func_195064_c(vision);
		}
	}

	public static final AbilityCore<KeenSight> INSTANCE = new AbilityCore.Builder<KeenSight>("Keen Sight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, KeenSight::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
			.build();
}
