/*
 * A single-use dash that sets the user's horizontal velocity to 5.25 blocks per tick along the
 * horizontal part of their look direction, or 1.05 in water. It runs only when
 * AbilityHelper.canUseMomentumAbilities allows it. The dash is reversed when the user is moving
 * backward. Vertical velocity is kept, and each dash that goes ahead plays a sound and starts the
 * 100-tick cooldown.
 */
package net.galririx.crazy.abilities.seki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SlickDash extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "slick_dash", new Pair[]{
			ImmutablePair.of("Allows the user to move at an extremely high speed in a single burst.", null)});
	private static final float COOLDOWN = 100.0F;

	public SlickDash(AbilityCore<SlickDash> core) {
		super(core);
		this.isNew = true;
		this.setOGCD();
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		Vector3d look = entity.func_70040_Z();
		// The vertical look component is dropped, so looking up or down does not lift or sink the
		// dash.
		Vector3d horizontal = new Vector3d(look.field_72450_a, 0.0D, look.field_72449_c);

		// A squared length this small means the user is looking almost straight up or down.
		// Normalising would give an unstable direction, so the dash returns with no sound and no
		// cooldown.
		if (horizontal.func_189985_c() <= 1.0E-4D) {
			return;
		}

		horizontal = horizontal.func_72432_b();

		// A negative forward input, such as holding back, flips x and z so the dash goes backward.
		if(entity.field_191988_bg < 0.0F)
			horizontal = horizontal.func_216372_d(-1.0, 1.0, -1.0);

		double dashStrength = 5.25;

		if (entity.func_70090_H()) {
			// In water the dash strength becomes 5.25 × 0.2 = 1.05.
			dashStrength *= 0.2;
		}

		Vector3d dash = horizontal.func_186678_a(dashStrength);
		Vector3d current = entity.func_213322_ci();

		// Make the dash launch you forward without incrementing your existing horizontal movement
		AbilityHelper.setDeltaMovement(entity, dash.field_72450_a, current.field_72448_b, dash.field_72449_c);

		entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ((SoundEvent) ModSounds.TELEPORT_SFX.get()), SoundCategory.PLAYERS, 2.0F, 1.0F);
		// The literal 100.0F matches COOLDOWN, which the tooltip shows.
		cooldownComponent.startCooldown(entity, 100.0F);
	}

	public static final AbilityCore<SlickDash> INSTANCE = new AbilityCore.Builder<>("Slick Dash", AbilityCategory.DEVIL_FRUITS, SlickDash::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN)
			})
			.build();
}
