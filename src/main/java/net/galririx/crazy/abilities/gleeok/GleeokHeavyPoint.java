/*
 * Defines the morph ability that turns the user into the GLEEOK_HEAVY morph, the same morph that
 * DragonPiecer requires. The constructor registers a fixed set of flat additive attribute bonuses
 * on the inherited stats component and adds a damage-taken hook and an alternate-mode component.
 * While the morph is active, onDamageTaken cancels fall damage and cuts other hits by a quarter,
 * unless the user is dodging.
 */
package net.galririx.crazy.abilities.gleeok;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class GleeokHeavyPoint extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("samplemod",
            "gleeok_heavy_point", ImmutablePair.of("The user transforms into a mythical dragon-hybrid.", null));
    /**
     * The tooltip shows a 10-tick cooldown line plus the continuous and stat-change lines.
     */
    public static final AbilityCore<GleeokHeavyPoint> INSTANCE =
            new AbilityCore.Builder<>("Gleeok Heavy Point", AbilityCategory.DEVIL_FRUITS, GleeokHeavyPoint::new)
                    .addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(10f), ContinuousComponent.getTooltip(),
                            ChangeStatsComponent.getTooltip()).build();
    /**
     * Every modifier uses ADDITION, so each value is added flat to the base. For a player, speed
     * becomes 0.1 + 0.17 = 0.27, 2.7 times normal walking speed.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE,
                    "Seiryu Heavy Point Speed Modifier", 0.17, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE,
                    "Seiryu Heavy Point Jump Modifier", 8, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE,
                    "Seiryu Heavy Point Strength Modifier", 18, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE,
                    "Seiryu Heavy Point Armor Modifier", 18, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE,
                    "Seiryu Heavy Point Armor Toughness Modifier", 9, AttributeModifier.Operation.ADDITION);
    /**
     * Vanilla knockback resistance is capped at 1.0, so +3 already gives full resistance.
     */
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE,
                    "Seiryu Heavy Point Knockback Resistance Modifier", 3, AttributeModifier.Operation.ADDITION);
    /**
     * This value is negative, so reach shrinks by half a block.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE,
                    "Seiryu Heavy Point Reach Modifier", -0.5, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 75 to max health, so a player's base 20 becomes 95, or 47.5 hearts.
     */
    private static final AbilityAttributeModifier HEALTH_BOOST_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE,
                    "Seiryu Heavy Point Health Modifier", 75, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE,
                    "Seiryu Heavy Point Step Modifier", 1.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER =
            new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE,
                    "Seiryu Heavy Point Toughness Modifier", 9, AttributeModifier.Operation.ADDITION);
    /**
     * Sends incoming attacks through onDamageTaken, whose return value is the adjusted damage.
     */
    private final DamageTakenComponent damageTakenComponent =
            (new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK));
    /**
     * Holds the current Mode and starts at BASE.
     */
    private final AltModeComponent altModeComponent = new AltModeComponent(this, Mode.class, Mode.BASE);

    public GleeokHeavyPoint(AbilityCore<GleeokHeavyPoint> core) {
        super(core);

        // statsComponent is inherited from MorphAbility2 and collects these attribute and modifier
        // pairs.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_THOUGNESS_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
        // The same REACH_MODIFIER goes on both the Forge reach distance and the mod's attack
        // range, cutting each by 0.5.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_BOOST_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);

        // statsComponent and continuousComponent come from the superclass, so only these two are
        // added here.
        super.addComponents(this.damageTakenComponent, this.altModeComponent);
    }

    @Override
    public MorphInfo getTransformation() {
        // Supplies the morph for this ability and reads the registry object on each call.
        return CrazyMorphs.GLEEOK_HEAVY.get();
    }

    /**
     * Example: while the morph is active, a 20-damage hit becomes 15 and a fall becomes 0; while
     * it is inactive, 20 stays 20. The dodge check runs first, so a dodging user gets no reduction
     * even while transformed. The fall check compares by identity against the shared vanilla fall
     * source.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (AbilityHelper.isDodging(entity)) return damage;
        if (this.continuousComponent.isContinuous())
            return damageSource == DamageSource.field_76379_h ? 0.0F : damage * 0.75F;
        return damage;
    }

    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
    }

    /**
     * These values are for altModeComponent, which starts at BASE.
     */
    public enum Mode {
        BASE, ALTERNATIVE
    }
}
