/*
 * Implements a charged projectile ability. A use starts the charge component for CHARGE_TIME
 * ticks. When the charge ends, the ability re-checks whether it can be used and, only if it can,
 * fires one projectile and starts the cooldown. The projectile component builds each shot through
 * createProjectile, which passes this ability into the new projectile.
 */
package net.galririx.crazy.abilities.supe;

import net.galririx.crazy.entities.projectiles.supe.SpaceBeamProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Charges for CHARGE_TIME ticks, then fires one beam of compressed space that explodes wherever
 * it lands (see SpaceBeamProjectile). The cooldown starts when it is fired.
 */
public class SpaceBeam extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("sampleaddon", "space_beam",
            new Pair[]{ImmutablePair.of("Compresses space into a beam and fires it, exploding wherever it lands.", null)});
    /**
     * The 400-tick cooldown starts at the moment of firing, not when the charge begins.
     */
    private static final float COOLDOWN = 400.0F;
    /**
     * 40 ticks of charging, used both for startCharging and for the tooltip.
     */
    private static final float CHARGE_TIME = 40.0F;
    /**
     * Passed to shoot as its first argument.
     */
    private static final float SPEED = 4.0F;

    /**
     * The second advanced line adds the projectile component's standard tooltips; IMBUING applies
     * to the beam's damage.
     */
    public static final AbilityCore<SpaceBeam> INSTANCE = new AbilityCore.Builder<SpaceBeam>("Space Beam", AbilityCategory.DEVIL_FRUITS, SpaceBeam::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ChargeComponent.getTooltip(CHARGE_TIME))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .build();

    /**
     * Holds a reference to createProjectile, so a new projectile is built for each shot rather
     * than reused.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addEndEvent(this::onChargeEnd);

    public SpaceBeam(AbilityCore<SpaceBeam> core) {
        super(core);
        this.isNew = true;
        // Both components must be registered for the charge end event and the shot to take part in
        // the ability's lifecycle.
        this.addComponents(this.projectileComponent, this.chargeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity caster, IAbility ability) {
        // Every use starts a charge; nothing here checks whether a charge is already running.
        this.chargeComponent.startCharging(caster, CHARGE_TIME);
    }

    private void onChargeEnd(LivingEntity caster, IAbility ability) {
        // Re-checked after charging because conditions can change over 40 ticks; a failed check
        // drops the shot and also skips the cooldown.
        if (super.canUse(caster).isFail()) {
            return;
        }
        // The second argument is 0.0F.
        this.projectileComponent.shoot(caster, SPEED, 0.0F);
        // Runs only after a shot is fired, so an aborted charge can be retried at once.
        this.cooldownComponent.startCooldown(caster, COOLDOWN);
    }

    private SpaceBeamProjectile createProjectile(LivingEntity caster) {
        // Builds the projectile in the caster's field_70170_p, with the caster and this ability
        // passed in.
        return new SpaceBeamProjectile(caster.field_70170_p, caster, this);
    }
}
