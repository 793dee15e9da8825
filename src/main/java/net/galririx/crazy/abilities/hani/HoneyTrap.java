/*
 * Each use throws one HoneyTrapProjectile at SHOOT_SPEED with no spread through
 * projectileComponent and starts the cooldown straight away. createProjectile passes the shooter
 * and this ability to every projectile. Whether the glob hits makes no difference to the cooldown.
 */
package net.galririx.crazy.abilities.hani;

import net.galririx.crazy.entities.projectiles.hani.HoneyTrapProjectile;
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
 * Throws one glob of honey; whoever it hits is stuck in place (HoneyTrapProjectile applies the
 * effect).
 */
public class HoneyTrap extends Ability {

    /**
     * Registered under the "crimszsaddon" namespace with the key "honey_trap".
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "honey_trap",
            ImmutablePair.of("Throws a glob of honey that traps the opponent it hits in place.", null)
    );

    /**
     * 20 ticks per second times 10, so 200 ticks (10 seconds).
     */
    private static final int COOLDOWN_TICKS = 20 * 10;
    /**
     * Slower than HoneyRoad's 3.0 throw.
     */
    private static final float SHOOT_SPEED = 2.0F;

    /**
     * The tooltip reads COOLDOWN_TICKS, the same value useEvent starts.
     */
    public static final AbilityCore<HoneyTrap> INSTANCE = new AbilityCore.Builder<HoneyTrap>("Honey Trap", AbilityCategory.DEVIL_FRUITS, HoneyTrap::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .build();

    /**
     * The factory reference supplies each thrown glob.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public HoneyTrap(AbilityCore<HoneyTrap> core) {
        super(core);

        this.isNew = true;
        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // A spread of 0 throws the glob straight along the aim.
        this.projectileComponent.shoot(entity, SHOOT_SPEED, 0.0F);
        // Started on the throw, so a miss still costs the full 200 ticks.
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }

    private HoneyTrapProjectile createProjectile(LivingEntity shooter) {
        // A new projectile per throw, holding a reference to this ability.
        return new HoneyTrapProjectile(shooter.field_70170_p, shooter, this);
    }
}
