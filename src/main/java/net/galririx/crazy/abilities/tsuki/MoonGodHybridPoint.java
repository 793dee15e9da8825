/*
 * Defines a morph ability tied to the CrazyMorphs.MOON_GOD_HYBRID morph, with nine additive
 * attribute modifiers. The static initializer builds the modifiers once, each bound to INSTANCE
 * and to a fixed UUID. The constructor then registers all of them on the inherited statsComponent
 * for every new ability instance, and MorphAbility2 owns that component. Each amount is exactly
 * twice the matching full-moon amount in MoonBlessingAbility; armor, for example, is 20 against
 * 10. Because the UUIDs differ from MoonBlessingAbility's, the two sets are separate modifiers on
 * the same attributes.
 */
package net.galririx.crazy.abilities.tsuki;

import java.util.UUID;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class MoonGodHybridPoint extends MorphAbility2 {
    private static final ITextComponent[] DESCRIPTION;
    /**
     * Each modifier below is given this core, so it has to be built before them.
     */
    public static final AbilityCore<MoonGodHybridPoint> INSTANCE;
    private static final AbilityAttributeModifier ARMOR_MODIFIER;
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER;
    private static final AbilityAttributeModifier PUNCH_DAMAGE_MODIFIER;
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER;
    private static final AbilityAttributeModifier SPEED_MODIFIER;
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER;
    private static final AbilityAttributeModifier JUMP_HEIGHT_MODIFIER;
    private static final AbilityAttributeModifier SWIM_SPEED_MODIFIER;
    private static final AbilityAttributeModifier REGEN_RATE_MODIFIER;

    public MoonGodHybridPoint(AbilityCore<MoonGodHybridPoint> core) {
        super(core);
        this.isNew = true;
        // The same nine attributes that MoonBlessingAbility modifies are listed here, each paired
        // with one of the static modifiers.
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, PUNCH_DAMAGE_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_HEIGHT_MODIFIER);
        this.statsComponent.addAttributeModifier(ForgeMod.SWIM_SPEED, SWIM_SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.REGEN_RATE, REGEN_RATE_MODIFIER);
    }

    /**
     * Resolves the registered morph on each call, so MOON_GOD_HYBRID must already be registered
     * when this runs.
     */
    public MorphInfo getTransformation() {
        return CrazyMorphs.MOON_GOD_HYBRID.get();
    }

    static {
        DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "moon_god_hybrid_point", new Pair[]{ImmutablePair.of("Transforms the user into a moon god hybrid, greatly enhancing their body with overwhelming lunar power.", (Object)null)});
        // Unlike the two passive abilities in this package, the builder gets no AbilityType. Its
        // tooltip lists a cooldown built from 10.0F, a continuous component and the stats change.
        INSTANCE = (new AbilityCore.Builder("Moon God Hybrid Point", AbilityCategory.DEVIL_FRUITS, MoonGodHybridPoint::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0F), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip()}).build();
        // This has to stay after INSTANCE is assigned; otherwise the modifiers would receive a
        // null core. The float literals such as 20.0F widen exactly to double.
        ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("52247954-e702-4935-a225-4ebf8ee04531"), INSTANCE, "Moon God Hybrid Armor Modifier", (double)20.0F, AttributeModifier.Operation.ADDITION);
        ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("608f6586-df77-4b44-b515-f2193f2a9f53"), INSTANCE, "Moon God Hybrid Armor Toughness Modifier", (double)4.0F, AttributeModifier.Operation.ADDITION);
        PUNCH_DAMAGE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("7d4106c7-4d4f-4aa7-a648-e98e5a5325fa"), INSTANCE, "Moon God Hybrid Punch Damage Modifier", (double)8.0F, AttributeModifier.Operation.ADDITION);
        KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("8df49525-fac5-4516-95e8-fe8f0da5440b"), INSTANCE, "Moon God Hybrid Knockback Resistance Modifier", (double)20.0F, AttributeModifier.Operation.ADDITION);
        SPEED_MODIFIER = new AbilityAttributeModifier(UUID.fromString("ec26f5e6-48cb-41a7-a1d0-612c79d1978b"), INSTANCE, "Moon God Hybrid Speed Modifier", 0.04, AttributeModifier.Operation.ADDITION);
        FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("2f13db57-0b10-4080-9e35-47b35b14a559"), INSTANCE, "Moon God Hybrid Fall Resistance Modifier", (double)60.0F, AttributeModifier.Operation.ADDITION);
        JUMP_HEIGHT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("39f13496-35c1-4cc3-bf2e-3362f85e14a2"), INSTANCE, "Moon God Hybrid Jump Height Modifier", 2.8, AttributeModifier.Operation.ADDITION);
        SWIM_SPEED_MODIFIER = new AbilityAttributeModifier(UUID.fromString("a3692a92-a20b-4ebe-bf77-ef6df1b2f82c"), INSTANCE, "Moon God Hybrid Swim Speed Modifier", (double)2.0F, AttributeModifier.Operation.ADDITION);
        REGEN_RATE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("a237a9cf-a33d-43ec-bd98-40829e6b73f0"), INSTANCE, "Moon God Hybrid Regen Rate Modifier", (double)2.0F, AttributeModifier.Operation.ADDITION);
    }
}
