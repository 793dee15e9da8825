/*
 * Defines a summoned companion mob bound to an owning LivingEntity. The owner constructor sets the
 * owner when world.field_72995_K is false, the owner is kept as a UUID that is saved to NBT and
 * sent in the spawn packet, and getOwner resolves that UUID lazily. Every goal reads getOwner:
 * FollowOwnerLikeGoal walks to or teleports near the owner while no live target is held, and the
 * two TargetGoal subclasses copy the owner's attacker or the owner's own target onto this mob.
 * Each tick, when field_72995_K is false, the mob calls func_70106_y instead of ticking once the
 * owner is null, fails func_70089_S, or the tick count reaches maxAliveTicks.
 */
package net.galririx.crazy.entities.abilities;

import java.util.EnumSet;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.galririx.crazy.entities.projectiles.caine.CaineProjectiles;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;
import net.mrmagicalcart.cartaddon.entities.mobs.goals.abilities.rokushiki.RokuganWrapperGoal;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.FactionHurtByTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiEmissionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

public class BubbleEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData
{
	/**
	 * ownerId is the persistent key, filled by setOwner, NBT or spawn data. owner is a cache that
	 * getOwner fills from ownerId, and either may be null.
	 */
	@Nullable private UUID ownerId;
	@Nullable private LivingEntity owner;

	/**
	 * Written together by setCurrentCommand, which stamps lastCommandTime from the world's
	 * func_82737_E at the moment of the call.
	 */
	private long lastCommandTime;
	private LivingEntity lastCommandSender;
	private NPCCommand currentCommand;

	/**
	 * Compared against field_70173_aa in func_70071_h_. Reaching it ends the mob the same way a
	 * lost owner does.
	 */
	private int maxAliveTicks = 1000000;

	// ----- Tunables -----
	private static final double MELEE_REACH_BLOCKS = 2.0;
	/**
	 * Squared so it can be compared with squared distances without a square root: 2.0 blocks gives
	 * 4.0.
	 */
	private static final double MELEE_REACH_SQR = MELEE_REACH_BLOCKS * MELEE_REACH_BLOCKS;
	private static final double FOLLOW_SPEED = 1.15;
	/**
	 * Start and stop distances form a band. Following begins only beyond 10 (squared 100) and
	 * continues until within 4 (squared 16), so the mob does not flicker between following and
	 * idling.
	 */
	private static final float FOLLOW_START_DIST = 10f;
	private static final float FOLLOW_STOP_DIST = 4f;
	private static final double TELEPORT_DIST = 18.0;
	/**
	 * 18 squared is 324, passed to FollowOwnerLikeGoal as its teleport threshold.
	 */
	private static final double TELEPORT_DIST_SQR = TELEPORT_DIST * TELEPORT_DIST;

	/**
	 * Sets no owner. ownerId arrives later through func_70037_a or readSpawnData, and until it
	 * resolves the tick check treats the mob as ownerless.
	 */
	public BubbleEntity(EntityType type, World world)
	{
		super(type, world);
		this.currentCommand = NPCCommand.IDLE;

		this.func_213323_x_();
	}

	/**
	 * On the side where field_72995_K is false, owner must be non-null, because setOwner and
	 * HakiDataCapability.get both read from it.
	 */
	public BubbleEntity(World world, LivingEntity owner)
	{
		super(CaineProjectiles.BUBBLE.get(), world);

		this.currentCommand = NPCCommand.IDLE;

		// When this guard fails, owner, stats and attributes are not set here, and the owner is
		// known only through readSpawnData.
		if (world != null && !world.field_72995_K)
		{
			this.setOwner(owner);
			this.setDetails();

			IEntityStats props = EntityStatsCapability.get(this);
			props.setHeart(false);
			props.setShadow(true);
			IHakiData ownerHakiProps = HakiDataCapability.get(owner);
			IHakiData hakiProps = HakiDataCapability.get(this);
			// Busoshoku haki experience is copied once from the owner at creation and is not kept
			// in sync afterwards.
			hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());

			this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(1D);
			this.func_110148_a(Attributes.field_233826_i_).func_111128_a(1D);
			this.func_110148_a(Attributes.field_233827_j_).func_111128_a(2.0D);
			((GroundPathNavigator) this.func_70661_as()).func_179688_b(true);

			// Repeats the 200 base value from createAttributes for this instance.
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(200D);

			// Attack
			this.func_110148_a(Attributes.field_233823_f_).func_111128_a(10.0D);
		}

