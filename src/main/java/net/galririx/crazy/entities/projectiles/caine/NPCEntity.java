package net.galririx.crazy.entities.projectiles.caine;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

/**
 * One of the light images NPC Summoning makes of its user. It fights whoever its owner fights or
 * is hurt by, never harms or is harmed by the owner, and fades after MAX_ALIVE_TICKS or as soon as
 * the owner is gone.
 */
public class NPCEntity extends OPEntity
{
	/**
	 * 30 seconds, so a summon ends before the next one (NPC Summoning's cooldown is 400 ticks) and
	 * the clones never pile up.
	 */
	private static final int MAX_ALIVE_TICKS = 600;

	@Nullable private UUID ownerId;
	@Nullable private LivingEntity owner;

	public NPCEntity(EntityType type, World world)
	{
		super(type, world);
	}

	public NPCEntity(World world, LivingEntity owner)
	{
		super(CaineProjectiles.NPC.get(), world);
		if (world != null && !world.field_72995_K)
			this.setOwner(owner);
	}

	@Override
	protected void func_184651_r()
	{
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2D, true));
		this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
		this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
	}

	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 32.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.30D)
				.func_233815_a_(Attributes.field_233823_f_, 4.0D)
				.func_233815_a_(Attributes.field_233818_a_, 20.0D);
	}

	@Override
	public void func_70071_h_()
	{
		if (!this.field_70170_p.field_72995_K)
		{
			LivingEntity owner = this.getOwner();
			if (owner == null || !owner.func_70089_S() || this.field_70173_aa >= MAX_ALIVE_TICKS)
			{
				this.func_70106_y();
				return;
			}
			// Mimics the owner's fight: first whoever hurt the owner, else whoever the owner hit.
			if (this.func_70638_az() == null || !this.func_70638_az().func_70089_S())
			{
				LivingEntity foe = owner.func_70643_av() != null ? owner.func_70643_av() : owner.func_110144_aD();
				if (foe != null && foe != this && foe.func_70089_S() && !(foe instanceof NPCEntity && ((NPCEntity) foe).getOwner() == owner))
					this.func_70624_b(foe);
			}
		}
		super.func_70071_h_();
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// The owner's own hits pass through its images.
		if (source.func_76346_g() != null && source.func_76346_g() == this.getOwner())
			return false;
		return super.func_70097_a(source, amount);
	}

	public void setOwner(LivingEntity owner)
	{
		this.owner = owner;
		this.ownerId = owner.func_110124_au();
		EntityStatsCapability.get(this).setFaction(EntityStatsCapability.get(owner).getFaction());
	}

	@Nullable
	public LivingEntity getOwner()
	{
		if (this.owner == null && this.ownerId != null)
			this.owner = this.field_70170_p.func_217371_b(this.ownerId);
		return this.owner;
	}

	@Override
	public void func_213281_b(CompoundNBT nbt)
	{
		super.func_213281_b(nbt);
		if (this.ownerId != null)
			nbt.func_186854_a("ownerId", this.ownerId);
	}

	@Override
	public void func_70037_a(CompoundNBT nbt)
	{
		super.func_70037_a(nbt);
		if (nbt.func_74764_b("ownerId"))
			this.ownerId = nbt.func_186857_a("ownerId");
	}

	@Override
	public IPacket<?> func_213297_N()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
