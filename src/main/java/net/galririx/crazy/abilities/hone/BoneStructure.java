/*
 * Toggles a timed defensive state built from three components: a ContinuousComponent drives start
 * and end, a ChangeStatsComponent holds two additive attribute modifiers, and a
 * SkinOverlayComponent draws the body texture. useEvent only flips the continuity. onStart and
 * onEnd do all the work, applying or removing the stats and the overlay together and mirroring the
 * persistent flag, so the three stay in step. Because the flag lives in the entity's persistent
 * data, RibCage reads it apart from this ability object. The cooldown is set only in onEnd, so it
 * runs after the state ends, not after activation.
 */
package net.galririx.crazy.abilities.hone;

import java.util.UUID;

import net.galririx.crazy.init.CrazyResources;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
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
 * Toggle: the user's bones push out over the body as armour. While active the body shows the bone
 * texture, armour and toughness rise, and the persistent flag RibCage.NBT_BONE_ACTIVE is set, which
 * Rib Cage requires. The cooldown starts when it ends.
 */
public class BoneStructure extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "bone_structure",
            new Pair[] {
                    ImmutablePair.of("Covers the user's body with their own bones, greatly raising their defense.", null)
            });

    private static final float COOLDOWN_TICKS = 200F;
    /**
     * Caps one activation at 1200 ticks; the same value goes to startContinuity and to the
     * tooltip.
     */
    private static final float HOLD_TICKS = 1200F;

    /**
     * Must stay above the two modifiers, which take INSTANCE in their constructors; static fields
     * initialize in order, so moving it below would hand them null.
     */
    public static final AbilityCore<BoneStructure> INSTANCE = new AbilityCore.Builder<BoneStructure>("Bone Structure",
            AbilityCategory.DEVIL_FRUITS, BoneStructure::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS),
                    ContinuousComponent.getTooltip(HOLD_TICKS),
                    ChangeStatsComponent.getTooltip())
            .build();

    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setOverlayPart(AbilityOverlay.OverlayPart.BODY)
            .setTexture(CrazyResources.BONE_STRUCTURE)
            .build();

    /**
     * A fixed UUID gives the modifier the same identity on every apply and remove; it adds 10 to
     * the attribute it is bound to in the constructor.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("3e1f6b52-8d7a-4c0e-9b1a-6f2d4c8e5a17"), INSTANCE,
            "Bone Structure Armor Modifier", 10D, AttributeModifier.Operation.ADDITION);
    /**
     * Uses its own UUID, apart from ARMOR_MODIFIER, so both can sit on the entity at once; it adds
     * 6.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("9b4c2d1e-5f6a-4b7c-8d9e-0a1b2c3d4e5f"), INSTANCE,
            "Bone Structure Toughness Modifier", 6D, AttributeModifier.Operation.ADDITION);

    /**
     * The true argument and both events are set in the field initializer, which runs before the
     * constructor body registers the component.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addEndEvent(this::onEnd);
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);

    public BoneStructure(AbilityCore<BoneStructure> core)
    {
        super(core);
        this.isNew = true;

        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, TOUGHNESS_MODIFIER);

        this.addComponents(this.continuousComponent, this.changeStatsComponent, this.skinOverlayComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // One use starts the hold for up to 1200 ticks and the next use ends it early; onEnd is
        // the component's end event.
        if (this.continuousComponent.isContinuous())
            this.continuousComponent.stopContinuity(entity);
        else
            this.continuousComponent.startContinuity(entity, HOLD_TICKS);
    }

    private void onStart(LivingEntity entity, IAbility ability)
    {
        // The flag is written before the stats, so RibCage sees it as soon as the form starts.
        entity.getPersistentData().func_74757_a(RibCage.NBT_BONE_ACTIVE, true);
        this.changeStatsComponent.applyModifiers(entity);
        this.skinOverlayComponent.showAll(entity);
    }

    private void onEnd(LivingEntity entity, IAbility ability)
    {
        // Cleared here because persistent data outlives the ability's own state; left true, it
        // would tell RibCage the bones are still out.
        entity.getPersistentData().func_74757_a(RibCage.NBT_BONE_ACTIVE, false);
        this.changeStatsComponent.removeModifiers(entity);
        this.skinOverlayComponent.hideAll(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TICKS);
    }
}
