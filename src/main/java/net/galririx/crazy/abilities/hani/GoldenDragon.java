/*
 * Fires a GoldenDragonProjectile from the user and starts a fifteen-second cooldown. The
 * ProjectileComponent is created with createProjectile as its factory, so each shoot call builds a
 * new projectile from the shooter. The constructor adds the component before registering useEvent,
 * which shoots and then starts the cooldown. INSTANCE marks the ability's damage as poison with
 * imbuing haki nature and lists the cooldown and projectile tooltips.
 */
package net.galririx.crazy.abilities.hani;

import net.galririx.crazy.entities.projectiles.hani.GoldenDragonProjectile;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class GoldenDragon extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "golden_dragon",
            ImmutablePair.of("Launches a dragon made out of liquid poison at the opponent", null)
    );

    /**
     * 300 ticks, which is fifteen seconds at 20 ticks per second, shared by the cooldown and its
     * tooltip.
     */
    private static final int COOLDOWN_TICKS = 20 * 15;
    private static final float SHOOT_SPEED = 2.0F;
    /**
     * Zero inaccuracy requests no random spread on the shot.
     */
    private static final float INACCURACY = 0.0F;

    public static final AbilityCore<GoldenDragon> INSTANCE = new AbilityCore.Builder<GoldenDragon>("Golden Dragon", AbilityCategory.DEVIL_FRUITS, GoldenDragon::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.POISON)
            .build();

    /**
     * Instance initializers run right after super(core) returns, so this component already exists
     * when the constructor adds it.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public GoldenDragon(AbilityCore<GoldenDragon> core) {
        super(core);

        this.isNew = true;
        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Every use shoots and then starts the cooldown, with no check in between.
        this.projectileComponent.shoot(entity, SHOOT_SPEED, INACCURACY);

        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }

    /**
     * Called by the component for each shot; the projectile is created in the shooter's level with
     * the shooter passed in, and the false flag is passed through unchanged.
     */
    private GoldenDragonProjectile createProjectile(LivingEntity shooter)
    {
        return new GoldenDragonProjectile(shooter.level, shooter, false);
    }
}
