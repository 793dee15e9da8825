/*
 * Fires a burst of MagicProjectile shots through a RepeaterComponent. The use handler starts the
 * repeater for SHOTS shots INTERVAL ticks apart. Each trigger asks the ProjectileComponent to
 * shoot, and the component builds the bullet through createProjectile. The repeater's stop event
 * starts the cooldown, so the cooldown runs only after the burst is over.
 */
package net.galririx.crazy.abilities.esper;

import net.galririx.crazy.entities.projectiles.saiki.MagicProjectile;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Fires SHOTS small bullets of psychic energy, INTERVAL ticks apart (see MagicProjectile). The
 * cooldown starts after the last one.
 */
public class MagicBullets extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
        "crimszsaddon", "magic_bullets",
        ImmutablePair.of("Fires a stream of small bullets of psychic energy that burst on impact.", null)
    );

    private static final int SHOTS = 8;
    private static final int INTERVAL = 3;
    /**
     * The cooldown begins at the repeater's stop event. Eight shots three ticks apart span 21
     * ticks from the first to the last, and the cooldown comes after that.
     */
    private static final int COOLDOWN_TICKS = 200;

    public static final AbilityCore<MagicBullets> INSTANCE = new AbilityCore.Builder<>(
            "Magic Bullets", AbilityCategory.DEVIL_FRUITS, MagicBullets::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE,
            CooldownComponent.getTooltip(COOLDOWN_TICKS)
        )
        .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
        .setSourceHakiNature(SourceHakiNature.SPECIAL)
        .build();

    /**
     * createProjectile is handed over as the factory, so a new MagicProjectile is built for every
     * shot rather than reused.
     */
    private final ProjectileComponent projectiles = new ProjectileComponent(this, this::createProjectile);
    private final RepeaterComponent repeater = new RepeaterComponent(this)
        .addTriggerEvent(this::onShot)
        .addStopEvent(this::onStop);

    public MagicBullets(AbilityCore<MagicBullets> core) {
        super(core);
        this.isNew = true;

        addComponents(projectiles, repeater);
        // Each use only starts the repeater; shooting and the cooldown come from its trigger and
        // stop events.
        addUseEvent((user, abl) -> repeater.start(user, SHOTS, INTERVAL));
    }

    private void onShot(LivingEntity user, IAbility ab) {
        // Every bullet is shot with the same arguments, 3.0 and 1.0, so all shots in a burst leave
        // alike.
        projectiles.shoot(user, 3.0f, 1.0f);
    }

    private void onStop(LivingEntity user, IAbility ab) {
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    private MagicProjectile createProjectile(LivingEntity user) {
        // The projectile is made in the user's world and given both the user and this ability.
        return new MagicProjectile(user.field_70170_p, user, this);
    }
}
