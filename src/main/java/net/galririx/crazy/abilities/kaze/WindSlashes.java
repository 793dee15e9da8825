/*
 * Defines a repeater ability that fires volleys of KaifuProjectile air blades and is typed as
 * slash damage. Each trigger runs the custom shoot logic, which fires five spread projectiles,
 * while the getters supply 6 triggers, 10 ticks apart, with a 400 cooldown. A PoolComponent links
 * the ability to the SEIRYU_ABILITY pool. The projectile factory doubles projectile life when the
 * user's zoan form is SEIRYU_FLY.
 */
package net.galririx.crazy.abilities.kaze;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.mrmagicalcart.cartaddon.entities.projectiles.uoseiryu.KaifuProjectile;
import net.mrmagicalcart.cartaddon.init.CartAbilityPools;
import net.mrmagicalcart.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MorphHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class WindSlashes extends RepeaterAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "wind_slashes", Pair.of("The user fires multiple cutting air blades.", null));
	private static final float CHARGE_TIME = 60F;
	private static final float COOLDOWN = 400F;

	public static final AbilityCore<WindSlashes> INSTANCE = new AbilityCore.Builder<WindSlashes>("Wind Slashes", AbilityCategory.DEVIL_FRUITS, WindSlashes::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceType(SourceType.SLASH)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.SEIRYU_ABILITY);

	/**
	 * Initialized from COOLDOWN, so the tooltip and the real repeater cooldown share a single
	 * value.
	 */
	private float cooldown = COOLDOWN;
	/**
	 * With 6 triggers of five shots each, one use fires up to 30 projectiles, one volley every 10
	 * ticks.
	 */
	private int triggers = 6, interval = 10;

	public WindSlashes(AbilityCore<WindSlashes> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.poolComponent);
		this.setCustomShootLogic((living) -> {
			for (int i = 0; i < 5; i++) {
				// Each call uses speed 1.5 with the same spread arguments, so the five blades of
				// one trigger fan out from a single volley.
				this.projectileComponent.shootWithSpread(living, 1.5F, 1F, 5);
			}
		});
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
		// Built from the world and owner only; unlike the WindRush factory, this ability is not
		// passed to the projectile.
		AbilityProjectileEntity projectile = new KaifuProjectile(entity.field_70170_p, entity);
		if (MorphHelper.getZoanInfo(entity) == CartMorphs.SEIRYU_FLY.get()) {
			// Doubles the life value read right after construction, for example 20 becomes 40, so
			// blades fly twice as far while the user is in SEIRYU_FLY form.
			projectile.setMaxLife(projectile.getLife() * 2);
		}
		return projectile;
	}
}
