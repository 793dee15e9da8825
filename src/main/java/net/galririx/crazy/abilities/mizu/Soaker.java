/*
 * A single-shot projectile ability. Each use shoots one projectile built by createProjectile and
 * starts the cooldown straight away. What the splash does on impact is left to SoakedProjectile.
 */
package net.galririx.crazy.abilities.mizu;

import net.galririx.crazy.entities.projectiles.mizu.SoakedProjectile;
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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Fires one short-range splash that leaves whoever it hits Soaked (see SoakedProjectile).
 */
public class Soaker extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "soaker",
            ImmutablePair.of("Splashes the opponent with water, soaking them.", null));

    /**
     * Cooldown in ticks; 160 is eight seconds.
     */
    private static final float COOLDOWN = 160f;
    public static final AbilityCore<Soaker> INSTANCE = new AbilityCore.Builder<>(
            "Soaker", AbilityCategory.DEVIL_FRUITS, Soaker::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceElement(SourceElement.WATER)
            .build();

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public Soaker(AbilityCore<Soaker> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Speed 2 with no inaccuracy, which makes it a slower, straight shot next to Hydro Pump's
        // speed of 4.
        this.projectileComponent.shoot(entity, 2f, 0.0f);
        // The cooldown starts in the same call as the shot, with no charge or delay in between.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Called by the projectile component each time it shoots, so every use gets a new projectile.
     */
    private SoakedProjectile createProjectile(LivingEntity entity) {
        return new SoakedProjectile(entity.field_70170_p, entity, this);
    }
}
