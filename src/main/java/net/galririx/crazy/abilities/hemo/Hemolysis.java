/*
 * Builds a one-shot projectile ability. The static INSTANCE core pairs the description and
 * tooltips with the constructor, and each constructed ability wires a ProjectileComponent to
 * createProjectile and registers useEvent. On use, the component gets a fresh HemolysisProjectile
 * from createProjectile and launches it, and then the inherited cooldown is started.
 */
package net.galririx.crazy.abilities.hemo;

import net.galririx.crazy.entities.projectiles.hemo.HemolysisProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Fires one blood serpent per use; the cooldown starts in the same use event.
 */
public class Hemolysis extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "hemolysis",
            new Pair[]{ImmutablePair.of("The user sends a serpent of blood through the opponents, bursting their blood cells and weakening them.", null)});

    /**
     * The tooltip and useEvent both read this 300, so changing it here keeps what is shown and
     * what is applied in step.
     */
    private static final float COOLDOWN = 300F;
    private static final float SPEED = 2.0F;

    public static final AbilityCore<Hemolysis> INSTANCE = new AbilityCore.Builder<>("Hemolysis", AbilityCategory.DEVIL_FRUITS, Hemolysis::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .build();

    /**
     * Field initializers run before the constructor body, so addComponents below receives a built
     * component; the method reference means a new projectile is made for every shot.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public Hemolysis(AbilityCore<Hemolysis> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Fires at speed 2.0, slower than Bone Bullet's 3.0; the shot comes before startCooldown,
        // so the projectile is out before the ability locks.
        this.projectileComponent.shoot(entity, SPEED, 0F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private HemolysisProjectile createProjectile(LivingEntity entity) {
        // Built in the user's own world from the user, with false as the third argument.
        return new HemolysisProjectile(entity.field_70170_p, entity, false);
    }
}
