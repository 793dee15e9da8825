/*
 * Defines a devil-fruit ability that spends 600 energy to fire a PressureCannonProjectile and then
 * starts a cooldown of 300. The constructor adds a ProjectileComponent that uses createProjectile
 * as its factory, adds an energy check that gates use, and registers useEvent. useEvent deducts
 * energy before doing anything else, and it shoots and starts the cooldown only when the full 600
 * was taken.
 */
package net.galririx.crazy.abilities.eneru;

import net.galririx.crazy.energy.EnergyHelper;
import net.galririx.crazy.entities.projectiles.eneru.PressureCannonProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class PressurizedCannon extends Ability
{
    /**
     * Registered under the "crimszsaddon" namespace with the key "pressurized_cannon"; the result
     * feeds the basic description line of INSTANCE.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "pressurized_cannon", ImmutablePair.of("Launches a powerful blast of compressed air that blows the opponent away, consuming 600 Energy.", null));

    private static final float COOLDOWN = 300.0F;
    /**
     * The use check and useEvent both read this constant, so the amount checked and the amount
     * deducted stay equal.
     */
    private static final int ENERGY_COST = 600;


    /**
     * Single core that builds each PressurizedCannon through the constructor reference; the
     * cooldown tooltip reads COOLDOWN, so it follows the constant.
     */
    public static final AbilityCore<PressurizedCannon> INSTANCE = new AbilityCore.Builder<>("Pressurized Cannon", AbilityCategory.DEVIL_FRUITS, PressurizedCannon::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .build();

    private final ProjectileComponent projectileComponent;


    public PressurizedCannon(AbilityCore<PressurizedCannon> core)
    {
        super(core);
        this.isNew = true;
        // createProjectile is the factory the component uses to build the projectile it shoots.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.addComponents(projectileComponent);

        addCanUseCheck((entity, ability) -> {
            Boolean has = EnergyHelper.hasEnoughEnergy(entity, ENERGY_COST);
            // Boolean.TRUE.equals treats a null result from hasEnoughEnergy as a failure rather
            // than unboxing it.
            if (Boolean.TRUE.equals(has)) {
                return AbilityUseResult.success();
            }
            return AbilityUseResult.fail(new StringTextComponent("Not enough energy! (600E)"));
        });

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        int taken = EnergyHelper.consumeEnergy(entity, ENERGY_COST);
        // If fewer than 600 were taken, for example 450, the method returns here, so no projectile
        // is fired and no cooldown starts.
        if (taken < ENERGY_COST)
        {
            return; 
        }
        projectileComponent.shoot(entity, 2.0F, 0.0F);
        // The inherited cooldownComponent starts only after a shot has been fired.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private PressureCannonProjectile createProjectile(LivingEntity entity)
    {
        // Builds the projectile in the user's field_70170_p, with the user and this ability passed
        // in.
        return new PressureCannonProjectile(entity.field_70170_p, entity, this);
    }
}
