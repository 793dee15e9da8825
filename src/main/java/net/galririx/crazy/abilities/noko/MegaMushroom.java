/*
 * A morph ability that transforms its user using the MEGA morph and registers a fixed set of
 * attribute modifiers with the inherited stats component. All modifiers are added in the
 * constructor, and the inherited continuous component, held for 400 ticks, calls onEnd when the
 * transformation stops. On end, the user gets 60 ticks of dizziness and nausea on the server, and
 * the 60-second cooldown starts, so the cooldown only begins after the morph ends.
 * getTransformation supplies the morph that the superclass applies.
 */
package net.galririx.crazy.abilities.noko;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

public class MegaMushroom extends MorphAbility2 {

    private static final ITextComponent DESCRIPTION[] = AbilityHelper.registerDescriptionText("crimszsaddon", "mega_mushroom",
            ImmutablePair.of("Become a colossal giant (about 2× bigger feel).", null)
    );

    /**
     * INSTANCE reads COOLDOWN_TICKS and HOLD_TIME_TICKS even though they are declared below it.
     * This works because they are constant expressions inlined at compile time. The modifiers
     * below pass INSTANCE, so they must stay declared after it, or they would see null during
     * static initialisation.
     */
    public static final AbilityCore<MegaMushroom> INSTANCE = new AbilityCore.Builder<>(
            "Mega Mushroom", AbilityCategory.DEVIL_FRUITS, MegaMushroom::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(MegaMushroom.COOLDOWN_TICKS),
                    ContinuousComponent.getTooltip(MegaMushroom.HOLD_TIME_TICKS),
                    ChangeStatsComponent.getTooltip()
            ).build();

    private static final int HOLD_TIME_TICKS     = 20 * 20;  // 20s
    private static final int COOLDOWN_TICKS      = 60 * 20;  // 60s cooldown

    /**
     * MULTIPLY_BASE adds base × 1.70 to the attribute, so with no other modifiers speed becomes
     * 2.7 times base. For example, 0.1 becomes 0.27.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Mega Mega Speed Modifier",
            1.70, AttributeModifier.Operation.MULTIPLY_BASE);

    /**
     * This and the remaining modifiers use ADDITION, which adds the amount flat onto the
     * attribute's value.
     */
    private static final AbilityAttributeModifier JUMP_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Mega Mega Jump Modifier",
            6.0, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Mega Mega Armor Modifier",
            10.0, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Mega Mega Strength Modifier",
            15.0, AttributeModifier.Operation.ADDITION);

    /**
     * Shared by two attributes in the constructor, the reach distance and the attack range, so
     * each is raised by 30.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Mega Mega Reach Modifier",
            30.0, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier STEP_HEIGHT = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Mega Mega Step Height Modifier",
            10.0, AttributeModifier.Operation.ADDITION);

    /**
     * The vanilla knockback resistance attribute is clamped to at most 1.0, so any amount at or
     * above 1 already gives full resistance.
     */
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE = new AbilityAttributeModifier(
            AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Mega Mega Knockback Resistance Modifier",
            6.00, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Mega Mega Fall Resistance Modifier",
            40.0, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Mega Mega Toughness Modifier",
            10.0, AttributeModifier.Operation.ADDITION);

    public MegaMushroom(AbilityCore<MegaMushroom> core) {
        super(core);
        this.isNew = true;

        // Morph attribute modifiers
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        // Each call pairs one attribute with one modifier. Each modifier's UUID keeps it apart
        // from other modifiers on the same attribute.
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE.get(), REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);

        // Continuous component for effects
        this.continuousComponent
                .addStartEvent((user, ability) -> onStart(user, ability))
                .addEndEvent((user, ability) -> onEnd(user, ability));
    }

    /**
     * 400 ticks (20 s), the same constant that the tooltip reports.
     */
    @Override
    public float getContinuityHoldTime() {
        return HOLD_TIME_TICKS;
    }

    private void onStart(LivingEntity entity, IAbility ability) {
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        // 3s
        final int DURATION = 3 * 20;

        // Effects are added only on the server side, but the cooldown below is started on
        // whichever side calls onEnd.
        if (!entity.field_70170_p.field_72995_K) {
            Effect dizzy = ModEffects.DIZZY.get();
            // The arguments after the amplifier are: not ambient, particles shown, icon shown. 60
            // ticks is 3 s.
            entity.func_195064_c(new EffectInstance(dizzy, DURATION, 0, false, true, true));
            entity.func_195064_c(new EffectInstance(Effects.field_76431_k, DURATION, 0, false, true, true));
        }

        // The cooldown begins only once the morph ends, so a full cycle is up to 20 s transformed
        // plus 60 s of waiting.
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }

    @Override
    public MorphInfo getTransformation() {
        // Returns the registered morph when it is present. Any throwable raised while checking is
        // swallowed and control falls through, ending in a final get with no presence check.
        try {
            if (ModMorphs.MEGA != null && ModMorphs.MEGA.isPresent()) {
                return ModMorphs.MEGA.get();
            }
        } catch (Throwable ignored) {}
        try {
            if (ModMorphs.MEGA != null && ModMorphs.MEGA.isPresent()) {
                return ModMorphs.MEGA.get();
            }
        } catch (Throwable ignored) {}
        return ModMorphs.MEGA.get();
    }
}
