/*
 * Passive flight ability built on FlyAltAbility, supplying the flight values that class asks for.
 * At construction it sets the shown name to the translated Sora Kara Kono. It gives no particle
 * effect supplier, a fixed 35 for getHeightDifference and a speed multiplier of 0.91.
 */
package net.galririx.crazy.abilities.kami;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.mrmagicalcart.cartaddon.abilities.generic.FlyAltAbility;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class Float extends FlyAltAbility {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "float",
			ImmutablePair.of("Allows the user to fly", null));
	/**
	 * Registers the key ability.crimszsaddon.float with default text Sora Kara Kono, which the
	 * constructor sets as the display name.
	 */
	private static final ITextComponent SORA_KARA_KONO = (new TranslationTextComponent(WyRegistry.registerName("ability.crimszsaddon.float", "Sora Kara Kono")));		
	
public Float(AbilityCore<Float> core) {
		super(core);
		this.setDisplayName(SORA_KARA_KONO);
	
	}
	
	@Override
	public Supplier<ParticleEffect<?>> getParticleEffects() {
		// Returns null on every call rather than a supplier.
		return null;
	}

	@Override
	public int getHeightDifference(PlayerEntity player) {
		
		// The same value for every player.
		return 35;
	}

	@Override
	public float getSpeedMultiplier(PlayerEntity player) {
		// Every path through this method returns 0.91.
		float newSpeedMultiplier = 0.91f;
		if(!WyHelper.isInCombat(player))
		{
			newSpeedMultiplier = 0.91f;
		}
		return newSpeedMultiplier;
	}

	/**
	 * Declared after DESCRIPTION, so the description is already set when the builder reads it; the
	 * ability is typed PASSIVE.
	 */
	public static final AbilityCore<Float> INSTANCE = new AbilityCore.Builder<Float>("Float", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, Float::new)
			.addDescriptionLine(DESCRIPTION).build();

}
