/*
 * Defines a charged shockwave ability that can be used only in the RAGE_MODE morph. Using it
 * starts a charge of GEKISHIN_CHARGE_TIME, and the charge start plays the GEKINSHIN animation. The
 * charge end fires one RageOutputProjectile built by createProjectile, then starts a
 * GEKISHIN_COOLDOWN cooldown. The charge, animation and projectile components are fields, so each
 * handler acts on the same instance the constructor registered. The tooltip numbers are read from
 * the same constants the handlers pass, so the shown cooldown and charge time follow any change to
 * them.
 */
package net.galririx.crazy.abilities.ika;

import net.galririx.crazy.entities.projectiles.ika.RageOutputProjectile;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.mrmagicalcart.cartaddon.init.CartAnimations;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RageOutput extends Ability {
	/**
	 * DESCRIPTION holds one entry, registered under the "crimszsaddon" namespace with key
	 * "rage_output". The first advanced description line returns DESCRIPTION[0].
	 */
	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "rage_output",
			ImmutablePair.of("The user 'cracks' the air, launching a single concentrated shockwave forward which sends blocks flying and deals damage to all enemies in its path", null)
	);
	/**
	 * Passed to both the cooldown tooltip and startCooldown in onChargeEnd, so one edit changes
	 * the displayed cooldown and the real one together.
	 */
	private static final float GEKISHIN_COOLDOWN = 320.0F;
	/**
	 * Shared by ChargeComponent.getTooltip and startCharging in onUseEvent, so the tooltip always
	 * shows the charge length actually used.
	 */
	private static final float GEKISHIN_CHARGE_TIME = 20.0F;
	private final RequireMorphComponent requireMorphComponent;

	public static final AbilityCore<RageOutput> INSTANCE = new AbilityCore.Builder("Rage Output", AbilityCategory.DEVIL_FRUITS, RageOutput::new)
			.addAdvancedDescriptionLine(
					(e, a) -> DESCRIPTION[0],
					CooldownComponent.getTooltip(GEKISHIN_COOLDOWN),
					ChargeComponent.getTooltip(GEKISHIN_CHARGE_TIME))
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
			.setSourceElement(SourceElement.SHOCKWAVE)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();
	/**
	 * A field initializer runs after super(core) returns and before the constructor body. The
	 * start and end events are therefore already bound when addComponents registers this
	 * component.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addStartEvent(this::onChargeStart)
			.addEndEvent(this::onChargeEnd);
	private final AnimationComponent animationComponent;

	private final ProjectileComponent projectileComponent;
	
    public RageOutput(AbilityCore<RageOutput> core) {
        super(core);
    	this.animationComponent = new AnimationComponent(this);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		// Gates the ability on the RAGE_MODE morph from CrazyMorphs. It is added in its own
		// addComponents call, ahead of the other three components.
		requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.RAGE_MODE.get(), new MorphInfo[0]);
		this.addComponents(requireMorphComponent);
		super.isNew = true;
		super.addComponents(
				this.chargeComponent,
                this.animationComponent,
                this.projectileComponent
        );

		// Using the ability only starts the charge; every visible effect comes from the charge
		// start and end handlers.
		super.addUseEvent(this::onUseEvent);
    }

	private void onUseEvent(LivingEntity entity, IAbility ability) {
    	this.chargeComponent.startCharging(entity, GEKISHIN_CHARGE_TIME);
	}
	
	private void onChargeStart(LivingEntity entity, IAbility ability) {
    	this.animationComponent.start(entity, CartAnimations.GEKINSHIN);
	}

    /**
     * Every step sits inside the field_72995_K check, so on the other side even the animation is
     * never stopped here. Rage Mode's form ends before the shot, and the cooldown starts only after
     * shoot returns.
     */
    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
        	// ifPresent turns the call into a no-op when the equipped RageMode ability has no
        	// CONTINUOUS component.
        	AbilityDataCapability.get(entity).getEquippedAbility(RageMode.INSTANCE).getComponent(ModAbilityKeys.CONTINUOUS).ifPresent(c -> c.stopContinuity(entity));
            WyHelper.rayTraceEntities(entity, (double)1.5F);
            // The ROKUOGAN sound is played at the user's block position in the PLAYERS category,
            // with null as the first argument and 5.0F and 1.0F as the last two.
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.ROKUOGAN.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
            this.projectileComponent.shoot(entity, 2.0F, 1.0F);
            this.animationComponent.stop(entity);
            super.cooldownComponent.startCooldown(entity, GEKISHIN_COOLDOWN);
        }
    }

    /**
     * Factory handed to ProjectileComponent. Each shot gets a new projectile in the user's world,
     * given the user and this ability.
     */
    private RageOutputProjectile createProjectile(LivingEntity entity) {
        return new RageOutputProjectile(entity.field_70170_p, entity, this);
    }

}