		this.func_213323_x_();
	}


	@Override
	protected void func_184651_r()
	{
		// Command goals are registered first, before the fixed goals below.
		CommandAbility.addCommandGoals(this);

		// Basic survival
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(0, new OpenDoorGoal(this, false));

		// Simple, tight melee. 2 block range.
		this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.0D, true)
		{
			// Returns the constant 4.0 regardless of the target's size, so melee reach is 2 blocks
			// for every target.
			@Override
			protected double func_179512_a(LivingEntity target)
			{
				return MELEE_REACH_SQR;
			}
		});

		// Custom follow that runs when NOT fighting
		this.field_70714_bg.func_75776_a(2, new FollowOwnerLikeGoal(this, FOLLOW_SPEED, FOLLOW_START_DIST, FOLLOW_STOP_DIST, TELEPORT_DIST_SQR));

		// Shares priority 2 with the follow goal, so flag conflicts between them decide which one
		// runs.
		this.field_70714_bg.func_75776_a(2, new RokuganWrapperGoal(this));

		// Idle fluff when not following (and not attacking)
		this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
		this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));

		// Targeting
		this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
		// When owner gets hit, defend them
		this.field_70715_bh.func_75776_a(1, new DefendOwnerWhenOwnerIsHitGoal(this));
		// When owner attacks someone, assist
		this.field_70715_bh.func_75776_a(2, new AssistOwnerWhenOwnerAttacksGoal(this));
	}

	@Override
	public EntitySize func_213305_a(Pose pose)
	{
		// The same 0.9 by 2.0 box is used for every pose.
		return EntitySize.func_220314_b(0.9f, 2.0f);
	}

	/**
	 * Base attribute values for the entity type. The owner constructor then overrides some of them
	 * per instance.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 64.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.30D)
				.func_233815_a_(Attributes.field_233823_f_, 10.0D)
				.func_233815_a_(Attributes.field_233818_a_, 200D)
				.func_233815_a_(Attributes.field_233820_c_, 30D);
	}

	/**
	 * Feeding heals the mob. An empty hand or an item failing func_219971_r falls through to the
	 * parent, and at full health the result is PASS with nothing consumed.
	 */
	@Override
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
	{
		ItemStack stack = player.func_184586_b(hand);
		if (stack.func_190926_b())
			return super.func_230254_b_(player, hand);

		if (!stack.func_77973_b().func_219971_r())
			return super.func_230254_b_(player, hand);

		// Uses >= so a mob already at full health never eats.
		if (this.func_110143_aJ() >= this.func_110138_aP())
			return ActionResultType.PASS;

		if (!this.field_70170_p.field_72995_K)
		{
			Food food = stack.func_77973_b().func_219967_s();
			// Heal is twice the nutrition, at least 1. Nutrition 4 heals 8, nutrition 0 heals 1,
			// and a null Food counts as 1 and heals 2.
			int nutrition = food != null ? food.func_221466_a() : 1;
			float healAmount = Math.max(1.0F, nutrition * 2.0F);
			this.func_70691_i(healAmount);

			// The stack shrinks by one unless the player's field_75098_d flag is set.
			if (!player.field_71075_bZ.field_75098_d)
				stack.func_190918_g(1);
		}

		// Both sides return this result, but only the side where field_72995_K is false heals and
		// consumes.
		return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
	}

	@Override
	public void remove(boolean keepData)
	{
		super.remove(keepData);
	}

	/**
	 * Rejects damage only when the source entity is a PlayerEntity and is the owner. A non-player
	 * owner can still hurt the mob.
	 */
	@Override
	public boolean func_70097_a(DamageSource damageSource, float damageValue)
	{
		if (damageSource.func_76346_g() != null
				&& damageSource.func_76346_g() instanceof PlayerEntity
				&& damageSource.func_76346_g() == this.getOwner())
			return false;

		return super.func_70097_a(damageSource, damageValue);
	}

	/**
	 * Damage is the attribute value plus the enchantment bonus for the held item against the
	 * target's func_70668_bt. Knockback comes only from this mob's enchantments.
	 */
	@Override
	public boolean func_70652_k(Entity target)
	{
		float damage = (float) this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
		int knockback = 0;

		if (target instanceof LivingEntity)
		{
			damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((LivingEntity) target).func_70668_bt());
			knockback += EnchantmentHelper.func_77501_a(this);
		}

		boolean flag = target.func_70097_a(DamageSource.func_76358_a(this), damage);

		if (flag)
		{
			// With knockback 1 the target is pushed 0.5 horizontally along the direction of
			// field_70177_z, converted from degrees to radians, and 0.1 upward.
			if (knockback > 0)
			{
				target.func_70024_g(
						-MathHelper.func_76126_a(this.field_70177_z * ((float) Math.PI / 180F)) * (float) knockback * 0.5F,
						0.1D,
						MathHelper.func_76134_b(this.field_70177_z * ((float) Math.PI / 180F)) * (float) knockback * 0.5F
				);
				// After a knockback hit, the mob's own horizontal velocity is scaled to 60 percent
				// and its vertical velocity is kept.
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
			}
		}

		return flag;
	}

	private void setDetails() { }

	@Override
	public void func_70636_d()
	{
		// func_82168_bl runs before the parent's logic on every call.
		func_82168_bl();
		super.func_70636_d();
	}

	@Override
	public void func_70071_h_()
	{
		// getOwner is evaluated here, so a mob loaded from NBT looks up its owner by UUID. If that
		// lookup returns null, the mob is ended on the same tick.
		if (!field_70170_p.field_72995_K && (getOwner() == null || !getOwner().func_70089_S() || this.field_70173_aa >= maxAliveTicks))
		{
			this.func_70106_y();
		}
		else
		{
			super.func_70071_h_();
		}
	}

	@Override
	public void func_213281_b(CompoundNBT nbt)
	{
		super.func_213281_b(nbt);
		// Writes nothing when ownerId is null, and func_70037_a then leaves ownerId unchanged.
		if (this.ownerId != null)
			nbt.func_186854_a("ownerId", this.ownerId);
	}

	@Override
	public void func_70037_a(CompoundNBT nbt)
	{
		super.func_70037_a(nbt);
		// Only the UUID is restored. The owner cache stays as it was until getOwner resolves it.
		if (nbt.func_74764_b("ownerId"))
			this.ownerId = nbt.func_186857_a("ownerId");
	}

	public void writeSpawnData(PacketBuffer buffer)
	{
		// A bubble without an owner sends the nil UUID, which resolves to nobody
		buffer.func_179252_a(this.ownerId != null ? this.ownerId : new UUID(0L, 0L));
	}

	public void readSpawnData(PacketBuffer data)
	{
		// May set the nil UUID sent for an ownerless mob. getOwner then looks up that UUID like
		// any other.
		this.ownerId = data.func_179253_g();
	}

	public IPacket<?> func_213297_N()
	{
		// NetworkHooks builds the packet so that writeSpawnData and readSpawnData carry the owner
		// UUID to the receiving side.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Each call adds goals without removing earlier ones, so calling it twice registers a second
	 * faction goal and a second haki goal.
	 */
	public void setOwner(LivingEntity owner)
	{
		this.owner = owner;
		this.ownerId = owner.func_110124_au();

		IEntityStats stats = EntityStatsCapability.get(this);
		stats.setFaction(EntityStatsCapability.get(owner).getFaction());

		// Runs after setFaction so the enemy-faction predicate is built from the owner's faction.
		// A null predicate adds no faction goal.
		Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this);
		if (factionScope != null)
			this.field_70715_bh.func_75776_a(3, new FactionHurtByTargetGoal(this, factionScope));

		IAbilityData abilityProps = AbilityDataCapability.get(owner);
		// At most one haki goal is added, chosen in the order internal destruction, then emission,
		// then hardening.
		if (abilityProps.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE))
		{
			this.field_70714_bg.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
		}
		else if (abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE))
		{
			this.field_70714_bg.func_75776_a(1, new BusoshokuHakiEmissionWrapperGoal(this));
		}
		else if (abilityProps.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE))
		{
			this.field_70714_bg.func_75776_a(1, new BusoshokuHakiHardeningWrapperGoal(this));
		}
	}

	/**
	 * Resolves the UUID through the world only while the cache is empty. Once found, the reference
	 * is kept, and a failed lookup is retried on every call.
	 */
	@Nullable
	public LivingEntity getOwner()
	{
		if (this.owner == null && this.ownerId != null)
			this.owner = this.field_70170_p.func_217371_b(this.ownerId);
		return this.owner;
	}

	/**
	 * Only the owner may command. With no resolvable owner, every sender is refused.
	 */
	@Override
	public boolean canReceiveCommandFrom(LivingEntity commandSender)
	{
		return this.getOwner() != null && this.getOwner().equals(commandSender);
	}

	/**
	 * commandSender may be null. It is stored as given.
	 */
	@Override
	public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command)
	{
		this.lastCommandTime = this.field_70170_p.func_82737_E();
		this.lastCommandSender = commandSender;
		this.currentCommand = command;
	}

	@Override
	public NPCCommand getCurrentCommand()
	{
		return this.currentCommand;
	}

	@Nullable
	public LivingEntity getLastCommandSender()
	{
		return this.lastCommandSender;
	}

	public long getLastCommandTime()
	{
		return this.lastCommandTime;
	}

	@Override
	protected boolean func_225511_J_()
	{
		return true;
	}

	/**
	 * Null until an owner is set or loaded.
	 */
	public UUID getOwnerUUID()
	{
		return this.ownerId;
	}

	// ============================================================
	// Custom follow goal. Does NOT run while attacking.
	// Teleports behind the owner when too far away.
	// ============================================================
	private static class FollowOwnerLikeGoal extends Goal
	{
		private final BubbleEntity mob;
		private final double speed;
		private final float startDist;
		private final float stopDist;
		private final double tpDistSqr;



		public FollowOwnerLikeGoal(BubbleEntity mob, double speed, float startDist, float stopDist, double tpDistSqr)
		{
			this.mob = mob;
			this.speed = speed;
			this.startDist = startDist;
			this.stopDist = stopDist;
			this.tpDistSqr = tpDistSqr;
			// Claiming MOVE and LOOK keeps this goal from running alongside other goals that hold
			// those flags.
			this.func_220684_a(EnumSet.of(Flag.MOVE, Goal.Flag.LOOK));
		}

		/**
		 * Starts only with a live owner, no live target, and squared distance above startDist
		 * squared: beyond 10 blocks, i.e. more than 100.
		 */
		@Override
		public boolean func_75250_a()
		{
			LivingEntity owner = this.mob.getOwner();
			if (owner == null || !owner.func_70089_S()) return false;

			// DO NOT follow if we're engaging
			if (this.mob.func_70638_az() != null && this.mob.func_70638_az().func_70089_S()) return false;

			double d = this.mob.func_70068_e(owner);
			return d > (double) (this.startDist * this.startDist);
		}

		/**
		 * Keeps running until within stopDist (16 squared) or until a live target appears, which
		 * hands control to melee.
		 */
		@Override
		public boolean func_75253_b()
		{
			LivingEntity owner = this.mob.getOwner();
			if (owner == null || !owner.func_70089_S()) return false;

			if (this.mob.func_70638_az() != null && this.mob.func_70638_az().func_70089_S()) return false;

			double d = this.mob.func_70068_e(owner);
			return d > (double) (this.stopDist * this.stopDist);
		}

		@Override
		public void func_75246_d()
		{
			LivingEntity owner = this.mob.getOwner();
			if (owner == null) return;

			// Path and look orders are reissued on every tick.
			double d = this.mob.func_70068_e(owner);

			// Teleport if far away
			if (!this.mob.field_70170_p.field_72995_K && d > this.tpDistSqr)
			{
				this.teleportNearOwner(owner);
				return;
			}

			this.mob.func_70671_ap().func_75651_a(owner, 30.0F, 30.0F);
			this.mob.func_70661_as().func_75497_a(owner, this.speed);
		}

		@Override
		public void func_75251_c()
		{
			// Clears the path so the mob does not keep walking after the goal ends.
			this.mob.func_70661_as().func_75499_g();
		}

		/**
		 * Lands 1.2 blocks behind the owner's facing, jittered up to 1.25 each way in x and z, at
		 * the owner's func_226278_cu_ height. An owner at (10, 64, 10) looking along +z gives x
		 * and z near 10 and 8.8.
		 */
		private void teleportNearOwner(LivingEntity owner)
		{
			if (!(this.mob.field_70170_p instanceof ServerWorld)) return;

			Vector3d look = owner.func_70040_Z().func_72432_b();
			Vector3d base = owner.func_213303_ch().func_178787_e(look.func_186678_a(-1.2));

			double x = base.field_72450_a + (this.mob.field_70146_Z.nextDouble() - 0.5D) * 2.5D;
			double z = base.field_72449_c + (this.mob.field_70146_Z.nextDouble() - 0.5D) * 2.5D;
			double y = owner.func_226278_cu_();

			this.mob.func_70634_a(x, y, z);
			// Stops the old path, which pointed at the previous position.
			this.mob.func_70661_as().func_75499_g();
		}
	}

	// ============================================================
	// When owner gets hit -> snap target to attacker (defense)
	// ============================================================
	private static class DefendOwnerWhenOwnerIsHitGoal extends TargetGoal
	{
		private final BubbleEntity mob;
		private LivingEntity attacker;
		/**
		 * Starts at 0 and remembers the owner's func_142015_aE value from the last time this goal
		 * fired.
		 */
		private int lastTimestamp;

		public DefendOwnerWhenOwnerIsHitGoal(BubbleEntity mob)
		{
			super(mob, false);
			this.mob = mob;
		}

		/**
		 * Fires once per new value of the owner's func_142015_aE, for a live attacker other than
		 * the owner itself.
		 */
		@Override
		public boolean func_75250_a()
		{
			LivingEntity owner = this.mob.getOwner();
			if (owner == null || !owner.func_70089_S()) return false;

			LivingEntity newAttacker = owner.func_70643_av();
			int ts = owner.func_142015_aE();

			if (newAttacker == null || !newAttacker.func_70089_S()) return false;
			if (ts == this.lastTimestamp) return false;
			if (newAttacker == owner) return false;

			this.attacker = newAttacker;
			return true;
		}

		@Override
		public void func_75249_e()
		{
			this.mob.func_70624_b(this.attacker);

			LivingEntity owner = this.mob.getOwner();
			// Storing the timestamp here stops the same hit from retriggering on later checks.
			if (owner != null) this.lastTimestamp = owner.func_142015_aE();

			super.func_75249_e();
		}
	}

	// ============================================================
	// When owner attacks someone -> assist by targeting same
	// ============================================================
	private static class AssistOwnerWhenOwnerAttacksGoal extends TargetGoal
	{
		private final BubbleEntity mob;
		private LivingEntity ownersTarget;
		/**
		 * Remembers the owner's func_142013_aG value from the last assist.
		 */
		private int lastTimestamp;

		public AssistOwnerWhenOwnerAttacksGoal(BubbleEntity mob)
		{
			super(mob, false);
			this.mob = mob;
		}

		/**
		 * Fires once per new value of func_142013_aG, and never targets the owner or this mob.
		 */
		@Override
		public boolean func_75250_a()
		{
			LivingEntity owner = this.mob.getOwner();
			if (owner == null || !owner.func_70089_S()) return false;

			LivingEntity newTarget = owner.func_110144_aD();
			int ts = owner.func_142013_aG();

			if (newTarget == null || !newTarget.func_70089_S()) return false;
			if (ts == this.lastTimestamp) return false;
			if (newTarget == owner || newTarget == this.mob) return false;

			this.ownersTarget = newTarget;
			return true;
		}

		@Override
		public void func_75249_e()
		{
			this.mob.func_70624_b(this.ownersTarget);

			LivingEntity owner = this.mob.getOwner();
			// Records the timestamp only when the owner still resolves. Otherwise the same event
			// can fire again.
			if (owner != null) this.lastTimestamp = owner.func_142013_aG();

			super.func_75249_e();
		}
	}
}
