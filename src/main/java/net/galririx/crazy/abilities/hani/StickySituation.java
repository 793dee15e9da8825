/*
 * Toggles a timed honey-armor state that raises armor, toughness and punch stats, halves base
 * movement speed, shows a body overlay and lets the wearer climb walls. Each use calls
 * triggerContinuity for a run of up to 500 ticks. onStart applies the modifiers and overlay,
 * onTick steers climbing each tick, and onEnd undoes both and starts a 700-tick cooldown. Climbing
 * needs movement input and a wall, found either by isSolidInFront or by field_70123_F. While both
 * hold, onTick sets velocity directly and sets the func_189654_d flag, and it clears that flag
 * once either condition lapses.
 */
package net.galririx.crazy.abilities.hani;

import java.awt.Color;
import java.util.UUID;

import net.galririx.crazy.init.CrazyResources;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class StickySituation extends Ability {
    /**
     * Length handed to triggerContinuity on each use; COOLDOWN_TIME starts only from onEnd.
     */
    private static final int HOLD_TIME = 500;
    private static final int COOLDOWN_TIME = 700;

    // tuning for wall-climb feel (no key for climbing)
    private static final double CLIMB_SPEED = 0.20D;          // upward speed when pressed into a wall
    private static final double CLIMB_JUMP_BONUS = 0.10D;     // extra upward speed while jumping
    private static final double SLIDE_SPEED = -0.12D;         // slow slide when pressing crouch
    private static final double STICK_FRICTION = 0.60D;       // fraction of horizontal movement kept on a wall
    private static final double WALL_CHECK_DIST = 0.40D;      // how far ahead we probe for walls
    private static final double WALL_STICK_NUDGE = 0.02D;     // small lateral nudge to keep us on the wall

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "sticky_situation", new Pair[]{
            ImmutablePair.of("Harden in honey armor. While active, run against walls to climb them (spider-style). Movement is slower.", null)
    });

    public static final AbilityCore<StickySituation> INSTANCE = new AbilityCore.Builder<StickySituation>(
            "Sticky Situation",
            AbilityCategory.DEVIL_FRUITS,
            StickySituation::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip((float) HOLD_TIME),
                    CooldownComponent.getTooltip((float) COOLDOWN_TIME),
                    ChangeStatsComponent.getTooltip()
            })
            .build();

    /**
     * Each modifier has a fixed UUID, so the modifier removed in onEnd is the one applied in
     * onStart, and a second apply cannot stack a duplicate on the same attribute.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER =
            new AbilityAttributeModifier(UUID.fromString("547a5eaa-a969-4328-9364-a40638876d54"), INSTANCE,
                    "Honey Armor - Armor", 20, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER =
            new AbilityAttributeModifier(UUID.fromString("764f6317-2d9f-4c54-8906-0201f1521212"), INSTANCE,
                    "Honey Armor - Armor Toughness", 15, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ATTACK_MODIFIER =
            new AbilityAttributeModifier(UUID.fromString("f139d3ce-ac49-42d6-bb47-e93a6b89e44b"), INSTANCE,
                    "Honey Armor - Punch Damage", 5, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER =
            new AbilityAttributeModifier(UUID.fromString("7db0de61-b5a2-40d9-ab0e-42d6afb5bece"), INSTANCE,
                    "Honey Armor - Toughness", 10, AttributeModifier.Operation.ADDITION);

    /**
     * MULTIPLY_BASE adds base × amount, so a base speed of 0.1 contributes 0.1 + 0.1 × -0.5 = 0.05
     * while the armor is on.
     */
    private static final AbilityAttributeModifier MOVE_SPEED_MODIFIER =
            new AbilityAttributeModifier(UUID.fromString("a8e64538-5e0e-4b2f-8f1d-6a3c5c8c1f01"), INSTANCE,
                    "Honey Armor - Slow Move", -0.5D, AttributeModifier.Operation.MULTIPLY_BASE);

    /**
     * White tint at alpha 165 of 255, so the honey texture over the body is about 65% opaque.
     */
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setOverlayPart(AbilityOverlay.OverlayPart.BODY)
            .setTexture(CrazyResources.HONEY_ARMOR)
            .setColor(new Color(255, 255, 255, 165))
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    private final SkinOverlayComponent skinOverlayComponent;
    private final ChangeStatsComponent changeStatsComponent;

    public StickySituation(AbilityCore<StickySituation> core) {
        super(core);
        this.isNew = true;

        this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
        // The five modifiers registered here are applied together in onStart and removed together
        // in onEnd.
        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, ATTACK_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVE_SPEED_MODIFIER);

        this.addComponents(this.continuousComponent, this.skinOverlayComponent, this.changeStatsComponent);
        // Every use goes through triggerContinuity with HOLD_TIME; the start and end events above
        // do the actual setup and cleanup.
        this.addUseEvent((e, a) -> this.continuousComponent.triggerContinuity(e, HOLD_TIME));
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.applyModifiers(entity);
        this.skinOverlayComponent.showAll(entity);
        entity.func_189654_d(false); // gravity on
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        // apply the movement guard
        entity.func_195064_c(new EffectInstance((Effect) ModEffects.PHYSICAL_MOVING_GUARD.get(), 2, 3, false, false));
        if (entity.field_70170_p.field_72995_K) return;

        // Either of the two input fields being non-zero counts as input, so standing still against
        // a wall never starts a climb.
        boolean hasMoveInput = Math.abs(entity.field_191988_bg) > 0.0F || Math.abs(entity.field_70702_br) > 0.0F;
        boolean touchingWall = isSolidInFront(entity, WALL_CHECK_DIST) || entity.field_70123_F;

        if (touchingWall && hasMoveInput) {
            entity.func_189654_d(true);
            entity.field_70143_R = 0.0F; // no fall damage from climbing mishaps

            double vy = CLIMB_SPEED;

            if (AbilityHelper.isJumping(entity)) vy += CLIMB_JUMP_BONUS;
            // Sneaking is checked after the jump bonus and replaces it, so sneak plus jump still
            // slides down at -0.12.
            if (entity.func_225608_bj_()) vy = SLIDE_SPEED;                    // go DOWN when shift/sneak is held

            // dampen horizontal movement while stuck to the wall
            double hx = entity.func_213322_ci().field_72450_a * STICK_FRICTION;
            double hz = entity.func_213322_ci().field_72449_c * STICK_FRICTION;

            // nudge towards the facing direction to stay on the wall
            float yawRad = (float) Math.toRadians(entity.field_70177_z);
            // The nudge uses the same facing vector as isSolidInFront, scaled to 0.02, pushing the
            // entity toward the wall it is probing so it keeps contact.
            double nx = hx + (-MathHelper.func_76126_a(yawRad)) * WALL_STICK_NUDGE;
            double nz = hz + (MathHelper.func_76134_b(yawRad)) * WALL_STICK_NUDGE;

            // The velocity is set, not added to, so vertical speed is exactly 0.20, 0.30 or -0.12
            // each tick instead of building up.
            AbilityHelper.setDeltaMovement(entity, nx, vy, nz);
        } else if (entity.func_189652_ae()) {
            entity.func_189654_d(false);
        }
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.removeModifiers(entity);
        this.skinOverlayComponent.hideAll(entity);
        // The flag and field_70143_R are reset here as well because the run can end in the middle
        // of a climb, when onTick last set the flag.
        entity.func_189654_d(false);
        entity.field_70143_R = 0.0F;
        this.cooldownComponent.startCooldown(entity, COOLDOWN_TIME);
    }

    // heights above the feet sampled for a solid wall in front
    private static final double[] WALL_SAMPLE_Y = {0.2D, 0.9D, 1.6D};

    /**
     * Probes a single point dist ahead of the entity along its facing and returns true at the
     * first sampled height whose block is not func_196958_f and whose shape is not func_197766_b.
     * With fz = 1 and pz = 5.7, sz = 6.1 floors to block 6, so only a wall within 0.4 is found.
     */
    private static boolean isSolidInFront(LivingEntity e, double dist) {
        float yawRad = (float) Math.toRadians(e.field_70177_z);
        double fx = -MathHelper.func_76126_a(yawRad);
        double fz = MathHelper.func_76134_b(yawRad);
        double px = e.func_226277_ct_();
        double pz = e.func_226281_cx_();

        for (double oy : WALL_SAMPLE_Y) {
            double sx = px + fx * dist;
            double sz = pz + fz * dist;
            BlockPos pos = new BlockPos(MathHelper.func_76128_c(sx), MathHelper.func_76128_c(e.func_226278_cu_() + oy), MathHelper.func_76128_c(sz));
            BlockState st = e.field_70170_p.func_180495_p(pos);
            if (!st.func_196958_f() && !st.func_196952_d(e.field_70170_p, pos).func_197766_b()) {
                return true;
            }
        }
        return false;
    }
}
