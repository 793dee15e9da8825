/*
 * A thrown fist projectile that passes through entities and applies anti-knockback, dizzy and
 * bleeding effects to each living entity it touches. Where it hits a block, it explodes. The
 * constructor sets its stats and hooks both private handlers into the base entity's impact events.
 */
package net.galririx.crazy.entities.projectiles.ika;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class RageFistProjectile extends AbilityProjectileEntity {	
	 /**
	  * The factory constructor that IkaProjectiles.RAGE_FIST reaches through
	  * RageFistProjectile::new.
	  */
	 public RageFistProjectile(EntityType type, World world) {
        super((EntityType)type, world);
    }
	 
	 /**
	  * Sets 25 damage and a max life of 25 and lets the fist stick in the ground. Its 5 by 3 by 5
	  * entity collision box matches the 5-wide registered hitbox.
	  */
	 public RageFistProjectile(World world, LivingEntity player, Ability ability)
	    {
	        super(IkaProjectiles.RAGE_FIST.get(), world, (LivingEntity)player, ability.getCore());
	        setDamage(25);
	        setMaxLife(25);
	        setCanGetStuckInGround();
	        setPassThroughEntities();
	        super.setFist();
	        this.setEntityCollisionSize(5.0, 3.0, 5.0 );
	        this.setDamageSource(getDamageSource());
	        this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
	        this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onEntityImpactEvent;
	    }
	    
	 private void onEntityImpactEvent(final LivingEntity hitEntity) {
        // Effect durations are in ticks. Anti-knockback and dizzy last 30 ticks, 1.5 seconds at 20
        // ticks per second, with the ambient and particle flags off. Bleeding lasts 100 ticks, 5
        // seconds, through the three-argument constructor.
        hitEntity.func_195064_c(new EffectInstance((Effect)ModEffects.ANTI_KNOCKBACK.get(), 30, 0, false, false));
        hitEntity.func_195064_c(new EffectInstance((Effect)ModEffects.DIZZY.get(), 30, 0, false, false));
        hitEntity.func_195064_c(new EffectInstance((Effect)ModEffects.BLEEDING.get(), 100, 0));
      }
	 
	 private void onBlockImpactEvent(final BlockPos hit) {
		 // A size 3 blast at the hit block that breaks blocks and plays its sound. It does not
		 // damage entities or the owner, and it leaves no fire.
		 ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3f);
		 explosion.setStaticDamage(8);
	     explosion.setExplosionSound(true);
	     explosion.setDamageOwner(false);
	     explosion.setDestroyBlocks(true);
	     explosion.setFireAfterExplosion(false);
	     explosion.setDamageEntities(false);
	     explosion.doExplosion();
	  }
}
