/*
 * Builds a projectile under the Amaterasu entity type and ability that deals 70 damage with armor
 * piercing 1. It explodes where it strikes a block and sends one large particle each tick from the
 * server world. The player constructor wires both behaviours by assigning method references to the
 * base class's event hooks; the type-and-world constructor sets no damage and no hooks.
 */
package net.galririx.crazy.entities.projectiles;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.abilities.pika.AmaterasuAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.pika.PikaProjectiles;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class LightJudgmentProjectile extends AbilityProjectileEntity {

	public LightJudgmentProjectile(EntityType type, World world) {
		super(type, world);
	}
	
	public LightJudgmentProjectile(World world, LivingEntity player) {
		super(PikaProjectiles.AMATERASU.get(), world, player, AmaterasuAbility.INSTANCE);

		this.setDamage(70F);
		this.setArmorPiercing(1);

		// The intersection cast makes each method reference implement Serializable along with its
		// hook interface.
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
		this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
	}
	
	private void onBlockImpactEvent(BlockPos hit) {
		// Everything scales from the set damage: the explosion size is a quarter and the static
		// damage three quarters. With 70 that gives 17.5 and 52.5, and the smoke effect gets
		// (int)(70 / 6) = 11.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), this.getDamage() / 4F);
		explosion.setStaticDamage(this.getDamage() * 0.75F);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect((int) (this.getDamage() / 6F)));
		explosion.doExplosion();
	}
	
	private void onTickEvent() {

		// The spawn below casts the world to ServerWorld, so it runs only when this flag is false.
		if (!this.field_70170_p.field_72995_K) {
			SimpleParticleData data = new SimpleParticleData(ModParticleTypes.PIKA.get());
			data.setLife(40);
			data.setSize(10F);
			data.setRotation(Vector3f.field_229181_d_);

			WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		}
	}
	
}
