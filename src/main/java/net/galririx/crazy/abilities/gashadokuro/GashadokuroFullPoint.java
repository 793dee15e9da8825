/*
 * Makes a charge-then-hold transformation ability: the first use starts a 30-tick charge, and a
 * full charge starts a continuous phase that morphs the entity and applies nine stat modifiers
 * until the next use. Use events, component callbacks and the FX helpers all run only when
 * entity.field_70170_p.field_72995_K is false. During the charge one dome entity, kept in
 * chargeDome, follows the user and grows with the charge percentage while short random arcs spawn
 * around it. Ending the charge always removes the dome, and ending the continuous phase undoes the
 * morph and stats and starts the cooldown.
 */
package net.galririx.crazy.abilities.gashadokuro;

import java.awt.Color;
import java.util.function.Predicate;

import net.galririx.crazy.init.CrazyMorphs;
import net.galririx.crazy.init.CrazySounds;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.packets.server.ability.SRecalculateEyeHeightPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class GashadokuroFullPoint extends Ability {

    /**
     * Registered under the "exampleaddon" id with no second description argument.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("exampleaddon", "gashadokuro_full_point", ImmutablePair.of("Transforms the user into a half-leopard hybrid, which focuses on speed and strength.", null));

    /**
     * The tooltip values are fixed here and are not read from CHARGE_TICKS or COOLDOWN_TICKS.
     */
    public static final AbilityCore<GashadokuroFullPoint> INSTANCE = new AbilityCore.Builder<GashadokuroFullPoint>("Gashadokuro Full Point", AbilityCategory.DEVIL_FRUITS, GashadokuroFullPoint::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(10F),
                    ChargeComponent.getTooltip(30F),
                    ContinuousComponent.getTooltip(),
                    ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Passed to startCharging as a float duration. COOLDOWN_TICKS is passed the same way to
     * startCooldown when the continuous phase ends.
     */
    private static final int CHARGE_TICKS = 30;
    private static final int COOLDOWN_TICKS = 5;

    /**
     * Starting colours of the dome. updateChargeDome replaces them with new Color objects that
     * keep the same RGB but have higher alpha.
     */
    private static final Color GOLD_CORE = new Color(255, 195, 40, 140);
    private static final Color WHITE_OUTLINE = new Color(255, 255, 255, 220);

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onContinuityStart)
            .addEndEvent(this::onContinuityEnd);

    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * Shared by spawnChargeDome, updateChargeDome and cleanupChargeFX. It is null before a charge,
     * after cleanup, or when spawning threw.
     */
    private LightningDischargeEntity chargeDome;
    /**
     * Reset to zero at each charge start and counted up once per charge tick, so the arc spacing
     * in onChargeTick restarts with every charge.
     */
    private int chargeTickCounter = 0;

    /**
     * MULTIPLY_BASE adds base times 1.2, so a base speed of 0.1 becomes 0.1 + 0.12 = 0.22. The
     * other modifiers add flat amounts.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Gashadokuro Speed", 1.2D, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Gashadokuro Armor", 50D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Gashadokuro Strength", 25D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Gashadokuro Attack Speed", 1.5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Gashadokuro Jump", 5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Gashadokuro Reach", 20D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Gashadokuro Toughness", 17D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Gashadokuro Fall Resist", 50D, AttributeModifier.Operation.ADDITION);

    public GashadokuroFullPoint(AbilityCore<GashadokuroFullPoint> core) {
        super(core);
        this.isNew = true;

        // Every modifier is gated on the morph state, so the stat set follows the morph rather
        // than the charge or use state.
        Predicate<LivingEntity> isActive = entity -> this.morphComponent.isMorphed();
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
        this.changeStatsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isActive);
        // The same REACH_MODIFIER instance is added to both reach and attack range, so both gain
        // 20.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isActive);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);

        this.addComponents(
                this.chargeComponent,
                this.continuousComponent,
                this.changeStatsComponent,
                this.morphComponent,
                this.animationComponent
        );

        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Works as a toggle in priority order: an active continuous phase is stopped first, then a
     * running charge is stopped, and only when neither holds and no cooldown is reported does a
     * new charge start.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        if (this.chargeComponent.isCharging()) {
            this.chargeComponent.stopCharging(entity);
            return;
        }

        // eșuează tăcut la ready check
        try { if (this.cooldownComponent.isOnCooldown()) return; } catch (Throwable ignored) {}

        this.chargeComponent.startCharging(entity, (float) CHARGE_TICKS);
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        this.chargeTickCounter = 0;
        // The animation started here is stopped in onChargeEnd, whether or not the charge was
        // full.
        this.animationComponent.start(entity, ModAnimations.RYU_NO_IBUKI);

        spawnChargeDome(entity);
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), CrazySounds.TRANSFORM_SFX.get(), SoundCategory.PLAYERS, 6F, 1F);
    }

    /**
     * The movement-blocking effect lasts 5 ticks and is reapplied every tick, so it only lapses
     * about 5 ticks after the charge ends. Its last two flags are false, which hides ambient and
     * particle display.
     */
    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        this.chargeTickCounter++;

        // Blochează mișcarea în timpul charge
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));

        float pct;
        // A failure to read the percentage falls back to 0.5 here, so the dome keeps its mid-size
        // look.
        try { pct = this.chargeComponent.getChargePercentage(); } catch (Throwable t) { pct = 0.5F; }

        updateChargeDome(entity, pct);

        // spawnează ocazional micro-arce de coroană pentru „stacking FX”
        if (this.chargeTickCounter % 3 == 0) spawnCrackArc(entity, pct);
        if (pct > 0.75F && this.chargeTickCounter % 2 == 0) spawnCrackArc(entity, pct);
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        // Cleanup runs before the threshold check, so the dome is removed even when an early stop
        // leaves the morph unstarted.
        cleanupChargeFX();
        this.animationComponent.stop(entity);

        float pct;
        // Unlike onChargeTick, the fallback here is 1, so a failed read still passes the threshold
        // and starts the continuous phase.
        try { pct = this.chargeComponent.getChargePercentage(); } catch (Throwable t) { pct = 1F; }
        // A charge stopped early by onUseEvent returns a lower percentage and ends here with no
        // morph and no cooldown.
        if (pct < 0.99F) return; // cere încărcare completă

        // activează morph + buffs permanent până e reapăsată
        this.continuousComponent.startContinuity(entity, -1F);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        // The morph starts before applyModifiers, so the isActive predicate from the constructor
        // sees a morphed entity when the stats are applied.
        this.morphComponent.startMorph(entity, this.getTransformation());
        this.changeStatsComponent.applyModifiers(entity);

        // refresh dimensiuni + sync client
        try {
            // Posts a size event built from the entity's current values, calls func_213323_x_, and
            // sends an eye-height packet for func_145782_y to trackers and the entity. A failure
            // anywhere in this block is swallowed and leaves the morph and stats in place.
            MinecraftForge.EVENT_BUS.post(new EntityEvent.Size(
                    entity,
                    entity.func_213283_Z(),
                    entity.func_213305_a(entity.func_213283_Z()),
                    entity.func_213302_cg()
            ));
            entity.func_213323_x_();
            WyNetwork.sendToAllTrackingAndSelf(
                    new SRecalculateEyeHeightPacket(entity.func_145782_y()),
                    entity
            );
        } catch (Throwable ignored) {}
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        // Reverses onContinuityStart in the same order, morph first and then stats. After that the
        // cooldown begins, and onUseEvent checks it before the next charge.
        this.morphComponent.stopMorph(entity);
        this.changeStatsComponent.removeModifiers(entity);
        this.cooldownComponent.startCooldown(entity, (float) COOLDOWN_TICKS);
    }

    public MorphInfo getTransformation() {
        return CrazyMorphs.SKELETON.get();
    }

    // ===================== FX helpers (charge & crack) =====================

    private void spawnChargeDome(LivingEntity entity) {
        // The dome sits 1.30 blocks above the entity and uses the entity's field_70177_z and
        // field_70125_A. Its 70 alive ticks exceed the 30-tick charge, which is why
        // cleanupChargeFX removes it explicitly.
        try {
            LightningDischargeEntity dome = new LightningDischargeEntity(entity,
                    entity.func_226277_ct_(),
                    entity.func_226278_cu_() + 1.30D,
                    entity.func_226281_cx_(),
                    entity.field_70177_z,
                    entity.field_70125_A
            );
            dome.setAliveTicks(70);
            dome.setSize(1.25F);
            dome.setLightningLength(8.0F);
            dome.setColor(GOLD_CORE);
            dome.setOutlineColor(WHITE_OUTLINE);
            dome.setRenderTransparent();
            dome.setUpdateRate(1);
            dome.setDetails(18);
            dome.setDensity(26);
            dome.setSkipSegments(1);
            entity.field_70170_p.func_217376_c(dome);
            this.chargeDome = dome;
        } catch (Throwable ignored) {
            // A failed spawn leaves chargeDome null, and updateChargeDome then skips every tick of
            // this charge.
            this.chargeDome = null;
        }
    }

    private void updateChargeDome(LivingEntity entity, float pct) {
        // The dome is skipped once func_70089_S reports false, for example after it outlives its
        // own ticks.
        if (this.chargeDome == null || !this.chargeDome.func_70089_S()) return;
        try {
            // Moving the dome to the entity on every tick keeps it centred while the entity turns
            // or moves.
            this.chargeDome.func_70012_b(
                    entity.func_226277_ct_(),
                    entity.func_226278_cu_() + 1.30D,
                    entity.func_226281_cx_(),
                    entity.field_70177_z,
                    entity.field_70125_A
            );

            // Each value grows linearly with pct. At pct 0.5: size 1.25 + 3.75 = 5.0, length 8 +
            // 14 = 22, density 22 + 13 = 35, details 14 + 5 = 19. The integer casts truncate, so
            // at pct 0.3 density is 22 + (int)7.8 = 29.
            float size = 1.25F + pct * 7.5F;
            float length = 8.0F + pct * 28.0F;
            int density = 22 + (int)(pct * 26);
            int details = 14 + (int)(pct * 10);

            this.chargeDome.setSize(size);
            this.chargeDome.setLightningLength(length);
            this.chargeDome.setDensity(density);
            this.chargeDome.setDetails(details);

            // At pct 0.5 the alphas are 165 and 210, and at pct 1 they are 210 and 240. Math.min
            // caps them at 255, which only comes into play for pct above 1.5 for the core.
            int alphaCore = 120 + (int)(pct * 90);
            int alphaOutline = 180 + (int)(pct * 60);
            this.chargeDome.setColor(new Color(255, 195, 40, Math.min(255, alphaCore)));
            this.chargeDome.setOutlineColor(new Color(255, 255, 255, Math.min(255, alphaOutline)));
        } catch (Throwable ignored) {}
    }

    private void spawnCrackArc(LivingEntity entity, float pct) {
        try {
            // The arc lands on a random horizontal ring whose radius runs from 1.5 up to 5.5 +
            // 4·pct, so it is below 9.5 at pct 1. The angle covers a full circle, and the height
            // is 0.25 to 2.5 above the entity.
            double radius = 1.5D + entity.func_70681_au().nextDouble() * (4.0D + pct * 4.0D);
            double angle  = entity.func_70681_au().nextDouble() * Math.PI * 2.0D;
            double ox = Math.cos(angle) * radius;
            double oz = Math.sin(angle) * radius;
            double oy = 0.25D + entity.func_70681_au().nextDouble() * 2.25D;

            LightningDischargeEntity arc = new LightningDischargeEntity(entity,
                    entity.func_226277_ct_() + ox,
                    entity.func_226278_cu_() + oy,
                    entity.func_226281_cx_() + oz,
                    entity.field_70177_z, entity.field_70125_A);

            // nextInt(7) gives 0 to 6, so an arc lives 6 to 12 ticks. Details range over 12 to 17,
            // density over 14 to 23, and size and length ranges widen with pct.
            arc.setAliveTicks(6 + entity.func_70681_au().nextInt(7));
            float size = 0.85F + entity.func_70681_au().nextFloat() * (1.6F + pct * 1.6F);
            float length = 4.0F + entity.func_70681_au().nextFloat() * (8.0F + pct * 12.0F);
            arc.setSize(size);
            arc.setLightningLength(length);
            arc.setColor(new Color(255, 195, 40, 150));
            arc.setOutlineColor(new Color(255, 255, 255, 220));
            arc.setRenderTransparent();
            arc.setUpdateRate(1);
            arc.setDetails(12 + entity.func_70681_au().nextInt(6));
            arc.setDensity(14 + entity.func_70681_au().nextInt(10));
            arc.setSkipSegments(1);

            // Arcs are not stored anywhere, so they expire on their own alive ticks and
            // cleanupChargeFX does not touch them.
            entity.field_70170_p.func_217376_c(arc);
        } catch (Throwable ignored) {}
    }

    /**
     * The reference is cleared on both paths, including when func_70106_y throws, so a later
     * charge never updates a stale dome.
     */
    private void cleanupChargeFX() {
        try {
            if (this.chargeDome != null) {
                this.chargeDome.func_70106_y();
                this.chargeDome = null;
            }
        } catch (Throwable ignored) {
            this.chargeDome = null;
        }
    }
}
