/*
 * Toggles a 400-tick buff that raises five attributes and shows a translucent white body overlay.
 * Each use calls useEvent, which stops the continuous component if it is running and otherwise
 * starts it. The component calls onStart to apply the modifiers, show the overlay and play a
 * sound, onTick to spawn particles every tenth tick, and onEnd to hide the overlay, remove the
 * modifiers and start the 800-tick cooldown. The modifiers, overlay and components are shared by
 * these three callbacks, so whatever onStart adds, onEnd takes away.
 */
package net.galririx.crazy.abilities.kaze;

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

public class FrictionlessSuit extends Ability {
    /* ====== Ability Meta ====== */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "frictionless_suit",
            ImmutablePair.of("By speeding up their blood flow, the user gains strength, speed and mobility.", null)
    );

    /* ====== Tuning ====== */
    private static final int HOLD_TICKS     = 400; // 20s
    private static final int COOLDOWN_TICKS = 800; // 40s

    /**
     * INSTANCE must stay above the modifier fields, because they pass INSTANCE to their
     * constructors and static fields initialise top to bottom; moved below them, the modifiers
     * would receive null.
     */
    public static final AbilityCore<FrictionlessSuit> INSTANCE = new AbilityCore.Builder<>(
            "Frictionless Suit", AbilityCategory.DEVIL_FRUITS, FrictionlessSuit::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS),
                    ContinuousComponent.getTooltip(HOLD_TICKS),
                    ChangeStatsComponent.getTooltip()
            )
            .build();

    /* ====== Visual Overlay ====== */
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setOverlayPart(AbilityOverlay.OverlayPart.BODY)
            .setColor(new Color(250, 250, 250, 100))
            .build();

    /* ====== Components ====== */
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);

    /**
     * Fixed UUIDs identify each modifier, so onEnd removes the same modifiers onStart applied. All
     * five are additive: move speed +0.35, jump +5, punch damage +2, attack speed +4, step height
     * +1.
     */
    private static final AbilityAttributeModifier MOVE_SPEED = new AbilityAttributeModifier(
            UUID.fromString("5f7b3a1f-9a1f-4c9f-8bb5-2a6b5acb2c11"),
            INSTANCE,
            "Frictionless Move Speed",
            0.35,
            AttributeModifier.Operation.ADDITION
    );

    private static final AbilityAttributeModifier JUMP_HEIGHT = new AbilityAttributeModifier(
            UUID.fromString("a44a9644-369a-4e18-88d9-323727d3d85b"), INSTANCE,
            "Frictionless Jump Modifier", 5, AttributeModifier.Operation.ADDITION
    );

    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("a2337b58-7e6d-4361-a8ca-943feee4f906"), INSTANCE,
            "Frictionless Attack Damage Modifier", 2, AttributeModifier.Operation.ADDITION
    );

    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("c495cf01-f3ff-4933-9805-5bb1ed9d27b0"), INSTANCE,
            "Frictionless Attack Speed Modifier", 4, AttributeModifier.Operation.ADDITION
    );

    private static final AbilityAttributeModifier STEP_HEIGHT = new AbilityAttributeModifier(
            UUID.fromString("eab680cd-a6dc-438a-99d8-46f9eb53a950"), INSTANCE,
            "Frictionless Step Height Modifier", 1, AttributeModifier.Operation.ADDITION
    );

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);

    public FrictionlessSuit(AbilityCore<FrictionlessSuit> core) {
        super(core);
        this.isNew = true;
        this.addComponents(continuousComponent, changeStatsComponent, skinOverlayComponent);

        // Binds each modifier to its attribute; applyModifiers and removeModifiers act on exactly
        // this set.
        changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVE_SPEED);
        changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT.get(), JUMP_HEIGHT);
        changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT.get(), STEP_HEIGHT);
        changeStatsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
        changeStatsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);

        this.addUseEvent(this::useEvent);
    }

    /**
     * A second use while active ends the buff early instead of restarting the 400-tick hold.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (continuousComponent.isContinuous()) continuousComponent.stopContinuity(entity);
        else continuousComponent.startContinuity(entity, HOLD_TICKS);
    }

    /**
     * Modifiers and overlay are applied before the sound, so they take effect even if the sound
     * fails.
     */
    private void onStart(LivingEntity entity, IAbility ability) {
        changeStatsComponent.applyModifiers(entity);
        skinOverlayComponent.showAll(entity);

        // Any Throwable from fetching or playing the sound is swallowed, so a sound failure cannot
        // stop the buff from starting.
        try {
            SoundEvent sfx = ModSounds.SABLES_PESADO_SFX.get();
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 1.0f, 1.2f);
        } catch (Throwable ignored) {}
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        // With the continue time a multiple of 10, particles spawn at the entity's feet position
        // twice a second at 20 ticks per second.
        if (continuousComponent.getContinueTime() % 10 == 0) {
            WyHelper.spawnParticleEffect(ModParticleEffects.GEAR_SECOND.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
    }

    /**
     * Reverses onStart, overlay then modifiers, and only afterwards starts the 800-tick cooldown,
     * so the cooldown counts from the end of the buff.
     */
    private void onEnd(LivingEntity entity, IAbility ability) {
        skinOverlayComponent.hideAll(entity);
        changeStatsComponent.removeModifiers(entity);
        cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }
}
