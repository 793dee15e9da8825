/*
 * Repeater ability that fires volleys of projectiles while the user has the skeleton morph
 * required by its component. The repeater and continuous components call back into this class.
 * onStart begins the punch animation, onTick keeps movement blocked, onEnd stops the animation,
 * and onTrigger swings the main hand and plays a sound. The custom shoot logic builds each
 * projectile through getProjectileFactory and reads speed and spread from instance fields.
 */
package net.galririx.crazy.abilities.gashadokuro;

import net.galririx.crazy.entities.projectiles.gasha.BoneBarrageProjectile;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class BoneBarrage extends RepeaterAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "bone_barrage",
			Pair.of("Rapidly punches enemies in front of the user.", null));

	private static final float COOLDOWN = 140F;
	/**
	 * TRIGGERS, INTERVAL and COOLDOWN are copied into instance fields below and returned by the
	 * overridden getters.
	 */
	private static final int TRIGGERS = 2;
	private static final int INTERVAL = 1;
	private static final float PROJ_SPEED = 1.25F;
	private static final int SPREAD = 7;

	private static final float FIST_DAMAGE = 30.0F;

	public static final AbilityCore<BoneBarrage> INSTANCE = new AbilityCore.Builder<BoneBarrage>("Bone Barrage",
			AbilityCategory.DEVIL_FRUITS, BoneBarrage::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN))
			.build();

	private final AnimationComponent animationComponent;
	private final RequireMorphComponent requireMorphComponent;

	/**
	 * Mutable copies of the constants. None is changed in the shown code except projectileSpeed
	 * and projectileSpread, which getProjectileFactory resets to the same constants.
	 */
	private float projectileSpeed = PROJ_SPEED;
	private int projectileSpread = SPREAD;
	private float cooldown = COOLDOWN;
	private int triggers = TRIGGERS;
	private int interval = INTERVAL;

	public BoneBarrage(AbilityCore<BoneBarrage> core) {
	    super(core);
        requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.SKELETON.get());
        this.animationComponent = new AnimationComponent(this);
        this.isNew = true;
        this.addComponents(animationComponent, requireMorphComponent);

        // Each shot creates five projectiles with speed projectileSpeed, 10F as the next argument
        // and spread projectileSpread. getProjectileFactory runs before the fields are read, so
        // its reset values are the ones used.
        this.setCustomShootLogic((living) -> {
                for(int i = 0; i < 5; i++) {
                    AbilityProjectileEntity proj = this.getProjectileFactory(living);
                    this.projectileComponent.shootWithSpread(proj, living, this.projectileSpeed, 10F, this.projectileSpread);
                }
            }
        );

        // All four callbacks are registered with priority 100.
        this.repeaterComponent.addTriggerEvent(100, this::onTrigger);
        this.continuousComponent.addStartEvent(100, this::onStart);
        this.continuousComponent.addTickEvent(100, this::onTick);
        this.continuousComponent.addEndEvent(100, this::onEnd);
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
	
	private void onStart(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
	}

	private void onTick(LivingEntity entity, IAbility ability) {
		// Duration 5 ticks and amplifier 1, with the ambient and particle flags false. Reapplying
		// it every tick keeps movement blocked for the whole continuous phase, and it lapses
		// within 5 ticks after ticking stops.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
	}

	private void onEnd(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
	}

	private void onTrigger(LivingEntity entity, IAbility ability) {
		entity.func_226292_a_(Hand.MAIN_HAND, true);

		SoundEvent sfx = ModSounds.HEART_BEAT_SFX.get();

		// Pitch is 0.6 plus half of nextFloat, giving values from 0.6 up to but not including 1.1.
		entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 2F, 0.6F + this.random.nextFloat() / 2F);
	}

	@Override
	public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
		// Each call returns a fresh projectile with a 2.5 collision size and FIST_DAMAGE of 30.
		AbilityProjectileEntity proj = new BoneBarrageProjectile(entity.field_70170_p, entity, this);
		proj.setEntityCollisionSize(2.5);
		proj.setDamage(FIST_DAMAGE);
        this.projectileSpeed = PROJ_SPEED;
        this.projectileSpread = SPREAD;
        // Multiplying by 1.0F and casting back to int leaves the life unchanged, so 40 stays 40;
        // the factor is where the range would be scaled.
        proj.setMaxLife((int) (proj.getMaxLife() * 1.0F));
		return proj;
	}
}
