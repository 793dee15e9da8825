/*
 * Works like Bone Structure but without a persistent flag. useEvent toggles a ContinuousComponent,
 * whose start and end events apply and remove four attribute modifiers through a
 * ChangeStatsComponent and show or hide the body overlay through a SkinOverlayComponent. Three
 * modifiers add flat amounts and one scales movement speed with MULTIPLY_BASE. All four are static
 * and keyed by fixed UUIDs, so every activation adds and removes the same modifiers. The 300
 * cooldown starts only in onEnd, after the form ends.
 */
package net.galririx.crazy.abilities.kagaku;

import java.util.UUID;

import net.galririx.crazy.init.CrazyResources;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Toggle: the user's body turns to tungsten (shown with the TUNGSTEN texture). While active the
 * user is much harder to hurt or push, but slower. The cooldown starts when it ends.
 */
public class Tungsten extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "tungsten",
            Pair.of("Turns the user's body into tungsten, making them extremely hard and heavy.", null));

    private static final float COOLDOWN = 300.0F;
    /**
     * Caps one activation at 600 ticks, for both startContinuity and the tooltip.
     */
    private static final float HOLD_TIME = 600.0F;

    /**
     * Stays before the modifier fields, which read INSTANCE while static fields initialize in
     * order; placed below them, it would still be null.
     */
    public static final AbilityCore<Tungsten> INSTANCE = new AbilityCore.Builder<>("Tungsten", AbilityCategory.DEVIL_FRUITS, Tungsten::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    ChangeStatsComponent.getTooltip())
            .build();

    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setOverlayPart(AbilityOverlay.OverlayPart.BODY)
            .setTexture(CrazyResources.TUNGSTEN)
            .build();

    /**
     * Adds a flat 15 via ADDITION, more than Bone Structure's 10.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("0f5d9c2a-7b3e-4a61-9d8c-1e2f3a4b5c6d"), INSTANCE,
            "Tungsten Armor Modifier", 15D, AttributeModifier.Operation.ADDITION);
    /**
     * Adds a flat 10, with its own UUID so it does not clash with the armour modifier.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("7a8b9c0d-1e2f-4a3b-8c4d-5e6f7a8b9c0d"), INSTANCE,
            "Tungsten Toughness Modifier", 10D, AttributeModifier.Operation.ADDITION);
    /**
     * Adds a flat 1 on top of whatever the user already has; for the speed modifier below, a value
     * of 1.0 would become 1.0 + 1.0 × -0.25 = 0.75.
     */
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("2b3c4d5e-6f7a-4b8c-9d0e-1f2a3b4c5d6e"), INSTANCE,
            "Tungsten Knockback Resistance Modifier", 1D, AttributeModifier.Operation.ADDITION);
    /**
     * The weight: movement speed drops by a quarter.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("9e8d7c6b-5a4f-4e3d-8c2b-1a0f9e8d7c6b"), INSTANCE,
            "Tungsten Speed Modifier", -0.25D, AttributeModifier.Operation.MULTIPLY_BASE);

    /**
     * Created with true and both events in the initializer, before the constructor registers it.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addEndEvent(this::onEnd);
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);

    public Tungsten(AbilityCore<Tungsten> core) {
        super(core);
        this.isNew = true;

        // Binds each modifier to one attribute here; onStart and onEnd then apply and remove all
        // four pairs together.
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);

        this.addComponents(this.continuousComponent, this.changeStatsComponent, this.skinOverlayComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The first use starts the form for up to 600 ticks; using it again while it is active
        // ends it early.
        if (this.continuousComponent.isContinuous())
            this.continuousComponent.stopContinuity(entity);
        else
            this.continuousComponent.startContinuity(entity, HOLD_TIME);
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        // Stats come before the overlay, and onEnd undoes them in the same order.
        this.changeStatsComponent.applyModifiers(entity);
        this.skinOverlayComponent.showAll(entity);
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.removeModifiers(entity);
        this.skinOverlayComponent.hideAll(entity);
        // Set last, after the modifiers and the overlay are gone.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
