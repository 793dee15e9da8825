/*
 * Defines the rock projectile for the barrage, which behaves differently before and after its
 * tossed flag is set. While not tossed, it stops moving once it is more than 23 blocks above the
 * floor, so lifted rocks hover; entity and block hits have no effect. After setTossed(true),
 * gravity is applied each server tick. An entity hit makes the target dizzy. A block hit sets off
 * an explosion, damages and dazes nearby enemies, and knocks back a wider ring of enemies before
 * the rock is removed.
 */
package net.galririx.crazy.abilities.esper;

import java.io.Serializable;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.mrmagicalcart.cartaddon.entities.projectiles.opeextra.OpeExtraProjectiles;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.ModIndirectEntityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Rock used by Esper Lift Barrage.
 */
public class EsperRockProjectile extends AbilityProjectileEntity
{
    /**
     * Read by every hook; false until the throwing ability calls setTossed.
     */
    private boolean tossed = false;

    public EsperRockProjectile(EntityType<?> entityType, World world)
    {
        super((EntityType)entityType, world);
    }

     public EsperRockProjectile(World world, LivingEntity player)
     {
         super((EntityType)OpeExtraProjectiles.TAKT_TOSS.get(), world, player);
         this.setDamage(15F);
         // The max life of 1200 ticks bounds how long an unthrown rock can hover.
         this.setMaxLife(1200);
         this.setCollideWithEntities(false);
         this.setNoVelocityRotation();
         this.setCollideWithBlocks(false);
         this.setAffectedByHardening();
         this.setArmorPiercing(1.0F);
         this.setUnavoidable();
         this.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable)this::onEntityImpactEvent;
         this.onTickEvent = (AbilityProjectileEntity.IOnTick & Serializable)this::onTickEvent;
         this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable)this::onHitBlock;
     }

     private void onTickEvent()
     {
         // Zeroing velocity only above 23 blocks lets a rising rock keep climbing until then; once
         // tossed, this check no longer stops it.
         if(DevilFruitHelper.getDifferenceToFloor(this) > 23.0D && !this.tossed)
         {
             this.func_213293_j(0.0D, 0.0D, 0.0D);
         }
     }

     public void func_70071_h_()
     {
         super.func_70071_h_();
         // Gravity is set on the server only after the toss, so thrown rocks arc down slowly while
         // lifted ones are unaffected.
         if (!this.field_70170_p.field_72995_K && this.tossed) 
         {
            this.setGravity(0.025f);
         }
     }


     private void onEntityImpactEvent(LivingEntity target)
     {
        if(tossed) target.func_195064_c(new EffectInstance((Effect)ModEffects.DIZZY.get(), 60, 0));
    }

    private void onHitBlock(BlockPos blockPos)
    {
        // Block hits before the toss do nothing, so the rock is not consumed while hovering.
        if(!tossed) return;
        ExplosionAbility explosion = super.createExplosion(getThrower(), field_70170_p, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), 12);
        // Static damage 0 leaves the explosion's blast to terrain and visuals; entity damage comes
        // from the loop below.
        explosion.setStaticDamage(0);
        explosion.doExplosion();
        // Both lists use the same enemy-faction filter, and the 14-block damage radius sits inside
        // the 17-block knockback radius, so each damaged enemy is also pushed.
        List<LivingEntity> damageList = WyHelper.getNearbyLiving(func_213303_ch(), field_70170_p, 14, ModEntityPredicates.getEnemyFactions(getThrower()));
        List<LivingEntity> knockbackList = WyHelper.getNearbyLiving(func_213303_ch(), field_70170_p, 17, ModEntityPredicates.getEnemyFactions(getThrower()));
        ModDamageSource src = (ModDamageSource)new ModIndirectEntityDamageSource(super.getDamageSource().field_76373_n, this, super.getThrower())
            .setHakiNature(SourceHakiNature.HARDENING)
            .setUnavoidable()
            .setPiercing(1.0f);
        for(LivingEntity target : damageList)
        {
            // Clearing the hurt timers lets the 15 damage land even if the target was just hit.
            target.field_70172_ad = 0;
            target.field_70737_aN = 0;
            target.func_70097_a(src, 15);
            target.func_195064_c(new EffectInstance((Effect)ModEffects.DIZZY.get(), 60, 0));
        }
        for(LivingEntity target : knockbackList)
        {
            // The push is the reverse of the target's own look with y zeroed; for example, a look
            // of (0.6, -0.2, 0.8) becomes (-0.6, 0, -0.8) with a 0.25 upward component.
            Vector3d speed = target.func_70040_Z().func_216372_d(-1.0, -1.0, -1.0).func_216372_d(1.0, 0.0, 1.0);
            AbilityHelper.setDeltaMovement(target, speed.field_72450_a, 0.25f, speed.field_72449_c);
        }
        // The rock is removed after a tossed block impact, so each rock explodes at most once.
        func_70106_y();
    }
     

    public void setTossed(boolean t) {
        this.tossed = t;
    }
}
