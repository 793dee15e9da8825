/*
 * Runs a timed ability that, for its duration, picks a random spot on the ground around the user
 * every few ticks and unleashes one weighted random event there. The event may carve or scramble
 * blocks, hurt, shove or teleport nearby living entities, or spawn lightning, falling blocks and
 * mobs. The ability component's start, tick and end callbacks drive the work; the tick callback
 * chains randomPointInRadius, pickWeightedEvent and executeEvent. Every block change goes through
 * safeSetBlock, which skips protected blocks, block entities, unloaded chunks and positions near
 * the vertical limits. The cooldown starts only when the continuous phase ends.
 */
package net.galririx.crazy.abilities.caine;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class BehavioralIssues extends Ability {
	/**
	 * 200 ticks is the 10 seconds named in the description, at the standard 20 ticks per second;
	 * the tooltip and each buff in onStart reuse it.
	 */
	private static final int DURATION_TICKS = 200;
	private static final int COOLDOWN_TICKS = 20;

	// areas
	private static final int RADIUS = 120;
	/**
	 * The tick callback fires an event only on every fifth counted tick, so a full 200-tick run
	 * gives 40 events.
	 */
	private static final int TRIGGER_INTERVAL = 5;

	// anti lag: bigger numbers = more chaos, but worse server performance
	private static final int MAX_BLOCK_EDITS_PER_TRIGGER = 65;
	/**
	 * Each event that touches living entities skips the user and dead entities; the targeted
	 * events use this cap, while others use smaller fixed caps.
	 */
	private static final int MAX_ENTITIES_AFFECTED_PER_TRIGGER = 24;
	/**
	 * entityOutbreak rolls 2 to 5 spawns, so this cap only trims a roll of 5 down to 4 created
	 * mobs.
	 */
	private static final int MAX_SPAWNS_PER_OUTBREAK = 4;

	/**
	 * Palette for chunkShiver, blockScramble, corruptPulse and skyfallDebris, drawn uniformly by
	 * randomGlitchBlock.
	 */
	private static final Block[] GLITCH_BLOCKS = new Block[] {
			Blocks.field_150343_Z,
			Blocks.field_235399_ni_,
			Blocks.field_235406_np_,
			Blocks.field_235410_nt_,
			Blocks.field_235411_nu_,
			Blocks.field_196653_dH,
			Blocks.field_150425_aM,
			Blocks.field_235336_cN_,
			Blocks.field_196814_hQ,
			Blocks.field_150377_bs,
			Blocks.field_150424_aL,
			Blocks.field_235337_cO_,
			Blocks.field_235372_ml_,
			Blocks.field_235381_mu_,
			Blocks.field_185767_cT,
			Blocks.field_196806_hJ
	};

	/**
	 * Candidate mob types for entityOutbreak; any type whose created entity is not a LivingEntity
	 * is skipped there.
	 */
	private static final EntityType<?>[] GLITCH_ENTITIES = new EntityType<?>[] {
			EntityType.field_200725_aD,
			EntityType.field_200763_C,
			EntityType.field_200741_ag,
			EntityType.field_200750_ap,
			EntityType.field_200748_an,
			EntityType.field_200794_h,
			EntityType.field_200803_q,
			EntityType.field_200792_f,
			EntityType.field_200755_au,
			EntityType.field_203097_aH,
			EntityType.field_200740_af
	};

	/**
	 * Registers the ability under the devil fruit category with a description line and a tooltip
	 * built from the same duration and cooldown constants the code uses.
	 */
	public static final AbilityCore<BehavioralIssues> INSTANCE = new AbilityCore.Builder<>(
			"Behavioral Issues",
			AbilityCategory.DEVIL_FRUITS,
			BehavioralIssues::new
	)
			.addDescriptionLine(
					AbilityHelper.registerDescriptionText(
							"crazyfruits",
							"behavioral_issues",
							Pair.of("For 10 seconds, reality glitches, corrupts nearby terrain, warps entities, and summons unstable chaos.", null)
					)
			)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					ContinuousComponent.getTooltip(DURATION_TICKS),
					CooldownComponent.getTooltip(COOLDOWN_TICKS)
			)
			.build();

	/**
	 * All of the ability's behaviour hangs on this component: starting continuity calls onStart,
	 * each tick calls onTick, and finishing calls onEnd.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::onStart)
			.addTickEvent(this::onTick)
			.addEndEvent(this::onEnd);

	/**
	 * Per-instance counter that paces events; reset in onStart so each activation begins its
	 * five-tick rhythm from zero.
	 */
	private int tickCounter = 0;

	public BehavioralIssues(AbilityCore<BehavioralIssues> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.continuousComponent);
		this.addUseEvent(this::onUse);
	}

	/**
	 * Activation is ignored while cooling down or while a run is already active, so a second use
	 * cannot restart the timer.
	 */
	private void onUse(LivingEntity user, IAbility ability) {
		if (this.cooldownComponent.isOnCooldown()) return;
		if (this.continuousComponent.isContinuous()) return;

		this.continuousComponent.startContinuity(user, DURATION_TICKS);
	}

	/**
	 * Plays the opening sounds and gives the user five buffs lasting the whole run; on a
	 * non-server world it does nothing, so tickCounter is not reset there either.
	 */
	private void onStart(LivingEntity user, IAbility ability) {
		if (!(user.field_70170_p instanceof ServerWorld)) return;
		ServerWorld world = (ServerWorld) user.field_70170_p;

		this.tickCounter = 0;

		world.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187855_gD, SoundCategory.PLAYERS, 4.0F, 0.55F);
		world.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_193782_bq, SoundCategory.PLAYERS, 3.0F, 0.6F);

		user.func_195064_c(new EffectInstance(Effects.field_76420_g, DURATION_TICKS, 2, false, false));
		user.func_195064_c(new EffectInstance(Effects.field_76429_m, DURATION_TICKS, 1, false, false));
		user.func_195064_c(new EffectInstance(Effects.field_76424_c, DURATION_TICKS, 1, false, false));
		user.func_195064_c(new EffectInstance(Effects.field_76426_n, DURATION_TICKS, 0, false, false));
		user.func_195064_c(new EffectInstance(Effects.field_76439_r, DURATION_TICKS, 0, false, false));
	}

	/**
	 * Advances the counter and, on every fifth tick, picks a surface point up to RADIUS blocks
	 * away and fires one event there; client worlds bail out first.
	 */
	private void onTick(LivingEntity user, IAbility ability) {
		if (user.field_70170_p.field_72995_K) return;
		if (!(user.field_70170_p instanceof ServerWorld)) return;

		ServerWorld world = (ServerWorld) user.field_70170_p;
		Random rand = world.field_73012_v;

		// The counter increments before the modulo test, so the first event fires on the fifth
		// tick, not the first.
		this.tickCounter++;
		if (this.tickCounter % TRIGGER_INTERVAL != 0) {
			return;
		}

		// Null means the column lies in an unloaded chunk; the tick is then spent with no event.
		BlockPos center = randomPointInRadius(world, user.func_233580_cy_(), RADIUS, rand);
		if (center == null) return;
		if (!isLoaded(world, center)) return;

		// Ambient sound: one in four triggers play the first sound; of the rest, one in five play
		// the second, so about 15% get it and 60% get neither.
		if (rand.nextInt(4) == 0) {
			world.func_184133_a(null, center, SoundEvents.field_187532_aV, SoundCategory.PLAYERS, 2.0F, 0.45F + (rand.nextFloat() * 0.25F));
		} else if (rand.nextInt(5) == 0) {
			world.func_184133_a(null, center, SoundEvents.field_187925_gy, SoundCategory.PLAYERS, 2.0F, 0.55F + (rand.nextFloat() * 0.20F));
		}

		GlitchEvent eventType = pickWeightedEvent(rand);
		executeEvent(eventType, world, user, center, rand);
	}

	private void onEnd(LivingEntity user, IAbility ability) {
		if (!(user.field_70170_p instanceof ServerWorld)) return;
		ServerWorld world = (ServerWorld) user.field_70170_p;

		world.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187525_aO, SoundCategory.PLAYERS, 3.0F, 0.90F);
		world.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187689_f, SoundCategory.PLAYERS, 1.5F, 0.35F);

		// Cooldown is started here rather than on use, so the 20-tick wait counts from the end of
		// the 10-second run.
		this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
	}

	private enum GlitchEvent {
		REALITY_TEAR,
		VOID_BLOOM,
		CHUNK_SHIVER,
		WARP_HOP,
		GRAVITY_INVERSION,
		LIGHTNING_REWRITE,
		SKYFALL_DEBRIS,
		MEMORY_LEAK,
		BLOCK_SCRAMBLE,
		ENTITY_OUTBREAK,
		CORRUPT_PULSE
	}

	/**
	 * Maps a roll of 0 to 99 onto cumulative thresholds, so each event's chance in percent equals
	 * the width of its band. For example, a roll of 50 passes the < 46 test and stops at < 56,
	 * giving GRAVITY_INVERSION at 10%.
	 */
	private static GlitchEvent pickWeightedEvent(Random rand) {
		int value = rand.nextInt(100);

		// Bands are 12, 12, 12, 10, 10, 10, 8, 8, 9, 5 and 4, which add up to exactly 100.
		if (value < 12) return GlitchEvent.REALITY_TEAR;
		if (value < 24) return GlitchEvent.VOID_BLOOM;
		if (value < 36) return GlitchEvent.CHUNK_SHIVER;
		if (value < 46) return GlitchEvent.WARP_HOP;
		if (value < 56) return GlitchEvent.GRAVITY_INVERSION;
		if (value < 66) return GlitchEvent.LIGHTNING_REWRITE;
		if (value < 74) return GlitchEvent.SKYFALL_DEBRIS;
		if (value < 82) return GlitchEvent.MEMORY_LEAK;
		if (value < 91) return GlitchEvent.BLOCK_SCRAMBLE;
		if (value < 96) return GlitchEvent.ENTITY_OUTBREAK;
		return GlitchEvent.CORRUPT_PULSE;
	}

	/**
	 * Plain dispatch; events that never touch entities near the user take no user parameter.
	 */
	private static void executeEvent(GlitchEvent event, ServerWorld world, LivingEntity user, BlockPos center, Random rand) {
		switch (event) {
			case REALITY_TEAR: realityTear(world, user, center, rand); break;
			case VOID_BLOOM: voidBloom(world, user, center, rand); break;
			case CHUNK_SHIVER: chunkShiver(world, center, rand); break;
			case WARP_HOP: warpHop(world, user, center, rand); break;
			case GRAVITY_INVERSION: gravityInversion(world, user, center, rand); break;
			case LIGHTNING_REWRITE: lightningRewrite(world, center, rand); break;
			case SKYFALL_DEBRIS: skyfallDebris(world, center, rand); break;
			case MEMORY_LEAK: memoryLeak(world, user, center, rand); break;
			case BLOCK_SCRAMBLE: blockScramble(world, user, center, rand); break;
			case ENTITY_OUTBREAK: entityOutbreak(world, center, rand); break;
			case CORRUPT_PULSE: corruptPulse(world, user, center, rand); break;
		}
	}

	/**
	 * Cuts a jittered line of air, 28 to 62 steps long, from the origin in a random mostly
	 * horizontal direction, and damages and debuffs entities near each step.
	 */
	private static void realityTear(ServerWorld world, LivingEntity user, BlockPos origin, Random rand) {
		int edits = 0;
		int length = 28 + rand.nextInt(35);

		double yaw = rand.nextDouble() * Math.PI * 2.0;
		// Vertical tilt before normalising is in [-0.175, 0.175), which keeps the tear close to
		// level.
		double pitch = (rand.nextDouble() - 0.5) * 0.35;

		Vector3d direction = new Vector3d(
				Math.cos(yaw),
				pitch,
				Math.sin(yaw)
		).func_72432_b();

		world.func_184133_a(null, origin, SoundEvents.field_206940_M, SoundCategory.PLAYERS, 2.0F, 0.45F);

		// Stops at the end of the line or after 65 successful edits, whichever comes first;
		// rejected or already-air positions do not count toward the cap.
		for (int i = 0; i < length && edits < MAX_BLOCK_EDITS_PER_TRIGGER; i++) {
			BlockPos pos = origin.func_177982_a(
					(int) Math.round(direction.field_72450_a * i + (rand.nextDouble() - 0.5) * 2.0),
					(int) Math.round(direction.field_72448_b * i + (rand.nextDouble() - 0.5) * 1.5),
					(int) Math.round(direction.field_72449_c * i + (rand.nextDouble() - 0.5) * 2.0)
			);

			if (safeSetBlock(world, pos, Blocks.field_150350_a.func_176223_P())) {
				edits++;
			}

			// The entity search runs at every step, whether or not the block changed, so an entity
			// near several consecutive steps is found again at each one.
			AxisAlignedBB box = new AxisAlignedBB(pos).func_186662_g(2.5D);
			List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, box, candidate -> candidate != user && candidate.func_70089_S());

			int hitCount = 0;
			for (LivingEntity target : targets) {
				// Caps hits at six per step; the post-increment means the seventh entity found
				// triggers the break.
				if (hitCount++ >= 6) break;

				target.func_70097_a(DamageSource.field_76376_m, 10.0F + rand.nextFloat() * 10.0F);
				target.func_195064_c(new EffectInstance(Effects.field_76437_t, 50, 1, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 1, false, false));
			}
		}
	}

	/**
	 * Hollows out a sphere of radius 4 to 8, then flings living entities in a wider box outward
	 * and upward with damage and a debuff.
	 */
	private static void voidBloom(ServerWorld world, LivingEntity user, BlockPos center, Random rand) {
		int radius = 4 + rand.nextInt(5);
		int edits = 0;

		world.func_184133_a(null, center, SoundEvents.field_193782_bq, SoundCategory.PLAYERS, 2.0F, 0.60F);

		// Walks the full cube around the centre (9³ = 729 positions for radius 4) and keeps only
		// those inside the sphere, still bounded by the edit cap.
		for (BlockPos pos : BlockPos.func_218278_a(center.func_177982_a(-radius, -radius, -radius), center.func_177982_a(radius, radius, radius))) {
			if (edits >= MAX_BLOCK_EDITS_PER_TRIGGER) break;
			// Compares squared distance with radius², which avoids a square root; at radius 4 a
			// corner offset (4,4,4) has 48 > 16 and is skipped.
			if (pos.func_177951_i(center) > radius * radius) continue;

			if (safeSetBlock(world, pos, Blocks.field_150350_a.func_176223_P())) {
				edits++;
			}
		}

		// The damage box reaches 4 blocks past the sphere, so entities at its rim are pushed even
		// where no block changed.
		AxisAlignedBB box = new AxisAlignedBB(center).func_186662_g(radius + 4.0D);
		List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, box, candidate -> candidate != user && candidate.func_70089_S());

		int count = 0;
		for (LivingEntity target : targets) {
			if (count++ >= MAX_ENTITIES_AFFECTED_PER_TRIGGER) break;

			// Horizontal offset from the block centre gives an outward direction; the 0.35 y value
			// only affects normalisation, since the y push actually added is fixed below.
			Vector3d push = new Vector3d(target.func_226277_ct_() - center.func_177958_n(), 0.35D, target.func_226281_cx_() - center.func_177952_p());

			// An entity standing within 0.1 blocks of the centre would have no usable direction,
			// so a random horizontal one is used instead.
			if (push.field_72450_a * push.field_72450_a + push.field_72449_c * push.field_72449_c < 0.01D) {
				push = new Vector3d(rand.nextDouble() - 0.5D, 0.35D, rand.nextDouble() - 0.5D);
			}

			// Scales the unit vector to a length of 1.2 to 2.2; because of the 0.35 y part, the
			// horizontal push is slightly less than that.
			push = push.func_72432_b().func_186678_a(1.2D + rand.nextDouble());
			target.func_213317_d(target.func_213322_ci().func_72441_c(push.field_72450_a, 0.65D, push.field_72449_c));
			target.func_70097_a(DamageSource.field_76376_m, 8.0F + rand.nextFloat() * 8.0F);
			target.func_195064_c(new EffectInstance(Effects.field_76431_k, 40, 0, false, false));
		}
	}

	/**
	 * Replaces up to 65 blocks in a cube of radius 8 to 15 with random palette blocks, trying at
	 * most 220 random positions.
	 */
	private static void chunkShiver(ServerWorld world, BlockPos center, Random rand) {
		int edits = 0;
		int radius = 8 + rand.nextInt(8);

		world.func_184133_a(null, center, SoundEvents.field_187689_f, SoundCategory.PLAYERS, 1.8F, 0.35F);

		// Sampling positions at random rather than walking the cube keeps the work bounded at 220
		// lookups however large the radius is.
		for (int i = 0; i < 220 && edits < MAX_BLOCK_EDITS_PER_TRIGGER; i++) {
			BlockPos pos = center.func_177982_a(
					rand.nextInt(radius * 2 + 1) - radius,
					rand.nextInt(radius * 2 + 1) - radius,
					rand.nextInt(radius * 2 + 1) - radius
			);

			BlockState state = randomGlitchBlock(rand).func_176223_P();

			if (safeSetBlock(world, pos, state)) {
				edits++;
			}
		}
	}

	/**
	 * Teleports up to 24 living entities from a box of radius 12 to 21 to separate random
	 * standable spots within 28 blocks of the centre, then debuffs and damages them.
	 */
	private static void warpHop(ServerWorld world, LivingEntity user, BlockPos center, Random rand) {
		int radius = 12 + rand.nextInt(10);
		AxisAlignedBB box = new AxisAlignedBB(center).func_186662_g(radius);

		world.func_184133_a(null, center, SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 2.2F, 0.55F);

		List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, box, candidate -> candidate != user && candidate.func_70089_S());

		int count = 0;
		for (LivingEntity target : targets) {
			if (count++ >= MAX_ENTITIES_AFFECTED_PER_TRIGGER) break;

			// Each target gets its own search, so targets can scatter to different spots.
			BlockPos dest = findNearbySafeSpot(world, center, 28, rand);
			// A target with no spot found after 14 tries is left alone entirely: no move, no
			// effects and no damage.
			if (dest == null) continue;

			teleportEntity(world, target, dest);

			target.func_195064_c(new EffectInstance(Effects.field_76431_k, 80, 0, false, false));
			target.func_195064_c(new EffectInstance(Effects.field_76440_q, 30, 0, false, false));
			target.func_195064_c(new EffectInstance(Effects.field_76421_d, 80, 2, false, false));
			target.func_70097_a(DamageSource.field_76376_m, 6.0F + rand.nextFloat() * 8.0F);
		}
	}

	/**
	 * Gives up to 24 entities a short effect of 18 to 29 ticks at amplifier 1, some damage, and an
	 * upward velocity boost of 0.75 to 1.1.
	 */
	private static void gravityInversion(ServerWorld world, LivingEntity user, BlockPos center, Random rand) {
		int radius = 14 + rand.nextInt(10);
		AxisAlignedBB box = new AxisAlignedBB(center).func_186662_g(radius);

		world.func_184133_a(null, center, SoundEvents.field_187602_cF, SoundCategory.PLAYERS, 2.0F, 0.45F);

		List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, box, candidate -> candidate != user && candidate.func_70089_S());

		int count = 0;
		for (LivingEntity target : targets) {
			if (count++ >= MAX_ENTITIES_AFFECTED_PER_TRIGGER) break;

			target.func_195064_c(new EffectInstance(Effects.field_188424_y, 18 + rand.nextInt(12), 1, false, false));
			target.func_70097_a(DamageSource.field_76376_m, 6.0F + rand.nextFloat() * 8.0F);
			target.func_213317_d(target.func_213322_ci().func_72441_c(0.0D, 0.75D + (rand.nextDouble() * 0.35D), 0.0D));
		}
	}

	/**
	 * Spawns 3 to 7 lightning bolts at random ground columns within 22 to 39 blocks of the centre.
	 */
	private static void lightningRewrite(ServerWorld world, BlockPos center, Random rand) {
		int strikes = 3 + rand.nextInt(5);
		int spread = 22 + rand.nextInt(18);

		world.func_184133_a(null, center, SoundEvents.field_203275_iq, SoundCategory.PLAYERS, 3.0F, 0.65F);

		for (int i = 0; i < strikes; i++) {
			BlockPos pos = center.func_177982_a(
					rand.nextInt(spread * 2 + 1) - spread,
					0,
					rand.nextInt(spread * 2 + 1) - spread
			);

			// Snaps the column to its heightmap top so the bolt lands on the surface; the loaded
			// check is done after the snap, so unloaded columns are skipped and do not count as
			// strikes.
			pos = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);
			if (!isLoaded(world, pos)) continue;

			LightningBoltEntity bolt = EntityType.field_200728_aG.func_200721_a(world);
			if (bolt != null) {
				bolt.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, 0.0F, 0.0F);
				world.func_217376_c(bolt);
			}
		}
	}

	/**
	 * Drops 5 to 11 random palette blocks from 18 to 35 blocks above ground at columns up to 31
	 * blocks from the centre.
	 */
	private static void skyfallDebris(ServerWorld world, BlockPos center, Random rand) {
		int pieces = 5 + rand.nextInt(7);
		int spread = 18 + rand.nextInt(14);

		world.func_184133_a(null, center, SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 3.0F, 0.55F);

		for (int i = 0; i < pieces; i++) {
			BlockPos ground = center.func_177982_a(
					rand.nextInt(spread * 2 + 1) - spread,
					0,
					rand.nextInt(spread * 2 + 1) - spread
			);

			ground = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, ground);

			// The spawn height is capped 5 below the world's height value; e.g. with ground at 70
			// and a roll of 10, y is min(height - 5, 98).
			int y = Math.min(world.func_217301_I() - 5, ground.func_177956_o() + 18 + rand.nextInt(18));
			BlockPos spawn = new BlockPos(ground.func_177958_n(), y, ground.func_177952_p());

			if (!isLoaded(world, spawn)) continue;

			FallingBlockEntity fallingBlock = new FallingBlockEntity(
					world,
					spawn.func_177958_n() + 0.5D,
					spawn.func_177956_o(),
					spawn.func_177952_p() + 0.5D,
					randomGlitchBlock(rand).func_176223_P()
			);

			fallingBlock.field_145813_c = false;
			world.func_217376_c(fallingBlock);
		}
	}

	/**
	 * Within a box extending 24 blocks each way, removes up to 30 item entities and up to 30
	 * projectiles, then gives each of up to 10 living entities a 50% chance of debuffs and damage.
	 */
	private static void memoryLeak(ServerWorld world, LivingEntity user, BlockPos center, Random rand) {
		AxisAlignedBB box = new AxisAlignedBB(center).func_186662_g(24.0D);

		world.func_184133_a(null, center, SoundEvents.field_187561_bM, SoundCategory.PLAYERS, 2.0F, 0.55F);

		// These two lookups take no filter, unlike the living-entity queries, so they include
		// entities of any owner.
		List<ItemEntity> items = world.func_217357_a(ItemEntity.class, box);
		int removed = 0;
		for (ItemEntity item : items) {
			if (removed++ >= 30) break;
			item.func_70106_y();
		}

		List<ProjectileEntity> projectiles = world.func_217357_a(ProjectileEntity.class, box);
		removed = 0;
		for (ProjectileEntity projectile : projectiles) {
			if (removed++ >= 30) break;
			projectile.func_70106_y();
		}

		List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, box, candidate -> candidate != user && candidate.func_70089_S());

		int count = 0;
		for (LivingEntity target : targets) {
			// The ten-entity limit applies to entities considered, not to those hit, so on average
			// about five are affected.
			if (count++ >= 10) break;

			if (rand.nextBoolean()) {
				target.func_195064_c(new EffectInstance(Effects.field_76437_t, 70, 1, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76431_k, 50, 0, false, false));
				target.func_70097_a(DamageSource.field_76376_m, 6.0F + rand.nextFloat() * 8.0F);
			}
		}
	}

	/**
	 * Scrambles up to 65 blocks in a cube of radius 8 to 17 from 240 random tries, then may debuff
	 * a few entities nearby.
	 */
	private static void blockScramble(ServerWorld world, LivingEntity user, BlockPos center, Random rand) {
		int edits = 0;
		int radius = 8 + rand.nextInt(10);

		world.func_184133_a(null, center, SoundEvents.field_232817_mr_, SoundCategory.PLAYERS, 1.8F, 0.55F);

		for (int i = 0; i < 240 && edits < MAX_BLOCK_EDITS_PER_TRIGGER; i++) {
			BlockPos pos = center.func_177982_a(
					rand.nextInt(radius * 2 + 1) - radius,
					rand.nextInt(radius * 2 + 1) - radius,
					rand.nextInt(radius * 2 + 1) - radius
			);

			// One in five picks is air, and the rest are palette blocks.
			BlockState state = rand.nextInt(5) == 0 ? Blocks.field_150350_a.func_176223_P() : randomGlitchBlock(rand).func_176223_P();

			if (safeSetBlock(world, pos, state)) {
				edits++;
			}
		}

		// Only the first 8 entities found in a box 6 blocks wider than the cube are considered,
		// and each has a one-in-three chance to be affected.
		AxisAlignedBB box = new AxisAlignedBB(center).func_186662_g(radius + 6.0D);
		List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, box, candidate -> candidate != user && candidate.func_70089_S());

		int count = 0;
		for (LivingEntity target : targets) {
			if (count++ >= 8) break;

			if (rand.nextInt(3) == 0) {
				target.func_195064_c(new EffectInstance(Effects.field_188423_x, 60, 0, false, false));
				target.func_70097_a(DamageSource.field_76376_m, 4.0F + rand.nextFloat() * 8.0F);
			}
		}
	}

	/**
	 * Spawns 2 to 5 random mobs from the candidate types on the surface within 10 to 21 blocks of
	 * the centre, and may give each one buffs.
	 */
	private static void entityOutbreak(ServerWorld world, BlockPos center, Random rand) {
		world.func_184133_a(null, center, SoundEvents.field_190036_ha, SoundCategory.PLAYERS, 2.0F, 0.60F);

		int spawns = 2 + rand.nextInt(4);
		int spread = 10 + rand.nextInt(12);
		int created = 0;

		for (int i = 0; i < spawns; i++) {
			EntityType<?> type = GLITCH_ENTITIES[rand.nextInt(GLITCH_ENTITIES.length)];

			BlockPos pos = center.func_177982_a(
					rand.nextInt(spread * 2 + 1) - spread,
					0,
					rand.nextInt(spread * 2 + 1) - spread
			);

			pos = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);
			if (!isLoaded(world, pos)) continue;

			Entity entity = type.func_200721_a(world);
			// The instanceof test also rejects a null result from creation; skipped attempts still
			// use up one of the rolled spawns.
			if (!(entity instanceof LivingEntity)) continue;

			entity.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, rand.nextFloat() * 360.0F, 0.0F);

			world.func_217376_c(entity);
			created++;

			LivingEntity living = (LivingEntity) entity;
			if (rand.nextBoolean()) {
				living.func_195064_c(new EffectInstance(Effects.field_76424_c, 80, 1, false, false));
			}
			if (rand.nextInt(3) == 0) {
				living.func_195064_c(new EffectInstance(Effects.field_188423_x, 120, 0, false, false));
			}

			// The cap is checked after a spawn, so with the constant at 4 at most four mobs
			// appear, even on a roll of 5.
			if (created >= MAX_SPAWNS_PER_OUTBREAK) break;
		}
	}

	/**
	 * Hollows a flat slab, mostly into air with some palette blocks, then damages and slows up to
	 * 12 entities within the same radius.
	 */
	private static void corruptPulse(ServerWorld world, LivingEntity user, BlockPos center, Random rand) {
		world.func_184133_a(null, center, SoundEvents.field_206941_N, SoundCategory.PLAYERS, 2.0F, 0.45F);

		int radius = 14 + rand.nextInt(12);
		int edits = 0;

		for (int i = 0; i < 220 && edits < MAX_BLOCK_EDITS_PER_TRIGGER; i++) {
			// The vertical offset stays within ±4, so the pulse stays near the surface while
			// spreading 14 to 25 blocks sideways.
			BlockPos pos = center.func_177982_a(
					rand.nextInt(radius * 2 + 1) - radius,
					rand.nextInt(9) - 4,
					rand.nextInt(radius * 2 + 1) - radius
			);

			// Three in four edits are air, which makes this mainly a carving event.
			BlockState state = rand.nextInt(4) == 0 ? randomGlitchBlock(rand).func_176223_P() : Blocks.field_150350_a.func_176223_P();

			if (safeSetBlock(world, pos, state)) {
				edits++;
			}
		}

		AxisAlignedBB box = new AxisAlignedBB(center).func_186662_g(radius);
		List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, box, candidate -> candidate != user && candidate.func_70089_S());

		int count = 0;
		for (LivingEntity target : targets) {
			if (count++ >= 12) break;

			target.func_70097_a(DamageSource.field_76376_m, 7.0F + rand.nextFloat() * 10.0F);
			target.func_195064_c(new EffectInstance(Effects.field_76431_k, 70, 0, false, false));

			if (rand.nextBoolean()) {
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, 50, 2, false, false));
			}
		}
	}

	/**
	 * Single gate for every block change in this class; it returns true only when a block was
	 * written, which is what the callers' edit caps count.
	 */
	private static boolean safeSetBlock(ServerWorld world, BlockPos pos, BlockState newState) {
		if (!isValidEditPos(world, pos)) return false;

		BlockState oldState = world.func_180495_p(pos);

		// The next checks leave these specific block types and any block entity untouched, so
		// containers and similar blocks are never overwritten.
		if (oldState.func_177230_c() == Blocks.field_150357_h) return false;
		if (oldState.func_177230_c() == Blocks.field_180401_cv) return false;

		if (oldState.func_177230_c() == Blocks.field_150483_bI || oldState.func_177230_c() == Blocks.field_185777_dd || oldState.func_177230_c() == Blocks.field_185776_dc) {
			return false;
		}

		if (world.func_175625_s(pos) != null) {
			return false;
		}

		// Writing air over air would change nothing, so it is refused and does not use up the edit
		// budget.
		if (oldState.isAir(world, pos) && newState.func_196958_f()) {
			return false;
		}

		// Flag 2 sends the change to clients without notifying neighbouring blocks.
		world.func_180501_a(pos, newState, 2);
		return true;
	}

	/**
	 * Accepts only non-null positions strictly between y 2 and 2 below the world's height value,
	 * and only in loaded chunks.
	 */
	private static boolean isValidEditPos(ServerWorld world, BlockPos pos) {
		if (pos == null) return false;

		if (pos.func_177956_o() <= 2 || pos.func_177956_o() >= world.func_217301_I() - 2) {
			return false;
		}

		return isLoaded(world, pos);
	}

	/**
	 * Wraps the world's loaded-position check, so every event stays out of unloaded chunks.
	 */
	private static boolean isLoaded(ServerWorld world, BlockPos pos) {
		return world.func_175667_e(pos);
	}

	private static Block randomGlitchBlock(Random rand) {
		return GLITCH_BLOCKS[rand.nextInt(GLITCH_BLOCKS.length)];
	}

	/**
	 * Picks a uniform random point in a disc around the origin, snaps it to the surface, jitters
	 * it vertically and clamps it into the world; it returns null only if that column is not
	 * loaded.
	 */
	private static BlockPos randomPointInRadius(ServerWorld world, BlockPos origin, int radius, Random rand) {
		double angle = rand.nextDouble() * Math.PI * 2.0;
		// Taking the square root of the uniform roll spreads points evenly over the disc's area; a
		// roll of 0.25 gives 0.5 × 120 = 60 blocks.
		double distance = Math.sqrt(rand.nextDouble()) * radius;

		int dx = (int) Math.round(Math.cos(angle) * distance);
		int dz = (int) Math.round(Math.sin(angle) * distance);

		BlockPos base = origin.func_177982_a(dx, 0, dz);
		if (!isLoaded(world, base)) return null;

		BlockPos surface = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, base);
		// Up to 6 blocks above or below the surface, so events can start slightly underground or
		// in the air.
		int dy = rand.nextInt(13) - 6;
		BlockPos finalPos = surface.func_177982_a(0, dy, 0);

		// Clamps to [3, height - 3], so a point that far down or up still yields a valid centre
		// rather than null.
		int y = MathHelper.func_76125_a(finalPos.func_177956_o(), 3, world.func_217301_I() - 3);
		return new BlockPos(finalPos.func_177958_n(), y, finalPos.func_177952_p());
	}

	/**
	 * Tries 14 random columns within range; the first one with a replaceable block at the
	 * heightmap top, a replaceable block above it and a non-air block below becomes the feet
	 * position. It returns null if none qualifies.
	 */
	private static BlockPos findNearbySafeSpot(ServerWorld world, BlockPos around, int range, Random rand) {
		for (int tries = 0; tries < 14; tries++) {
			BlockPos pos = around.func_177982_a(
					rand.nextInt(range * 2 + 1) - range,
					0,
					rand.nextInt(range * 2 + 1) - range
			);

			if (!isLoaded(world, pos)) continue;

			BlockPos top = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);
			BlockPos feet = top;
			BlockPos head = top.func_177984_a();
			BlockPos below = top.func_177977_b();

			if (!world.func_180495_p(feet).func_185904_a().func_76222_j()) continue;
			if (!world.func_180495_p(head).func_185904_a().func_76222_j()) continue;
			// Solid footing is required so that teleported entities do not land above a gap.
			if (world.func_180495_p(below).isAir(world, below)) continue;

			return top;
		}

		return null;
	}

	/**
	 * Centres the entity on the destination block; players go through the player teleport call,
	 * which keeps their current yaw and pitch, and other entities get a direct position update.
	 */
	private static void teleportEntity(ServerWorld world, LivingEntity entity, BlockPos dest) {
		double x = dest.func_177958_n() + 0.5D;
		double y = dest.func_177956_o();
		double z = dest.func_177952_p() + 0.5D;

		if (entity instanceof ServerPlayerEntity) {
			ServerPlayerEntity player = (ServerPlayerEntity) entity;
			player.func_200619_a(world, x, y, z, player.field_70177_z, player.field_70125_A);
		} else {
			entity.func_70634_a(x, y, z);
		}
	}
}
