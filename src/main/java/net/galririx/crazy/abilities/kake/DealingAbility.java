/*
 * Toggles a repeating projectile barrage. The first use starts continuity, whose start event
 * begins the repeater on one side only. Each repeater trigger shoots a random count of
 * BeeSwarmProjectile from the user and plays one sound. A second use, or a failed canUse check
 * during a trigger, stops the repeater. Its stop event is where continuity ends and the cooldown
 * starts.
 */
package net.galririx.crazy.abilities.kake;

import net.galririx.crazy.entities.projectiles.hani.BeeSwarmProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DealingAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "jack_of_all_trades", new Pair[]{ImmutablePair.of("Shoots out a barrage of crows made of soot that fly through a target.", null)});
    private static final int COOLDOWN = 240;
    /**
     * The tooltip reads 240.0f, the same value onRepeaterStop passes to startCooldown, so changing
     * one means changing the other.
     */
    public static final AbilityCore<DealingAbility> INSTANCE = new AbilityCore.Builder<DealingAbility>("Jack of All Trades", AbilityCategory.DEVIL_FRUITS, DealingAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(240.0f))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH).build();

    private final ContinuousComponent continuousComponent;
    private final RepeaterComponent repeaterComponent;
    private final ProjectileComponent projectileComponent;

    public DealingAbility(AbilityCore<DealingAbility> core) {
        super(core);
        continuousComponent = new ContinuousComponent(this, true);
        repeaterComponent = new RepeaterComponent(this);
        projectileComponent = new ProjectileComponent(this, this::createProjectile);

        isNew = true;
        super.addComponents(continuousComponent, repeaterComponent, projectileComponent);
        super.addUseEvent(this::onUseEvent);
        continuousComponent.addStartEvent(this::onContinuityStart);
        repeaterComponent.addTriggerEvent(this::onRepeaterTrigger);
        repeaterComponent.addStopEvent(this::onRepeaterStop);
    }

    /**
     * Use acts as a toggle: while continuous, it stops the repeater rather than continuity itself,
     * so onRepeaterStop still runs and applies the cooldown.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (continuousComponent.isContinuous()) {
            repeaterComponent.stop(entity);
        } else {
            continuousComponent.triggerContinuity(entity);
        }
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // The repeater is started only where the user's world has field_72995_K false, so triggers
        // and projectiles come from that side alone.
        if (!entity.field_70170_p.field_72995_K) {
            repeaterComponent.start(entity, 7, 2);
        }
    }

    private void onRepeaterTrigger(LivingEntity entity, IAbility ability) {
        // If the ability can no longer be used mid-barrage, stopping the repeater ends it the same
        // way as a second use, cooldown included.
        if (super.canUse(entity).isFail()) {
            repeaterComponent.stop(entity);
            return;
        }
        // The bound is rolled once per trigger
        int count = (int) WyHelper.randomWithRange(1, 4);
        // Each trigger fires count projectiles with identical shoot arguments, then plays a single
        // sound at the user's position whatever count was.
        for (int i = 0; i < count; ++i) {
            projectileComponent.shoot(entity, 3.0f, 10.0f);
        }
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), (SoundEvent)ModSounds.DESERT_SPADA_SFX.get(), SoundCategory.PLAYERS, 2.0f, 1.0f);
    }

    private void onRepeaterStop(LivingEntity entity, IAbility ability) {
        continuousComponent.stopContinuity(entity);
        super.cooldownComponent.startCooldown(entity, 240.0f);
    }

    /**
     * Called by projectileComponent for every shot, so each projectile is a new instance built
     * from the user and the user's world.
     */
    private BeeSwarmProjectile createProjectile(LivingEntity entity) {
        BeeSwarmProjectile proj = new BeeSwarmProjectile(entity.field_70170_p, entity);
        return proj;
    }
}
