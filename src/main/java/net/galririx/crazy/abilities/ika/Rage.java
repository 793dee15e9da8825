package net.galririx.crazy.abilities.ika;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;

/**
 * Passive rage meter ("karma", 0 to MAX_KARMA). Every point of damage the user takes adds a point
 * of karma, and it cools down by DECAY every DECAY_INTERVAL ticks. RageModeMorphInfo reads it to
 * size the rage mode form.
 */
public class Rage extends PassiveAbility2 {
	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "rage",
			ImmutablePair.of("Every hit the user takes builds up their rage, which slowly cools down over time. The angrier the user, the bigger their Rage Mode.", null)
	);

	private static final float MAX_KARMA = 100.0F;
	private static final float DECAY = 1.0F;
	private static final int DECAY_INTERVAL = 20;

	public static final AbilityCore<Rage> INSTANCE = new AbilityCore.Builder<>("Rage", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, Rage::new)
			.addDescriptionLine(DESCRIPTION)
			.build();

	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.HURT);
	private final Interval decayInterval = new Interval(DECAY_INTERVAL);

	private float karma = 0.0F;

	public Rage(AbilityCore<Rage> core) {
		super(core);
		this.addComponents(this.damageTakenComponent);
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}

	/**
	 * Only counts the damage; the amount taken is left unchanged.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
		if (damage > 0)
			this.karma = Math.min(MAX_KARMA, this.karma + damage);
		return damage;
	}

	private void duringPassiveEvent(LivingEntity entity) {
		if (this.karma > 0 && this.decayInterval.canTick())
			this.karma = Math.max(0.0F, this.karma - DECAY);
	}

	public float getKarma() {
		return this.karma;
	}
}
