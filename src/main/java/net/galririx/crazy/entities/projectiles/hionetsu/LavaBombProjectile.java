/*
 * A projectile that sets the living entities it hits on fire and, when it strikes a block, does
 * one of two things. By default it fills a small sphere with the block it ignores in flight; after
 * setGrief(false) it sets off an explosion and shortens its remaining life instead. Its
 * constructor wires the three private handlers into the base entity's impact and tick hooks, and
 * each server-side tick scatters two MERA and two MAGU particles around it. The shared GRIEF_RULE
 * is passed as the sphere's protection rule.
 */
package net.galririx.crazy.entities.projectiles.hionetsu;

import java.io.Serializable;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LavaImmuneProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class LavaBombProjectile extends AbilityProjectileEntity
{
	/**
	 * Built once in the static block and handed to createFilledSphere in the sphere branch of
	 * onBlockImpactEvent.
	 */
	private static final BlockProtectionRule GRIEF_RULE;
	/**
	 * Lets the explosion branch call setLife(3) only on its first block impact; later impacts
	 * still explode but keep whatever life remains.
	 */
	private boolean changeLifeTime = true;
	/**
	 * Chooses between the two block-impact behaviours. It starts true, so the sphere is filled
	 * unless setGrief(false) runs before the impact.
	 */
	private boolean setGrief = true;
	
	/**
	 * This two-argument form is the one that HionetsuProjectiles' factory reference
	 * LavaBombProjectile::new resolves to.
	 */
	public LavaBombProjectile(EntityType<Entity> type, final World world) 
	{
		super((EntityType<?>)type, world);
	}
	
	/**
	 * Spawns with the NEW_RYUSEI_KAZAN type and the ability's core, 20 damage, 0.01 gravity and
	 * armor piercing 1f. Its block collision box is 6 by 2 by 6, wider than the 4.5 registered
	 * hitbox.
	 */
	public LavaBombProjectile(World world, LivingEntity player, IAbility ability){
		super(HionetsuProjectiles.NEW_RYUSEI_KAZAN.get(), world, player, ability.getCore());
		super.setDamage(20);
		super.setGravity(0.01f);
		super.setArmorPiercing(1f);	
		// The projectile ignores the same block it later places in the sphere, so blocks of that
		// kind do not stop it.
		super.addBlockToIgnore(new Block[] { Blocks.field_150353_l });
		this.setBlockCollisionSize(6.0, 2.0, 6.0);
		
        // The intersection casts make each method reference implement Serializable as well as the
        // hook interface; without them the fields would hold non-serializable references.
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onEntityImpactEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
        this.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
    }
	
	private void onEntityImpactEvent(final LivingEntity hitEntity) {
        // Burns the hit entity for 8 seconds and credits the thrower.
        AbilityHelper.setSecondsOnFireBy((Entity)hitEntity, 8, (Entity)this.getThrower());
    }
	
    private void onBlockImpactEvent(final BlockPos hit) {
        // The (int) casts truncate toward zero, so -3.7 becomes -3. The second coordinate is
        // truncated first and then lowered by one, and the sphere is given a size argument of 2.
        if (this.setGrief) {
            // Fill a small lava sphere just below the projectile
            AbilityHelper.createFilledSphere(super.func_130014_f_(), (int)super.func_226277_ct_(), (int)super.func_226278_cu_() - 1, (int)super.func_226281_cx_(), 2, Blocks.field_150353_l, LavaBombProjectile.GRIEF_RULE);
        }
        else {
        	// This explosion replaces the sphere: size 7.5 at the hit block, with sound, block
        	// destruction and entity damage on, the thrower spared, and a static damage of 3.
        	ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 7.5f);
            explosion.setExplosionSound(true);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(true);
            explosion.setDamageEntities(true);
            explosion.setStaticDamage(3f);
            explosion.doExplosion();
         
            // Cuts the remaining life to 3 on the first explosion only, so the projectile ends
            // soon after its first block hit.
            if(this.changeLifeTime) {
            	super.setLife(3);
            	this.changeLifeTime = false;
            }
        }
    }
    
    private void onTickEvent() {
        // Particles spawn only while field_72995_K is false, and the ServerWorld casts in the
        // loops sit behind this check.
        if (!super.field_70170_p.field_72995_K) {
        	
        		// Each loop spawns two particles, offset from the position by half of
        		// WyHelper.randomDouble() on every axis. The MERA and MAGU loops differ only in
        		// particle type, and both use life 3 and size 2.3.
        		for(int i = 0; i < 2; ++i) {
        			double randY = (double)(WyHelper.randomDouble() / 2);
        			double randX = (double)(WyHelper.randomDouble() / 2);
        			double randZ = (double)(WyHelper.randomDouble() / 2);
        			
        			SimpleParticleData part = new SimpleParticleData((ParticleType<?>)ModParticleTypes.MERA.get());            
                  part.setLife(3);
                  part.setSize(2.3f);
                  WyHelper.spawnParticles(part, (ServerWorld)super.field_70170_p, super.func_226277_ct_() + randX, super.func_226278_cu_() + randY, super.func_226281_cx_() + randZ);
        		}
        		
        		for(int i = 0; i < 2; ++i) {
        			double randY = (double)(WyHelper.randomDouble() / 2);
        			double randX = (double)(WyHelper.randomDouble() / 2);
        			double randZ = (double)(WyHelper.randomDouble() / 2);
        			
        			SimpleParticleData part = new SimpleParticleData((ParticleType<?>)ModParticleTypes.MAGU.get());            
                  part.setLife(3);
                  part.setSize(2.3f);
                  WyHelper.spawnParticles(part, (ServerWorld)super.field_70170_p, super.func_226277_ct_() + randX, super.func_226278_cu_() + randY, super.func_226281_cx_() + randZ);
        		}
        }
    }
    

    /**
     * This is the only flag the block-impact handler reads. It must be set before the first block
     * hit to change how that hit behaves.
     */
    public void setGrief(boolean set) {
    	this.setGrief = set;
    }
    
    static {
    	// Combines DefaultProtectionRules.CORE_FOLIAGE_ORE with the air and lava-immune rules into
    	// one rule through the builder.
    	GRIEF_RULE = new BlockProtectionRule.Builder(new BlockProtectionRule[] { DefaultProtectionRules.CORE_FOLIAGE_ORE, AirBlockProtectionRule.INSTANCE, LavaImmuneProtectionRule.INSTANCE }).build();
    }
}
