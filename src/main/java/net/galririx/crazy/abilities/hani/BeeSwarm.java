/*
 * Use starts the repeater component with WAVES triggers WAVE_INTERVAL ticks apart. Each trigger
 * calls onWave, which shoots BEES_PER_WAVE projectiles through projectileComponent, and that
 * component builds each one with createProjectile. The repeater's stop event starts the cooldown.
 * The repeater sequences the other two methods, and the projectile component depends on the
 * factory.
 */
package net.galririx.crazy.abilities.hani;

import net.galririx.crazy.entities.projectiles.hani.BeeSwarmProjectile;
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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Sends a swarm of honey bees: 8 waves, 2 ticks apart, of 3 bees each, spread around the look
 * direction. The cooldown starts when the last wave has flown.
 */
public class BeeSwarm extends Ability {

    /**
     * Registered under the "crimszsaddon" namespace with the key "bee_swarm".
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "bee_swarm",
            ImmutablePair.of("Sends a swarm of honey bees at the opponent, sticking everyone they sting.", null)
    );

    /**
     * 20 ticks per second times 12, so 240 ticks (12 seconds).
     */
    private static final int COOLDOWN_TICKS = 20 * 12;
    /**
     * Together with BEES_PER_WAVE this makes 8 × 3 = 24 bees per use.
     */
    private static final int WAVES = 8;
    /**
     * 8 waves 2 ticks apart leave 7 gaps, 14 ticks from the first wave to the last.
     */
    private static final int WAVE_INTERVAL = 2;
    private static final int BEES_PER_WAVE = 3;
    /**
     * Passed as the speed to each shoot call.
     */
    private static final float SHOOT_SPEED = 1.5F;
    /**
     * Passed as the spread to each shoot call, so the three bees of a wave fan out around the aim.
     */
    private static final float SPREAD = 8.0F;

    /**
     * The tooltip uses COOLDOWN_TICKS, so it shows the same 240 ticks that onSwarmEnd starts.
     */
    public static final AbilityCore<BeeSwarm> INSTANCE = new AbilityCore.Builder<BeeSwarm>("Bee Swarm", AbilityCategory.DEVIL_FRUITS, BeeSwarm::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .build();

    /**
     * The factory reference is how the component gets a fresh BeeSwarmProjectile for each shot.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    /**
     * Both events hang on the repeater: onWave per trigger, onSwarmEnd once the run stops.
     */
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
            .addTriggerEvent(this::onWave)
            .addStopEvent(this::onSwarmEnd);

    public BeeSwarm(AbilityCore<BeeSwarm> core) {
        super(core);

        this.isNew = true;
        // Both components must be added here for the repeater and shooter to work.
        this.addComponents(this.projectileComponent, this.repeaterComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // No cooldown starts here; it waits for the stop event.
        this.repeaterComponent.start(entity, WAVES, WAVE_INTERVAL);
    }

    private void onWave(LivingEntity entity, IAbility ability) {
        // Three separate shoot calls per wave, so each bee gets its own spread.
        for (int i = 0; i < BEES_PER_WAVE; i++) {
            this.projectileComponent.shoot(entity, SHOOT_SPEED, SPREAD);
        }
    }

    private void onSwarmEnd(LivingEntity entity, IAbility ability) {
        // Counting from the last wave, one use locks the ability for about 14 + 240 ticks after it
        // starts.
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }

    private BeeSwarmProjectile createProjectile(LivingEntity shooter) {
        // Each bee is created in the shooter's field_70170_p and owned by the shooter.
        return new BeeSwarmProjectile(shooter.field_70170_p, shooter);
    }
}
