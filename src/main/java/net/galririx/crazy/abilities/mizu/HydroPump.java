/*
 * A two-step attack: using the ability only starts a charge, and the charge component's end event
 * fires the shot. ProjectileComponent builds the projectile through createProjectile each time it
 * shoots, so the beam's behaviour on impact lives in HydroPumpProjectile. The cooldown starts only
 * after a shot has actually been fired.
 */
package net.galririx.crazy.abilities.mizu;

import net.galririx.crazy.entities.projectiles.mizu.HydroPumpProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Charged for CHARGE_TIME ticks, then fires one high-pressure beam that explodes wherever it
 * strikes (see HydroPumpProjectile). The cooldown starts when the beam is fired.
 */
public class HydroPump extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "hydro_pump",
            ImmutablePair.of("Gathers water and blasts it out as a high-pressure beam that explodes on impact.", null));

    private static final float COOLDOWN = 400f;
    /**
     * Charge length in ticks before onChargeEnd runs; 30 ticks is 1.5 seconds.
     */
    private static final float CHARGE_TIME = 30f;
    public static final AbilityCore<HydroPump> INSTANCE = new AbilityCore.Builder<>(
            "Hydro Pump", AbilityCategory.DEVIL_FRUITS, HydroPump::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ChargeComponent.getTooltip(CHARGE_TIME))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.WATER)
            .build();

    /**
     * The factory is called on every shoot to build a fresh projectile.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addEndEvent(this::onChargeEnd);

    public HydroPump(AbilityCore<HydroPump> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.projectileComponent, this.chargeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Nothing is fired and no cooldown starts here; the result depends entirely on the charge
        // finishing.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        // Conditions may have changed during the charge; then nothing fires and no cooldown starts.
        if (super.canUse(entity).isFail())
            return;

        // Speed 4 with inaccuracy 0, so the beam travels straight along the user's aim.
        this.projectileComponent.shoot(entity, 4f, 0.0f);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Creates the projectile in the user's world and ties it to the user and this ability
     * instance.
     */
    private HydroPumpProjectile createProjectile(LivingEntity entity) {
        return new HydroPumpProjectile(entity.field_70170_p, entity, this);
    }
}
