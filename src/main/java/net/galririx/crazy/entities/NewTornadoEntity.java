package net.galririx.crazy.entities;

import javax.annotation.Nullable;

import net.galririx.crazy.init.CrazyEntities;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * A short-lived tornado that only stands and spins where it is placed. The abilities that spawn it
 * (TornadoMaelstrom, MoonShift) do the damage themselves and look it up by id; the tornado only
 * carries its owner, render size, spin speed and life span, and removes itself once its life is up.
 */
public class NewTornadoEntity extends Entity
{
	private static final DataParameter<Float> SIZE = EntityDataManager.func_187226_a(NewTornadoEntity.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(NewTornadoEntity.class, DataSerializers.field_187193_c);
	@Nullable
	private LivingEntity owner;
	private int maxLife = 100;
	private float size = 1.0F;
	private float speed = 1.0F;

	public NewTornadoEntity(EntityType<? extends Entity> type, World world)
	{
		super(type, world);
	}

	public NewTornadoEntity(World world, LivingEntity owner)
	{
		this(CrazyEntities.NEW_TORNADO.get(), world);
		this.owner = owner;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Only the server decides when the tornado is gone; clients just follow the removal.
		if (!this.field_70170_p.field_72995_K && (this.field_70173_aa >= this.maxLife || (this.owner != null && !this.owner.func_70089_S())))
			this.func_70106_y();
	}

	@Nullable
	public LivingEntity getOwner()
	{
		return this.owner;
	}

	public void setMaxLife(int maxLife)
	{
		this.maxLife = maxLife;
	}

	public int getMaxLife()
	{
		return this.maxLife;
	}

	/**
	 * Scale the renderer draws the funnel at.
	 */
	public void setSize(float size)
	{
		this.size = size;
		this.field_70180_af.func_187227_b(SIZE, size);
	}

	public float getSize()
	{
		return this.field_70180_af.func_187225_a(SIZE);
	}

	/**
	 * Spin speed in degrees per tick; a negative value turns the other way.
	 */
	public void setSpeed(float speed)
	{
		this.speed = speed;
		this.field_70180_af.func_187227_b(SPEED, speed);
	}

	public float getSpeed()
	{
		return this.field_70180_af.func_187225_a(SPEED);
	}

	@Override
	protected void func_70088_a()
	{
		this.field_70180_af.func_187214_a(SIZE, 1.0F);
		this.field_70180_af.func_187214_a(SPEED, 1.0F);
	}

	@Override
	public void func_70037_a(CompoundNBT nbt)
	{
		this.maxLife = nbt.func_74762_e("maxLife");
		this.setSize(nbt.func_74760_g("size"));
		this.setSpeed(nbt.func_74760_g("speed"));
	}

	@Override
	public void func_213281_b(CompoundNBT nbt)
	{
		nbt.func_74768_a("maxLife", this.maxLife);
		nbt.func_74776_a("size", this.size);
		nbt.func_74776_a("speed", this.speed);
	}

	@Override
	public IPacket<?> func_213297_N()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
