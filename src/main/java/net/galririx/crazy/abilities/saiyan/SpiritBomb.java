/*
 * Spirit Bomb ability: once the user has enough Saiyan Points, a use starts a charge whose length
 * depends on the user's form. During the charge, a projectile of a form-specific type is held
 * above the user, and it is thrown when the charge ends. onUseEvent gates the charge,
 * onChargeStart creates, scales and spawns the projectile, onChargeTick keeps it alive and in
 * place, and onChargeEnd launches it and starts the cooldown. The three charge handlers share
 * spiritBombProjectile, which onChargeStart must set before the other two can act on it.
 */
package net.galririx.crazy.abilities.saiyan;

import net.galririx.crazy.entities.projectiles.saiyan.SaiyanProjectiles;
import net.galririx.crazy.entities.projectiles.saiyan.SpiritBombProjectile;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SpiritBomb extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "spirit_bomb",
		new Pair[]{ImmutablePair.of("The user gathers a massive sphere of Saiyan energy and launches it forward. " +
			"Stronger forms massively increase size and damage.", null)});

	/**
	 * The per-form size and damage lines are fixed text. The factors actually applied come from
	 * SaiyanFormScaling at charge start, so editing one does not change the other.
	 */
	public static final AbilityCore<SpiritBomb> INSTANCE = new AbilityCore.Builder<>("Spirit Bomb", AbilityCategory.DEVIL_FRUITS, SpiritBomb::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(
			AbilityDescriptionLine.NEW_LINE,
			(entity, ability) -> new StringTextComponent("Unlocks at 150,000 Saiyan Points."),
			(entity, ability) -> new StringTextComponent("Base: 1x size/damage."),
			(entity, ability) -> new StringTextComponent("Super Saiyan: 2x size/damage."),
			(entity, ability) -> new StringTextComponent("Super Saiyan God: 4x size/damage."),
			(entity, ability) -> new StringTextComponent("Super Saiyan Blue: 8x size/damage."),
			(entity, ability) -> new StringTextComponent("Ultra Instinct: 16x size/damage."),
			CooldownComponent.getTooltip(100.0F),
			ChargeComponent.getTooltip(20.0F))
		.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
		.setUnlockCheck(SpiritBomb::canUnlock)
		.setSourceHakiNature(SourceHakiNature.SPECIAL)
		.setSourceElement(SourceElement.FIRE)
		.build();

	/**
	 * Read by canUnlock and onUseEvent. The refusal message and the tooltip spell out the number
	 * separately, so they need updating along with it.
	 */
	public static final float UNLOCK_POINTS = 150_000F;
	private static final float BASE_SPEED = 3.0F;

	/**
	 * The projectile held from charge start to launch. It is null when nothing is charging, and it
	 * is cleared after the throw.
	 */
	private SpiritBombProjectile spiritBombProjectile;

	private final ChargeComponent chargeComponent = new ChargeComponent(this)
		.addStartEvent(this::onChargeStart)
		.addTickEvent(this::onChargeTick)
		.addEndEvent(this::onChargeEnd);
	/**
	 * onChargeStart also calls createProjectile directly, so both paths pick the entity type from
	 * the user's current form.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final AnimationComponent animationComponent = new AnimationComponent(this);

	public SpiritBomb(AbilityCore<SpiritBomb> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.chargeComponent, this.animationComponent, this.projectileComponent);
		this.addUseEvent(this::onUseEvent);
	}

	/**
	 * Returns early when field_72995_K is set on the user's world. Otherwise it refuses with a
	 * message below UNLOCK_POINTS, and does nothing while on cooldown or already charging, so a
	 * second use cannot start an overlapping charge.
	 */
	private void onUseEvent(LivingEntity user, IAbility ability) {
		if (user.field_70170_p.field_72995_K)
			return;
		if (!SaiyanFormScaling.hasPoints(user, UNLOCK_POINTS)) {
			SaiyanFormScaling.message(user, "You need 150,000 Saiyan Points to use Spirit Bomb.");
			return;
		}
		if (this.cooldownComponent.isOnCooldown())
			return;
		if (this.chargeComponent.isCharging())
			return;

		// onChargeStart asks for the same tick count, so the raised-arm animation lasts exactly as
		// long as the charge.
		this.chargeComponent.startCharging(user, SaiyanFormScaling.getSpiritBombChargeTicks(user));
	}

	private void onChargeStart(LivingEntity user, IAbility ability) {
		int chargeTicks = SaiyanFormScaling.getSpiritBombChargeTicks(user);
		this.animationComponent.start(user, ModAnimations.RAISE_RIGHT_ARM, chargeTicks);
		// The projectile is created and added to the world at charge start, not at launch, so it
		// exists throughout the charge.
		this.spiritBombProjectile = this.createProjectile(user);
		float powerMultiplier = SaiyanFormScaling.getProjectilePowerMultiplier(user);
		this.spiritBombProjectile.applySaiyanScaling(powerMultiplier, powerMultiplier);
		this.spiritBombProjectile.func_70107_b(user.func_226277_ct_(), user.func_226278_cu_() + user.func_70047_e() + getHoverHeight(powerMultiplier), user.func_226281_cx_());
		user.field_70170_p.func_217376_c(this.spiritBombProjectile);
		// The sound is wrapped so that a failure to play it leaves the spawned projectile and the
		// running charge intact.
		try {
			SoundEvent sfx = (SoundEvent) ModSounds.MERA_SFX.get();
			user.field_70170_p.func_184133_a((PlayerEntity) null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 3.0F, 0.7F);
		} catch (Throwable ignored) {
		}
	}

	private void onChargeTick(LivingEntity user, IAbility ability) {
		// A null projectile, or one failing the func_70089_S check, ends the charge instead of
		// being used, which covers a bomb destroyed mid-charge.
		if (this.spiritBombProjectile == null || !this.spiritBombProjectile.func_70089_S()) {
			this.chargeComponent.stopCharging(user);
			return;
		}

		// Keep the bomb alive and hovering above the user while charging
		float powerMultiplier = SaiyanFormScaling.getProjectilePowerMultiplier(user);
		// Resetting life to its maximum on each tick keeps the bomb from running out of life no
		// matter how long the charge lasts.
		this.spiritBombProjectile.setLife(this.spiritBombProjectile.getMaxLife());
		// Recomputed every tick from the current power multiplier, so the bomb follows the user
		// and its height tracks any form change during the charge.
		this.spiritBombProjectile.func_70107_b(user.func_226277_ct_(), user.func_226278_cu_() + user.func_70047_e() + getHoverHeight(powerMultiplier), user.func_226281_cx_());
		if (!user.field_70170_p.field_72995_K)
			WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.DAI_ENKAI_2.get(), user, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_());
	}

	private void onChargeEnd(LivingEntity user, IAbility ability) {
		if (user.field_70170_p.field_72995_K)
			return;

		// A lost projectile still stops the animation and starts the full cooldown, so losing the
		// bomb is not free.
		if (this.spiritBombProjectile == null || !this.spiritBombProjectile.func_70089_S()) {
			this.animationComponent.stop(user);
			this.cooldownComponent.startCooldown(user, SaiyanFormScaling.getSpiritBombCooldownTicks(user));
			return;
		}

		// Speed is BASE_SPEED times the form's speed multiplier, so a multiplier of 2 gives 6.0.
		// The throw adds 10 to field_70125_A.
		float speed = BASE_SPEED * SaiyanFormScaling.getProjectileSpeedMultiplier(user);
		this.spiritBombProjectile.func_234612_a_(user, user.field_70125_A + 10F, user.field_70177_z, 0F, speed, 1F);
		try {
			SoundEvent sfx = (SoundEvent) ModSounds.MERA_SFX.get();
			user.field_70170_p.func_184133_a((PlayerEntity) null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 5.0F, 1.0F);
		} catch (Throwable ignored) {
		}
		WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.DAI_ENKAI_1.get(), user, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_());

		// Cleared so that nothing later acts on a bomb that has already been thrown.
		this.spiritBombProjectile = null;
		this.animationComponent.stop(user);
		this.cooldownComponent.startCooldown(user, SaiyanFormScaling.getSpiritBombCooldownTicks(user));
	}

	/**
	 * Grows by 0.45 per unit of power, capped at 16. Power 1 gives 5.95, power 4 gives 7.3, and
	 * power 16 or higher gives 12.7.
	 */
	private static double getHoverHeight(float powerMultiplier) {
		return 5.5D + Math.min(powerMultiplier, 16.0F) * 0.45D;
	}

	private SpiritBombProjectile createProjectile(LivingEntity entity) {
		EntityType<SpiritBombProjectile> type = this.getProjectileType(entity);
		return new SpiritBombProjectile(type, entity.field_70170_p, entity, this);
	}

	/**
	 * Each listed form has its own registered type. The default branch covers the base form and
	 * any form not listed.
	 */
	private EntityType<SpiritBombProjectile> getProjectileType(LivingEntity user) {
		switch (SaiyanFormScaling.getForm(user)) {
			case ULTRA_INSTINCT:
				return SaiyanProjectiles.SPIRIT_BOMB_ULTRA_INSTINCT.get();
			case SUPER_SAIYAN_BLUE:
				return SaiyanProjectiles.SPIRIT_BOMB_BLUE.get();
			case SUPER_SAIYAN_GOD:
				return SaiyanProjectiles.SPIRIT_BOMB_GOD.get();
			case SUPER_SAIYAN:
				return SaiyanProjectiles.SPIRIT_BOMB_SUPER_SAIYAN.get();
			default:
				return SaiyanProjectiles.SPIRIT_BOMB_BASE.get();
		}
	}

	/**
	 * Uses the same threshold as onUseEvent, so an unlocked ability is still refused at use time
	 * whenever hasPoints returns false.
	 */
	private static boolean canUnlock(LivingEntity user) {
		return SaiyanFormScaling.hasPoints(user, UNLOCK_POINTS);
	}
}
