/*
 * Implements a toggled defensive ability built from four components that the constructor
 * registers. Using it starts or stops the continuous component. The start event applies the armour
 * modifiers and shows the overlay, and the end event removes them, hides the overlay and starts
 * the cooldown. While the ability is continuous, the damage-taken hook coats qualifying attackers
 * in oil but never changes the damage itself. Because the cooldown starts only in the end event,
 * ending the ability early by a second use still costs the full 300 ticks.
 */
package net.galririx.crazy.abilities.seki;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Toggle: the user is coated in hardened crude oil. While active the body is tinted black, armour
 * and toughness rise, and whoever strikes the user is covered in oil. The cooldown starts when it
 * ends.
 */
public class CrudeArmor extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "crude_armor",
            ImmutablePair.of("Coats the user in a hardened layer of crude oil, protecting them and covering attackers in oil.", null));

    /**
     * Starts only from onEnd, whether the ability timed out or was switched off.
     */
    private static final float COOLDOWN_TICKS = 300F;
    /**
     * The longest the coat can last; a second use can end it earlier.
     */
    private static final float HOLD_TICKS = 600F;

    /**
     * Must be declared above ARMOR_MODIFIER and TOUGHNESS_MODIFIER, which pass INSTANCE during the
     * same static initialisation.
     */
    public static final AbilityCore<CrudeArmor> INSTANCE = new AbilityCore.Builder<>("Crude Armor", AbilityCategory.DEVIL_FRUITS, CrudeArmor::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS),
                    ContinuousComponent.getTooltip(HOLD_TICKS),
                    ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Tints the BODY part with RGB 0x10 on each channel and alpha 180 of 255, a near-black, partly
     * see-through coat.
     */
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setOverlayPart(AbilityOverlay.OverlayPart.BODY)
            .setColor(new Color(0x10, 0x10, 0x10, 180))
            .build();

    /**
     * Fixed UUID literals, one per modifier, so the same modifier can be found and removed later;
     * ADDITION adds a flat 12.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("6c2a8f3e-1b4d-4e7a-9c5f-2d8e0b3a7f41"), INSTANCE,
            "Crude Armor Armor Modifier", 12D, AttributeModifier.Operation.ADDITION);
    /**
     * A flat +4 on the attribute Attributes.field_233827_j_.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("d1e7b4a2-3c9f-4a58-8e6b-5f0c2a9d1b36"), INSTANCE,
            "Crude Armor Toughness Modifier", 4D, AttributeModifier.Operation.ADDITION);

    /**
     * The second constructor argument is true; the start and end events below are the only places
     * that modifiers and overlay change.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addEndEvent(this::onEnd);
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
    /**
     * Registered with DamageState.ATTACK, and it routes every matching hit through onDamageTaken.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    public CrudeArmor(AbilityCore<CrudeArmor> core) {
        super(core);
        this.isNew = true;

        // Only registers the modifiers; they take effect only when onStart calls applyModifiers.
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, TOUGHNESS_MODIFIER);

        // Without this registration none of the four components would take part in the ability's
        // lifecycle.
        this.addComponents(this.continuousComponent, this.changeStatsComponent, this.skinOverlayComponent, this.damageTakenComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Toggle: a use while active ends the coat early, and a use while inactive starts it for
     * HOLD_TICKS.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (this.continuousComponent.isContinuous())
            this.continuousComponent.stopContinuity(entity);
        else
            this.continuousComponent.startContinuity(entity, HOLD_TICKS);
    }

    /**
     * Runs when continuity begins and pairs with onEnd, which undoes both steps.
     */
    private void onStart(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.applyModifiers(entity);
        this.skinOverlayComponent.showAll(entity);
    }

    /**
     * The damage is unchanged; a living attacker striking in melee is covered in oil for 100
     * ticks.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
        // Guards against hits that arrive while the coat is down.
        if (!this.continuousComponent.isContinuous())
            return damage;
        // Both source getters are compared below; oil is applied only when they return the same
        // entity, that entity is living and it is not the user.
        Entity attacker = source.func_76364_f();
        // An attacker that fails any of these checks still deals its full damage and simply is not
        // oiled.
        if (attacker instanceof LivingEntity && attacker != entity && source.func_76346_g() == attacker)
            ((LivingEntity) attacker).func_195064_c(new EffectInstance(ModEffects.OIL_COVERED.get(), 100, 0));
        return damage;
    }

    /**
     * The undo steps mirror onStart, and the cooldown starts here so that it begins when the coat
     * ends.
     */
    private void onEnd(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.removeModifiers(entity);
        this.skinOverlayComponent.hideAll(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }
}
