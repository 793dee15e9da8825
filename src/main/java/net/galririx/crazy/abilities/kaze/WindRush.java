/*
 * Defines a repeater ability that fires barrages of WindRushProjectile while a punch-rush
 * animation plays. Each repeater trigger runs the custom shoot logic, which fires five spread
 * projectiles. getMaxTriggers, getTriggerInterval and getRepeaterCooldown supply the pacing from
 * instance fields. The continuity events are ordered: start plays PUNCH_RUSH, each server tick
 * broadcasts an arm-swing packet, and end stops both the animation and the repeater.
 * getProjectileFactory sets damage, so it overrides the projectile's own default.
 */
package net.galririx.crazy.abilities.kaze;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.mrmagicalcart.cartaddon.entities.mobs.marines.SmokerEntity;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class WindRush extends RepeaterAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "wind_rush",
			Pair.of("Shoots barrages of wind burst", null));
	/**
	 * Feeds only the tooltip; the repeater reads the cooldown field below, so the two must be
	 * changed together to stay in sync.
	 */
	private static final float COOLDOWN = 260F;
	
	public static final AbilityCore<WindRush> INSTANCE = new AbilityCore.Builder<WindRush>("Wind Rush", AbilityCategory.DEVIL_FRUITS, WindRush::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())			
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.SMOKE)
			.build();

	private final AnimationComponent animationComponent = new AnimationComponent(this);
	
	private float cooldown = 260F;
	/**
	 * With 11 triggers of five shots each, one use fires up to 55 projectiles, with triggers
	 * spaced 5 ticks apart.
	 */
	private int triggers = 11, interval = 5;

	public WindRush(AbilityCore<WindRush> core) {
		super(core);
		this.isNew = true;
		this.setCustomShootLogic((living) -> {
			// Five calls per trigger, so each repeater trigger becomes a fan of five projectiles
			// rather than one.
			for(int i = 0; i < 5; i++) {
				this.projectileComponent.shootWithSpread(living, 3F, 0F, 2);
			}
		});
		this.addComponents(this.animationComponent);
		this.continuousComponent
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::tickContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	}
	
    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH); 
    }
    
    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
    	if(!entity.field_70170_p.field_72995_K) {
    		ServerWorld serverWorld = (ServerWorld)entity.field_70170_p;
        	// Sends a main-arm swing animation (action 0) through the server chunk provider to
        	// players tracking the entity, so the user appears to punch on every tick of the rush.
        	serverWorld.func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }
    }
    
    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	this.animationComponent.stop(entity);
    	// Stopping the repeater here keeps volleys from continuing after continuity, and with it
    	// the animation, has ended.
    	this.repeaterComponent.stop(entity);
    }

	@Override
	public int getMaxTriggers() {
		return this.triggers;
	}

	@Override
	public int getTriggerInterval() {
		return this.interval;
	}

	@Override
	public float getRepeaterCooldown() {
		return this.cooldown;
	}

	@Override
	public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
		AbilityProjectileEntity projectile = new WindRushProjectile(entity.field_70170_p, entity, this);
		// Overwrites the projectile's own damage; a SmokerEntity user gets 15 instead of 10.
		projectile.setDamage(10F);
		if(entity instanceof SmokerEntity) projectile.setDamage(15F);
		return projectile;
	}
}
