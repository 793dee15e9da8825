/*
 * Runs a three-stage ability: charge an ice avalanche projectile above the user's head, hold it
 * there, and throw it on a swing. Using the ability either ends an active hold, starts a charge,
 * or stops a running charge once getChargeTime reports at least 20. When the charge ends, the hold
 * starts. When the hold ends, an orb that was never thrown is removed, the animation stops and the
 * cooldown begins. All stages share the avalancheOrb field: it is spawned at charge start, moved
 * and kept alive every charge and hold tick, marked finalized when thrown, and cleared when the
 * hold ends.
 */
package net.galririx.crazy.abilities.gleeok;

import net.galririx.crazy.init.CrazyAnimations;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.mrmagicalcart.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SwingTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.projectiles.hie.IceBlockAvalancheProjectile;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IcebergCrash extends Ability {
	//Main
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "iceberg_crash",
            new Pair[] {
            	ImmutablePair.of("Charge an ice mass above you, then hurl it forward on swing. (Raigo-style flow.)", (Object)null)
            });
    
    //Timings
    private static final int CHARGE_TIME     = 140;
    /**
     * At 20 ticks per second this is about 13.9 hours, so the hold in practice ends by a swing, by
     * using the ability again, or by the orb dying.
     */
    private static final int HOLD_TIME      = 1000000;
    private static final int COOLDOWN     = 500; 
    
    //Variables
    private static final double ORB_ABOVE_EYES = 7.0D;
    /**
     * Passed as the speed argument when the orb is thrown in onSwing.
     */
    private static final float THROW_SPEED = 2.8F;
    /**
     * Passed as the inaccuracy argument of the same throw call.
     */
    private static final float THROW_INACC = 0.9F;
    
	public static final AbilityCore<IcebergCrash> INSTANCE = new AbilityCore.Builder<IcebergCrash>
			(
				"Iceberg Crash", AbilityCategory.DEVIL_FRUITS, IcebergCrash::new
			)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { 
            	AbilityDescriptionLine.NEW_LINE, 
            	CooldownComponent.getTooltip(COOLDOWN), 
            	ChargeComponent.getTooltip(CHARGE_TIME),
            	ContinuousComponent.getTooltip(HOLD_TIME)
            })
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceElement(SourceElement.ICE)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.BLUNT)
            .build();
	
    private final ChargeComponent charge = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
            
    /**
     * The tick handler keeps the held orb in place, and the end handler cleans up and starts the
     * cooldown.
     */
    private final ContinuousComponent hold = new ContinuousComponent(this, true)
            .addTickEvent(this::onHoldTick)
            .addEndEvent(this::onHoldEnd);

    private final AnimationComponent anim = new AnimationComponent(this);
    private final SwingTriggerComponent swing = new SwingTriggerComponent(this).addSwingEvent(this::onSwing);
    
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::newProjectile);
    
    /**
     * Limits particle spawning through canTick and is restarted each time a charge begins.
     */
    private final Interval particleInterval = new Interval(2);

    /** Active avalanche entity (either held above the user or thrown). */
    private IceBlockAvalancheProjectile avalancheOrb;

    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.GLEEOK_HEAVY.get(), new MorphInfo[] {CartMorphs.SEIRYU_FLY.get()});
    
    public IcebergCrash(AbilityCore<IcebergCrash> core) {
        super(core);
        this.isNew = true;
        this.addComponents(new AbilityComponent[] { charge, hold, anim, swing, projectileComponent, requireMorphComponent});
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // Using the ability while holding ends the hold without a throw, so onHoldEnd removes the
        // orb.
        if (hold.isContinuous()) {
            hold.stopContinuity(user);
            return;
        }
        // A use during a charge only ends it once the charge time reaches 20, and that end then
        // moves on to the hold stage.
        if (!charge.isCharging()) {
            particleInterval.restartIntervalToZero();
            charge.startCharging(user, CHARGE_TIME);
        }
        else if (charge.getChargeTime() >= 20.0f)
            charge.stopCharging(user);
    }
        /** Charging begins: play animation and spawn the projectile ABOVE the user */
    private void onChargeStart(LivingEntity user, IAbility ability) {
        anim.start(user, CrazyAnimations.HEADS_UP);
        // The cast holds because newProjectile always builds an IceBlockAvalancheProjectile.
        avalancheOrb = (IceBlockAvalancheProjectile) projectileComponent.getNewProjectile(user);
        
        // Initial position above eyes
        avalancheOrb.func_70107_b(user.func_226277_ct_(), user.func_226278_cu_() + user.func_70047_e() + ORB_ABOVE_EYES, user.func_226281_cx_());
        
        user.field_70170_p.func_217376_c(avalancheOrb);
        
        // Uses the ice sound when it is registered and falls back to a vanilla sound otherwise.
        SoundEvent sfx = ModSounds.ICE_AGE_SFX.isPresent()
                ? (SoundEvent) ModSounds.ICE_AGE_SFX.get() : SoundEvents.field_187567_bP;
        
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 8.0F, 1.0F);
    }

    /** While charging: keep the projectile centered above the user; optional particles */
    private void onChargeTick(LivingEntity user, IAbility ability) {
        // Ends the charge if the orb is gone, so the later stages never move a null or dead
        // entity.
        if (avalancheOrb == null || !avalancheOrb.func_70089_S()) {
            charge.stopCharging(user);
            return;
        }

        // Resetting life to its maximum every tick keeps the orb from expiring while it waits
        // above the user.
        avalancheOrb.setLife(avalancheOrb.getMaxLife());
        avalancheOrb.func_70107_b(user.func_226277_ct_(), user.func_226278_cu_() + user.func_70047_e() + ORB_ABOVE_EYES, user.func_226281_cx_());
        
        if (this.particleInterval.canTick()) {
            try {
                WyHelper.spawnParticleEffect(ModParticleEffects.ICE_BLOCK_AVALANCHE.get(), user,
                        avalancheOrb.func_226277_ct_(), avalancheOrb.func_226278_cu_(), avalancheOrb.func_226281_cx_());
            } catch (Throwable t) { /* client-only safety */ }
        }
    }

    /** When charging ends: latch into HOLD mode */
    private void onChargeEnd(LivingEntity user, IAbility ability) {
        // Every charge end, including an early one from a re-use, moves on to the hold stage.
        hold.startContinuity(user, HOLD_TIME);
    }

    /** While holding: keep the projectile alive and following the user */
    private void onHoldTick(LivingEntity user, IAbility ability) {
        // Losing the orb during the hold ends it, which still starts the cooldown in onHoldEnd.
        if (avalancheOrb == null || !avalancheOrb.func_70089_S()) {
            hold.stopContinuity(user);
            return;
        }
        avalancheOrb.setLife(avalancheOrb.getMaxLife());
        avalancheOrb.func_70107_b(user.func_226277_ct_(), user.func_226278_cu_() + user.func_70047_e() + ORB_ABOVE_EYES, user.func_226281_cx_());
    }

    /** Player swings while holding: throw the projectile in front of the player and end hold */
    private void onSwing(LivingEntity user, IAbility ability) {
        // Swings outside the hold, or with no live orb, are ignored, so swinging during the charge
        // throws nothing.
        if (!hold.isContinuous() || avalancheOrb == null || !avalancheOrb.func_70089_S()) {
            return;
        }

        // Marks the orb as thrown, so the hold end below leaves it in the world.
        avalancheOrb.finalized = true;

        // Launch along the user's rotation, pitched slightly down
        avalancheOrb.func_234612_a_(user, user.field_70125_A + 5, user.field_70177_z, 0.0F, THROW_SPEED, THROW_INACC);

        // Throw sound
        SoundEvent sfx = ModSounds.SABLES_PESADO_SFX.isPresent()
                ? (SoundEvent) ModSounds.SABLES_PESADO_SFX.get() : SoundEvents.field_203274_ip;
        // The pitch varies randomly between 0.9 and 1.1.
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 1.5F, 0.9F + user.func_70681_au().nextFloat() * 0.2F);
        
        // Ends the hold right after the throw. Because the orb is finalized, the end stage keeps
        // it instead of removing it.
        hold.stopContinuity(user);
    }

    /** Hold ends: remove a projectile that was not thrown, stop the animation and start the cooldown */
    private void onHoldEnd(LivingEntity user, IAbility ability) {
        // On the client this returns early, so the field reset, animation stop and cooldown happen
        // only on the server.
        if (user.field_70170_p.field_72995_K) return;

        // Removed only when it was not thrown. A thrown orb is left in the world.
        if (avalancheOrb != null && avalancheOrb.func_70089_S()) {
            // Remove it if it was never thrown
            if (!avalancheOrb.finalized)
            	avalancheOrb.func_70106_y();
        }
        // Cleared whether or not the orb was thrown, so a thrown orb is no longer moved or kept
        // alive by this ability.
        avalancheOrb = null;
        this.anim.stop(user);
        this.cooldownComponent.startCooldown(user, COOLDOWN);
    }

    /**
     * The single projectile source for the ProjectileComponent, which onChargeStart uses to spawn
     * each orb.
     */
    private IceBlockAvalancheProjectile newProjectile(LivingEntity shooter) {
        return new IceBlockAvalancheProjectile(shooter.field_70170_p, shooter);
    }
}
