/*
 * A burst-fire ability driven by a repeater component. A use starts the repeater, and each trigger
 * event shoots one projectile built by createProjectile. The stop event starts the cooldown, so
 * the cooldown waits until the burst is over.
 */
package net.galririx.crazy.abilities.mizu;

import net.galririx.crazy.entities.projectiles.mizu.WaterGunProjectile;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Rapid fire: SHOTS water bullets, INTERVAL ticks apart. The cooldown starts after the last one.
 */
public class WaterGun extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "water_gun",
            ImmutablePair.of("Rapidly fires pressurized water bullets at the opponent.", null));

    private static final float COOLDOWN = 200f;
    private static final int SHOTS = 10;
    /**
     * Ten shots two ticks apart cover about twenty ticks, roughly one second of fire.
     */
    private static final int INTERVAL = 2;
    public static final AbilityCore<WaterGun> INSTANCE = new AbilityCore.Builder<>(
            "Water Gun", AbilityCategory.DEVIL_FRUITS, WaterGun::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceElement(SourceElement.WATER)
            .build();

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    /**
     * The trigger fires once per shot; the stop event runs when the burst is finished.
     */
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
            .addTriggerEvent(this::onShot)
            .addStopEvent(this::onStop);

    public WaterGun(AbilityCore<WaterGun> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.projectileComponent, this.repeaterComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Only hands the shot count and the gap to the repeater; no projectile is fired here.
        this.repeaterComponent.start(entity, SHOTS, INTERVAL);
    }

    private void onShot(LivingEntity entity, IAbility ability) {
        // Speed 3 with inaccuracy 1.0, so successive bullets scatter slightly.
        this.projectileComponent.shoot(entity, 3f, 1.0f);
    }

    /**
     * The only place the cooldown starts.
     */
    private void onStop(LivingEntity entity, IAbility ability) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private WaterGunProjectile createProjectile(LivingEntity entity) {
        return new WaterGunProjectile(entity.field_70170_p, entity, this);
    }
}
