/*
 * Defines a devil-fruit ability that fires one projectile per use. The constructor wires a
 * ProjectileComponent, whose factory createProjectile builds an EraseCannonProjectile from the
 * user, and an AnimationComponent, then registers useEvent. Each use shoots, plays an arm-pointing
 * animation and starts a 2400-tick cooldown. INSTANCE carries the description, the cooldown and
 * projectile tooltips, the imbuing haki nature and the explosion element.
 */
package net.galririx.crazy.abilities.kami;

import net.galririx.crazy.entities.projectiles.god.EraseCannonProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class EraserBeam extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "easer_beam",
			ImmutablePair.of("The user fires a massive plasma bolt.", null));

	/**
	 * 40 times 60 gives 2400 ticks, used both for the tooltip and for startCooldown.
	 */
	private static final float COOLDOWN = 40.0F * 60.0F;
	public static final AbilityCore<EraserBeam> INSTANCE = new AbilityCore.Builder<EraserBeam>("Eraser Beam", AbilityCategory.DEVIL_FRUITS, EraserBeam::new)
			.addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips()).setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceElement(SourceElement.EXPLOSION).build();

	private final ProjectileComponent projectileComponent;
	private final AnimationComponent animationComponent;

	public EraserBeam(AbilityCore<EraserBeam> core) {
		super(core);
		this.isNew = true;

		// The component receives createProjectile as the factory for projectiles it shoots.
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.animationComponent = new AnimationComponent(this);

		this.addComponents(this.projectileComponent, this.animationComponent);
		this.addUseEvent(this::useEvent);
	}

	/**
	 * Shoots with 4.0 and 0.0 as the shoot arguments, then plays POINT_RIGHT_ARM with 7 as its
	 * duration argument, then starts the cooldown.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		
		this.projectileComponent.shoot(entity, 4.0F, 0.0F);
		this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 7);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);	
		
		double distance = 64.0;
		RayTraceResult mop = WyHelper.rayTraceBlocks(entity, distance);
		double actualDistance = Math.sqrt(entity.func_70092_e(mop.func_216347_e().field_72450_a, mop.func_216347_e().field_72448_b, mop.func_216347_e().field_72449_c));				
		float damage = 150.0f;
		float size = 1.5f;
		float length = 100.0f;
	}

	private EraseCannonProjectile createProjectile(LivingEntity entity) {
		// The projectile is created in the user's world with the user passed in.
		EraseCannonProjectile projectile = new EraseCannonProjectile(entity.field_70170_p, entity);
		return projectile;
	}

	
}
