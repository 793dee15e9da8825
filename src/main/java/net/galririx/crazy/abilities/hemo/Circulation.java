/*
 * Implements a toggled buff that, while active, adds fixed amounts to five stats, tints the body
 * with a translucent overlay and spawns particles at intervals. Each use flips the continuous
 * component. Starting it runs onStart, which applies the modifiers, shows the overlay and plays a
 * sound; onTick runs while it lasts; onEnd reverses the modifiers and overlay and starts the
 * cooldown. The stats component holds the five modifier-to-attribute pairings set up in the
 * constructor, and the overlay component holds the tint.
 */
package net.galririx.crazy.abilities.hemo;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class Circulation extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "circulation",
            ImmutablePair.of("By speeding up their blood flow, the user gains strength, speed and mobility.", null)
    );

    /**
     * HOLD_TICKS caps a single activation and is passed to startContinuity. COOLDOWN_TICKS is
     * applied only in onEnd. Both also feed the advanced tooltip, so displayed and applied values
     * match.
     */
    private static final int HOLD_TICKS = 600;
    private static final int COOLDOWN_TICKS = 900;


    public static final AbilityCore<Circulation> INSTANCE =
            new AbilityCore.Builder<>(
                    "Circulation",
                    AbilityCategory.DEVIL_FRUITS,
                    Circulation::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(COOLDOWN_TICKS),
                            ContinuousComponent.getTooltip(HOLD_TICKS),
                            ChangeStatsComponent.getTooltip()
                    )
                    .build();

    /**
     * Red 0x88 with low green and blue at alpha 100 of 255, drawn over the body part only, gives a
     * semi-transparent red tint.
     */
    private static final AbilityOverlay OVERLAY =
            new AbilityOverlay.Builder()
                    .setOverlayPart(AbilityOverlay.OverlayPart.BODY)
                    .setColor(new Color(0x88, 0x08, 0x08, 100))
                    .build();

    /**
     * Every modifier below passes INSTANCE, so these fields must stay declared after it: Java runs
     * static initializers in source order and would otherwise hand them a null core. Fixed UUIDs
     * let each modifier be matched again when it is removed. All use ADDITION, so a base value of
     * 0.1 on the attribute MOVE_SPEED is attached to becomes 0.45 while active.
     */
    private static final AbilityAttributeModifier MOVE_SPEED = new AbilityAttributeModifier(
            UUID.fromString("5f7b3a1f-9a1f-4c9f-8bb5-2a6b5acb2c11"),
            INSTANCE,
            "Frictionless Move Speed",
            0.35D,
            AttributeModifier.Operation.ADDITION
    );

    private static final AbilityAttributeModifier JUMP_HEIGHT = new AbilityAttributeModifier(
            UUID.fromString("a44a9644-369a-4e18-88d9-323727d3d85b"),
            INSTANCE,
            "Frictionless Jump Modifier",
            5.0D,
            AttributeModifier.Operation.ADDITION
    );

    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("a2337b58-7e6d-4361-a8ca-943feee4f906"),
            INSTANCE,
            "Frictionless Attack Damage Modifier",
            5D,
            AttributeModifier.Operation.ADDITION
    );

    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("c495cf01-f3ff-4933-9805-5bb1ed9d27b0"),
            INSTANCE,
            "Frictionless Attack Speed Modifier",
            5D,
            AttributeModifier.Operation.ADDITION
    );

    private static final AbilityAttributeModifier STEP_HEIGHT = new AbilityAttributeModifier(
            UUID.fromString("eab680cd-a6dc-438a-99d8-46f9eb53a950"),
            INSTANCE,
            "Frictionless Step Height Modifier",
            2D,
            AttributeModifier.Operation.ADDITION
    );

    /**
     * Created once per ability instance in the constructor and shared by the start, tick and end
     * handlers.
     */
    private final ContinuousComponent continuousComponent;
    private final ChangeStatsComponent changeStatsComponent;
    private final SkinOverlayComponent skinOverlayComponent;

    public Circulation(AbilityCore<Circulation> core) {
        super(core);
        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(this::onStart)
                .addTickEvent(this::onTick)
                .addEndEvent(this::onEnd);
        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);

        this.isNew = true;

        this.addComponents(continuousComponent, changeStatsComponent, skinOverlayComponent);

        // Each pairing is recorded once here, and applyModifiers and removeModifiers later act on
        // this whole set. Adding a stat means adding both a modifier constant and a line here.
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVE_SPEED);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT.get(), JUMP_HEIGHT);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT.get(), STEP_HEIGHT);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);

        this.addUseEvent(this::useEvent);
    }

    /**
     * Acts as a toggle. Using the ability while the effect runs ends it early through
     * stopContinuity; otherwise it starts a new run lasting up to HOLD_TICKS.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (this.continuousComponent.isContinuous())
            this.continuousComponent.stopContinuity(entity);
        else
            this.continuousComponent.startContinuity(entity, HOLD_TICKS);
    }

    /**
     * Modifiers are applied before the overlay is shown. The sound step swallows any throwable, so
     * a sound failure does not escape the start event.
     */
    private void onStart(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.applyModifiers(entity);
        this.skinOverlayComponent.showAll(entity);
        try {
            SoundEvent sfx = ModSounds.SABLES_PESADO_SFX.get();
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 1.0F, 1.2F);
        } catch (Throwable ignored) {}
    }

    /**
     * Uses the continue time modulo 10: at times 10, 20 and 30 a burst spawns, while at 15 nothing
     * does. Each burst is placed using three coordinates read from the entity.
     */
    private void onTick(LivingEntity entity, IAbility ability) {
        // Spawn the particle effect every 10 ticks
        if (this.continuousComponent.getContinueTime() % 10 == 0) {
            WyHelper.spawnParticleEffect(ModParticleEffects.GEAR_SECOND.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
    }

    /**
     * Undoes onStart in reverse order, hiding the overlay and then removing the modifiers. The
     * cooldown starts only here, so it does not begin until the effect has ended.
     */
    private void onEnd(LivingEntity entity, IAbility ability) {
        this.skinOverlayComponent.hideAll(entity);
        this.changeStatsComponent.removeModifiers(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }

}
