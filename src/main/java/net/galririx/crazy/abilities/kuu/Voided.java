/*
 * Runs a charged black-hole ability in three phases, each driven by registered events. A use
 * starts a 10-tick charge. When the charge ends, a singularity point is fixed ahead of the user
 * and a 100-tick continuous phase begins. Each tick of that phase pulls nearby entities toward the
 * point, swallows projectiles and items, and hurts living targets close to the core. The end event
 * blasts everything within 6 blocks outward, clears the point and starts the 500-tick cooldown.
 * The singularity field and the two intervals are the state shared between the phases.
 */
package net.galririx.crazy.abilities.kuu;

import java.util.List;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class Voided extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "voided",
			Pair.of("The user creates a black hole in front of them that absorbs projectiles, pulls entities inward, and drains health from anything caught near the singularity.", null));

	/**
	 * The tooltip numbers are literals, so changing CHARGE_TICKS, COOLDOWN_TICKS or OUTER_RADIUS
	 * does not update them.
	 */
	public static final AbilityCore<Voided> INSTANCE = new AbilityCore.Builder<Voided>("Voided", AbilityCategory.DEVIL_FRUITS, Voided::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE,
					ChargeComponent.getTooltip(10),
					CooldownComponent.getTooltip(500),
					RangeComponent.getTooltip(18, RangeComponent.RangeType.AOE)})
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceType(SourceType.INDIRECT)
			.build();

	private static final int CHARGE_TICKS = 10;
	private static final int VOID_TICKS = 100;
	private static final float COOLDOWN_TICKS = 500;
	private static final double SPAWN_DISTANCE = 6.0D;
	private static final float OUTER_RADIUS = 18.0F;
	private static final float MID_RADIUS = 10.0F;
	private static final float INNER_RADIUS = 4.0F;
	private static final float DELETE_RADIUS = 1.25F;
	private static final float DAMAGE_PER_SECOND = 15.0F;
	private static final float FINAL_DAMAGE = 50.0F;
	private static final double PULL_OUTER = 0.16D;
	private static final double PULL_MID = 0.32D;
	private static final double PULL_INNER = 0.64D;

	private final ChargeComponent charge = new ChargeComponent(this)
			.addStartEvent(this::onChargeStart)
			.addTickEvent(this::onChargeTick)
			.addEndEvent(this::onChargeEnd);

	private final ContinuousComponent blackHole = new ContinuousComponent(this, true)
			.addStartEvent(this::onBlackHoleStart)
			.addTickEvent(this::onBlackHoleTick)
			.addEndEvent(this::onBlackHoleEnd);

	private final DealDamageComponent damage = new DealDamageComponent(this);
	private final RangeComponent range = new RangeComponent(this);
	private final Interval damageInterval = new Interval(20);
	private final Interval soundInterval = new Interval(20);
	/**
	 * Set only in onChargeEnd and reset to null in onBlackHoleEnd. Every later phase checks it for
	 * null before reading it.
	 */
	private Vector3d singularity = null;

	public Voided(AbilityCore<Voided> core)
	{
		super(core);
		this.isNew = true;
		this.addComponents(this.charge, this.blackHole, this.damage, this.range);
		this.addUseEvent(this::onUse);
	}

	/**
	 * Each guard only returns, so using the ability while it is on cooldown, charging or active
	 * does nothing rather than restarting a phase.
	 */
	private void onUse(LivingEntity user, IAbility ability)
	{
		if (user.field_70170_p.field_72995_K)
			return;

		if (this.cooldownComponent.isOnCooldown())
			return;

		if (this.charge.isCharging())
			return;

		if (this.blackHole.isContinuous())
			return;

		this.charge.startCharging(user, CHARGE_TICKS);
	}

	private void onChargeStart(LivingEntity user, IAbility ability)
	{
		try
		{
			Effect movementBlocked = ModEffects.MOVEMENT_BLOCKED.get();
			// Any Throwable from looking up or applying the effect is swallowed, so the charge
			// sound below still plays.
			user.func_195064_c(new EffectInstance(movementBlocked, 15, 0, false, false));
		}
		catch (Throwable ignored)
		{
		}

		user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_206939_L, SoundCategory.PLAYERS, 1.5F, 0.35F);
	}

	private void onChargeTick(LivingEntity user, IAbility ability)
	{
		if (user.field_70170_p.field_72995_K)
			return;

		spawnVoidAura(user, user.func_226277_ct_(), user.func_226278_cu_() + user.func_213302_cg() * 0.5D, user.func_226281_cx_());
	}

	private void onChargeEnd(LivingEntity user, IAbility ability)
	{
		if (user.field_70170_p.field_72995_K)
			return;

		// Only the x and z parts of the normalised look are scaled by SPAWN_DISTANCE, so pitch
		// shortens the horizontal reach. Looking 60 degrees down leaves a horizontal length of
		// 0.5, which puts the point 3 blocks out instead of 6. Height is always 0.65 of the user's
		// height.
		Vector3d look = user.func_70040_Z().func_72432_b();
		this.singularity = new Vector3d(
				user.func_226277_ct_() + look.field_72450_a * SPAWN_DISTANCE,
				user.func_226278_cu_() + user.func_213302_cg() * 0.65D,
				user.func_226281_cx_() + look.field_72449_c * SPAWN_DISTANCE
		);

		// The continuous phase starts only here, so the black hole cannot exist without a
		// completed charge.
		this.blackHole.startContinuity(user, VOID_TICKS);
	}

	private void onBlackHoleStart(LivingEntity user, IAbility ability)
	{
		// Both intervals are reset so each activation starts its own sound and damage timing
		// rather than continuing the previous one's.
		this.damageInterval.restartIntervalToZero();
		this.soundInterval.restartIntervalToZero();

		if (this.singularity == null)
			return;

		user.field_70170_p.func_184133_a(null, new BlockPos(this.singularity), SoundEvents.field_193782_bq, SoundCategory.PLAYERS, 2.0F, 0.45F);
		this.spawnBlackHole(user);
	}

	private void onBlackHoleTick(LivingEntity user, IAbility ability)
	{
		if (user.field_70170_p.field_72995_K || this.singularity == null)
			return;

		if (this.soundInterval.canTick())
			user.field_70170_p.func_184133_a(null, new BlockPos(this.singularity), SoundEvents.field_187810_eg, SoundCategory.PLAYERS, 1.5F, 0.3F);

		this.spawnBlackHole(user);
		this.pullAndConsumeEntities(user);
	}

	private void onBlackHoleEnd(LivingEntity user, IAbility ability)
	{
		if (!user.field_70170_p.field_72995_K && this.singularity != null)
		{
			BlockPos center = new BlockPos(this.singularity);
			// The final blast uses a fixed radius of 6, which is independent of the pull radii.
			List<LivingEntity> victims = this.range.getTargetsInArea(user, center, 6.0F);
			for (LivingEntity target : victims)
			{
				if (target == user || !target.func_70089_S())
					continue;

				this.damage.hurtTarget(user, target, FINAL_DAMAGE);

				Vector3d away = new Vector3d(
						target.func_226277_ct_() - this.singularity.field_72450_a,
						target.func_226278_cu_() + target.func_213302_cg() * 0.5D - this.singularity.field_72448_b,
						target.func_226281_cx_() - this.singularity.field_72449_c
				);
				// A target sitting almost exactly on the singularity has no usable outward
				// direction, so the user's look direction is used instead.
				if (away.func_189985_c() < 0.001D)
					away = user.func_70040_Z().func_72432_b();
				else
					away = away.func_72432_b();

				// The push replaces the target's motion rather than adding to it. It gives 1.4
				// along the horizontal direction and a fixed 0.45 upward.
				target.func_213293_j(away.field_72450_a * 1.4D, 0.45D, away.field_72449_c * 1.4D);
				target.field_70133_I = true;
			}

			user.field_70170_p.func_184133_a(null, center, SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 2.0F, 0.55F);
			this.spawnVoidAura(user, this.singularity.field_72450_a, this.singularity.field_72448_b, this.singularity.field_72449_c);
		}

		// These two lines run even when the guard above skips the blast, so the singularity is
		// always cleared and the cooldown always starts.
		this.singularity = null;
		this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
	}

	private void pullAndConsumeEntities(LivingEntity user)
	{
		// The search box is a cube with 36-block sides. Entities in its corners can be up to about
		// 31 blocks away, and they still get the outer pull.
		AxisAlignedBB box = new AxisAlignedBB(
				this.singularity.field_72450_a - OUTER_RADIUS,
				this.singularity.field_72448_b - OUTER_RADIUS,
				this.singularity.field_72449_c - OUTER_RADIUS,
				this.singularity.field_72450_a + OUTER_RADIUS,
				this.singularity.field_72448_b + OUTER_RADIUS,
				this.singularity.field_72449_c + OUTER_RADIUS
		);

		// Read once before the loop so that all targets share one damage decision for this tick.
		boolean damageTick = this.damageInterval.canTick();
		List<Entity> entities = user.field_70170_p.func_175674_a(user, box, candidate -> candidate != null && candidate.func_70089_S() && candidate != user && !candidate.func_175149_v());
		for (Entity entity : entities)
		{
			if (entity == user)
				continue;

			double centerY = entity.func_226278_cu_() + entity.func_213302_cg() * 0.5D;
			Vector3d toCenter = this.singularity.func_178786_a(entity.func_226277_ct_(), centerY, entity.func_226281_cx_());
			// The clamp keeps the division below finite when an entity sits at the singularity.
			double distance = Math.max(0.001D, toCenter.func_72433_c());
			Vector3d dir = toCenter.func_186678_a(1.0D / distance);

			double pull = this.getPullStrength(distance);
			Vector3d motion = entity.func_213322_ci();
			// The pull adds to the existing motion, and its vertical part is scaled by 0.8. For
			// example, at distance 7 the pull is 0.32, so up to 0.32 is added horizontally and
			// 0.256 vertically per tick.
			entity.func_213293_j(
					motion.field_72450_a + dir.field_72450_a * pull,
					motion.field_72448_b + dir.field_72448_b * pull * 0.8D,
					motion.field_72449_c + dir.field_72449_c * pull
			);
			entity.field_70133_I = true;

			// Projectiles and dropped items are swallowed from further out than other entities
			if (entity instanceof ProjectileEntity || entity instanceof ItemEntity)
			{
				if (distance <= 3.25D)
				{
					// The entity's position is still readable after removal, which lets the aura
					// mark where it vanished.
					entity.func_70106_y();
					this.spawnVoidAura(user, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
				}
				continue;
			}

			if (entity instanceof LivingEntity)
			{
				LivingEntity target = (LivingEntity) entity;
				// The interval is queried once per tick, and every target inside INNER_RADIUS is
				// hit when it fires.
				if (distance <= INNER_RADIUS && damageTick)
					this.damage.hurtTarget(user, target, DAMAGE_PER_SECOND);

				try
				{
					Effect movementBlocked = ModEffects.MOVEMENT_BLOCKED.get();
					// The effect lasts 10 ticks and is reapplied every tick while the target is
					// within MID_RADIUS, so it ends soon after the target leaves that range.
					if (distance <= MID_RADIUS)
						target.func_195064_c(new EffectInstance(movementBlocked, 10, 0, false, false));
				}
				catch (Throwable ignored)
				{
				}
				continue;
			}

			// This is reached only by entities that are neither projectiles, items nor living.
			if (distance <= DELETE_RADIUS)
				entity.func_70106_y();
		}
	}

	/**
	 * The tiers step down at the radius boundaries. For example, 3.9 gives 0.64, 4.1 gives 0.32,
	 * and 10.5 gives 0.16.
	 */
	private double getPullStrength(double distance)
	{
		if (distance <= INNER_RADIUS)
			return PULL_INNER;
		if (distance <= MID_RADIUS)
			return PULL_MID;
		return PULL_OUTER;
	}

	private void spawnBlackHole(LivingEntity user)
	{
		if (this.singularity == null)
			return;

		this.spawnVoidAura(user, this.singularity.field_72450_a, this.singularity.field_72448_b, this.singularity.field_72449_c);

		try
		{
			WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_ABYSS.get(), user,
					this.singularity.field_72450_a, this.singularity.field_72448_b, this.singularity.field_72449_c);
		}
		catch (Throwable ignored)
		{
		}

		// Ten particles are spread along a spiral. Each uses angle (tick + 36i) × 0.15 and radius
		// 1.2 + 0.08i, so the radius runs from 1.2 to 1.92. The height bobs within ±0.5 around the
		// core.
		for (int i = 0; i < 10; i++)
		{
			double angle = (double) (user.field_70173_aa + i * 36) * 0.15D;
			double radius = 1.2D + i * 0.08D;
			double x = this.singularity.field_72450_a + Math.cos(angle) * radius;
			double y = this.singularity.field_72448_b + Math.sin(angle * 0.7D) * 0.5D;
			double z = this.singularity.field_72449_c + Math.sin(angle) * radius;
			// The last three arguments are the offset back to the core. For example, when i is 0
			// at tick 0, the particle sits 1.2 along x and gets (-1.2, 0, 0).
			user.field_70170_p.func_195594_a(ParticleTypes.field_197599_J, x, y, z,
					this.singularity.field_72450_a - x, this.singularity.field_72448_b - y, this.singularity.field_72449_c - z);
		}
	}

	private void spawnVoidAura(LivingEntity user, double x, double y, double z)
	{
		try
		{
			// Particle failures are swallowed so that the damage and pull logic in the callers
			// still runs.
			WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user, x, y, z);
		}
		catch (Throwable ignored)
		{
		}
	}
}
