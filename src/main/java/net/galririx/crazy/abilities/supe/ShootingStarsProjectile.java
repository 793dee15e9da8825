/*
 * Defines the falling star projectile spawned by ShootingStars. The ability constructor sets 20
 * damage, an armor-piercing value of 1, a hurt time of 10, and attaches two handlers. When the
 * projectile hits a block, it triggers a power-5 explosion that deals 4 static damage and neither
 * breaks blocks nor knocks back. On each server tick it emits a large Pika particle at its
 * position.
 */
package net.galririx.crazy.abilities.supe;

import java.io.Serializable;

import net.galririx.crazy.entities.projectiles.supe.SupeProjectiles;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShootingStarsProjectile extends AbilityProjectileEntity {

   /**
    * Type-and-world constructor. It sets no damage and no event handlers.
    */
   public ShootingStarsProjectile(EntityType type, World world) {
      super(type, world);
   }

   public ShootingStarsProjectile(World world, LivingEntity player, Ability ability) {
      super(SupeProjectiles.STARS.get(), world, player, ability.getCore());
      this.setDamage(20F);
      this.setArmorPiercing(1F);
      this.setHurtTime(10);
      // The intersection cast with Serializable makes each method reference compile to a
      // serializable lambda.
      this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) this::onBlockImpactEvent;
      this.onTickEvent = (AbilityProjectileEntity.IOnTick & Serializable) this::onTickEvent;
   }

   private void onBlockImpactEvent(BlockPos hit) {
      // The explosion is centred on the integer coordinates of the block that was hit and is owned
      // by the thrower.
      ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 5F);
      explosion.setStaticDamage(4F);
      explosion.setDestroyBlocks(false);
      explosion.disableExplosionKnockback();
      explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
      explosion.doExplosion();
   }

   private void onTickEvent() {
      // Particles are spawned only on the server, where casting the world to ServerWorld is valid.
      if (!this.field_70170_p.field_72995_K) {
         SimpleParticleData data = new SimpleParticleData(ModParticleTypes.PIKA.get());
         data.setLife(30);
         data.setSize(10F);
         data.setRotation(Vector3f.field_229181_d_);
         WyHelper.spawnParticles(
               data,
               (ServerWorld) this.field_70170_p,
               this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()
         );
      }
   }
}
