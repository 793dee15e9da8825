/*
 * A shotgun-style projectile ability. One use shoots SHOTS projectiles from createProjectile in
 * the same tick, each with the same speed and inaccuracy, and then starts one cooldown. The spread
 * comes from the inaccuracy applied to each shot rather than from fixed angles.
 */
package net.galririx.crazy.abilities.noko;

import net.galririx.crazy.entities.projectiles.noko.ShroomBulletProjectile;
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
 * Fires a spread of SHOTS glowing mushroom bullets at once.
 */
public class ShroomBullet extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "shroom_bullet",
            ImmutablePair.of("Shoots a spread of hardened mushroom caps at the opponent.", null)
    );

    /**
     * Cooldown in ticks; 100 is five seconds.
     */
    private static final float COOLDOWN = 100F;
    private static final int SHOTS = 5;
    private static final float SPEED = 2.5F;
    /**
     * Inaccuracy passed with each shot; the five bullets differ only through it.
     */
    private static final float SPREAD = 6.0F;

    public static final AbilityCore<ShroomBullet> INSTANCE = new AbilityCore.Builder<>(
            "Shroom Bullet", AbilityCategory.DEVIL_FRUITS, ShroomBullet::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .build();

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ShroomBullet(AbilityCore<ShroomBullet> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // All five shots go out in the same call, not over several ticks.
        for (int i = 0; i < SHOTS; i++) {
            this.projectileComponent.shoot(entity, SPEED, SPREAD);
        }
        // A single cooldown covers the whole volley.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * A new projectile is built for each of the SHOTS shots.
     */
    private ShroomBulletProjectile createProjectile(LivingEntity entity) {
        return new ShroomBulletProjectile(entity.field_70170_p, entity, this);
    }
}
