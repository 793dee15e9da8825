/*
 * Each use fires one HoneyRoadProjectile at SHOOT_SPEED with no spread through projectileComponent
 * and starts the cooldown at once, whether or not the road ever lands. createProjectile passes
 * this ability and a false flag to every projectile it builds. The projectile receives the ability
 * itself, not just the user.
 */
package net.galririx.crazy.abilities.hani;

import net.galririx.crazy.entities.projectiles.hani.HoneyRoadProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Shoots a road of honey and starts this ability's 80-tick cooldown. When it lands on a block the
 * projectile carries the user there (see HoneyRoadProjectile).
 */
public class HoneyRoad extends Ability {

    /**
     * Registered under the "crimszsaddon" namespace with the key "honey_road".
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "honey_road",
            ImmutablePair.of("Shoots a road of honey and slides the user along it to where it lands.", null)
    );

    /**
     * 80 ticks at 20 per second is 4 seconds.
     */
    private static final int COOLDOWN_TICKS = 80;
    /**
     * The fastest of the honey shots here; HoneyTrap throws at 2.0.
     */
    private static final float SHOOT_SPEED = 3.0F;

    /**
     * Tooltip values come from COOLDOWN_TICKS, matching the cooldown started in useEvent.
     */
    public static final AbilityCore<HoneyRoad> INSTANCE = new AbilityCore.Builder<HoneyRoad>("Honey Road", AbilityCategory.DEVIL_FRUITS, HoneyRoad::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .build();

    /**
     * The factory reference supplies the projectile each shoot call fires.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public HoneyRoad(AbilityCore<HoneyRoad> core) {
        super(core);

        this.isNew = true;
        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // A spread of 0 sends the road straight along the aim.
        this.projectileComponent.shoot(entity, SHOOT_SPEED, 0.0F);
        // Started at the shot, not on landing, so a road that hits nothing still costs the full 80
        // ticks.
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }

    private HoneyRoadProjectile createProjectile(LivingEntity shooter) {
        // Built fresh in the shooter's field_70170_p, with this ability passed along.
        return new HoneyRoadProjectile(shooter.field_70170_p, shooter, this, false);
    }
}
