/*
 * Implements a single-shot projectile ability paid for with 800 energy. The can-use check requires
 * that much energy. useEvent then spends it and, only if the full 800 was taken, fires through
 * ProjectileComponent, plays an arm animation and starts a 300-tick cooldown. ProjectileComponent
 * gets each projectile from createProjectile, which the constructor passes to it as a factory.
 */
package net.galririx.crazy.abilities.eneru;

import net.galririx.crazy.energy.EnergyHelper;
import net.galririx.crazy.entities.projectiles.eneru.PlasmaCannonProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PlasmaCannon extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon", "plasma_cannon",
            ImmutablePair.of("The user fires a massive plasma bolt, consuming a large amount of stored energy.", null)
    );

    /**
     * This is both the check threshold and the amount consumed, and it must match the 800E in the
     * failure message.
     */
    private static final int ENERGY_COST = 800;
    /**
     * Passed to both the tooltip and startCooldown, so the shown and actual cooldown stay in step.
     */
    private static final float COOLDOWN = 300f;

    public static final AbilityCore<PlasmaCannon> INSTANCE = new AbilityCore.Builder<>(
            "Plasma Cannon",
            AbilityCategory.DEVIL_FRUITS,
            PlasmaCannon::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(
                    ProjectileComponent.getProjectileTooltips()
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.EXPLOSION)
            .build();

    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;

    public PlasmaCannon(AbilityCore<PlasmaCannon> core)
    {
        super(core);
        this.isNew = true;
        // createProjectile is the factory that shoot draws on for each bolt.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);

        this.addComponents(this.projectileComponent, this.animationComponent);
        this.addCanUseCheck((entity, ability) -> {
            Boolean has = EnergyHelper.hasEnoughEnergy(entity, ENERGY_COST);
            // A null from hasEnoughEnergy is treated the same as false.
            if (Boolean.TRUE.equals(has)) return AbilityUseResult.success();
            return AbilityUseResult.fail(new StringTextComponent("Not enough energy! (800E)"));
        });
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // zużyj energię
        int taken = EnergyHelper.consumeEnergy(entity, ENERGY_COST);
        // A short take ends here, before the shot, animation and cooldown, so no cooldown is
        // started.
        if (taken < ENERGY_COST) return;

        // wystrzel projektyl z ProjectileComponent
        this.projectileComponent.shoot(entity, 3f, 0f);

        // The animation and cooldown follow the shoot call, so they begin only once the energy has
        // been fully paid.
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 7);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);

        RayTraceResult mop = WyHelper.rayTraceBlocks(entity, 64.0);

        double distance = Math.sqrt(entity.func_70092_e(mop.func_216347_e().field_72450_a, mop.func_216347_e().field_72448_b, mop.func_216347_e().field_72449_c));

        float damage = 150F;
        float size = 1.5f;
        float length = 100f;

    }

    /**
     * Builds the bolt in the caster's own world, with the caster as the second constructor
     * argument. projectileComponent calls this each time it shoots.
     */
    private PlasmaCannonProjectile createProjectile(LivingEntity entity)
    {
        return new PlasmaCannonProjectile(entity.field_70170_p, entity);
    }
}
