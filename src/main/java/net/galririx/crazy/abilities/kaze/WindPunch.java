/*
 * Defines a punch ability that launches a WindPunchProjectile from the user's hand while its
 * continuity runs, and also fires one when a punch hit lands. The constructor registers a
 * projectile component, built from createProjectile, and adds a tick event to the continuous
 * component. On the server, that tick event waits for the user's arm swing, or fires at once for
 * an OPBossEntity user, then shoots and ends continuity. canActivate only allows use while
 * continuity is running and the main hand is empty.
 */
package net.galririx.crazy.abilities.kaze;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class WindPunch extends PunchAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "wind_punch",
			Pair.of("The user generates flames into their hand, and launches it.", new Object[] { "\u00A7a" + Math.round(20F) + "%\u00A7r" }));
	private static final int COOLDOWN = 300;
	
	public static final AbilityCore<WindPunch> INSTANCE = new AbilityCore.Builder<WindPunch>("Wind Punch", AbilityCategory.DEVIL_FRUITS, WindPunch::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())			
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.FIRE)
			.build();
	
	/**
	 * Built with createProjectile as its factory, so every shot from this component, whether from
	 * the tick event or from onHitEffect, is a fresh WindPunchProjectile owned by the user.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	public WindPunch(AbilityCore<? extends PunchAbility2> core) {
		super(core);
		this.addComponents(this.projectileComponent);
		this.continuousComponent.addTickEvent(100, this::tickContinuityEvent);
	}
	
	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// Fires once the user is swinging their arm on the server, bosses fire right away
		if (!entity.field_70170_p.field_72995_K && entity.field_82175_bq || entity instanceof OPBossEntity) {
			this.projectileComponent.shoot(entity, 2.0F, 0.0F);
			// Ending continuity right after the shot means one projectile per activation, instead
			// of a new one on each later tick while the arm is still swinging.
			this.continuousComponent.stopContinuity(entity);
		}
	}
	
	private WindPunchProjectile createProjectile(LivingEntity entity) {
		WindPunchProjectile proj = new WindPunchProjectile(entity.field_70170_p, entity, this);
		return proj;
	}

	@Override
	public float getPunchCooldown() {
		// This literal is kept separate from COOLDOWN; changing only COOLDOWN alters the tooltip
		// but not the real punch cooldown.
		return 300F;
	}

	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
		// A landed punch shoots with the same 2.0 speed and 0.0 inaccuracy as the tick path, so a
		// hit can add a second projectile on top of the swing shot.
		this.projectileComponent.shoot(entity, 2.0F, 0.0F);
		return true;
	}

	@Override
	public Predicate<LivingEntity> canActivate() {
		return (entity) -> {
			// The ability can fire only with continuity already active and an empty main-hand
			// ItemStack.
			return this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
		};
	}

	@Override
	public boolean isParallel() {
		return true;
	}

	@Override
	public int getUseLimit() {
		return 1;
	}
}
