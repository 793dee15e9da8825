/*
 * Runs a toggled Super Saiyan transformation that multiplies many of the user's attributes while
 * draining Saiyan energy every tick. onUse checks the Saiyan Genes, the point thresholds, any
 * Kaioken conflict and the energy level, then starts the continuous component, which drives
 * onStart, onTick and onEnd in turn. onStart records the user in a shared static set, adds the
 * attribute modifiers and starts the morph. onTick drains energy and reapplies the modifiers every
 * 20 ticks, and onEnd undoes all of it. The fields activeTicks and ranOutOfEnergy carry state from
 * the ticks into onEnd, where a burnout sets a cooldown as long as the transformation lasted.
 */
package net.galririx.crazy.abilities.saiyan;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Set;
import java.util.UUID;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class SuperSaiyan extends Ability {

    /**
     * Localized description registered under the crazyfruits namespace with the key super_saiyan;
     * the Pair array holds one text line whose second element is null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
        "crazyfruits",
        "super_saiyan",
        new Pair[] {
            ImmutablePair.of("The user transforms into a Super Saiyan, doubling the power gained from Saiyan Genes while burning Saiyan Energy.", null)
        }
    );

    /**
     * Registration entry for the ability. The unlock check defers to canUnlock, so the ability
     * becomes available only once the genes report 250,000 points. The advanced tooltip lines are
     * fixed text and never read the entity or the ability passed to them.
     */
    public static final AbilityCore<SuperSaiyan> INSTANCE = new AbilityCore.Builder<>(
        "Super Saiyan",
        AbilityCategory.DEVIL_FRUITS,
        SuperSaiyan::new
    )
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
            AbilityDescriptionLine.NEW_LINE,
            CooldownComponent.getTooltip(20.0F),
            (entity, ability) -> new StringTextComponent("Unlocks at 250,000 Saiyan Points."),
            (entity, ability) -> new StringTextComponent("Cannot stack with Kaioken until 300,000 Saiyan Points."),
            (entity, ability) -> new StringTextComponent("Doubles the power of Saiyan Genes while active.")
        })
        .setUnlockCheck(SuperSaiyan::canUnlock)
        .build();

    /**
     * Point thresholds shared by onUse, onTick and canUnlock. The tooltip and message strings
     * repeat these numbers as literal text, so changing a value here does not update them.
     */
    public static final float SUPER_SAIYAN_UNLOCK_POINTS = 250000.0F;
    public static final float KAIOKEN_STACK_UNLOCK_POINTS = 300000.0F;

    /**
     * Upper bound passed to startContinuity. At the 20 ticks per second that the cooldown message
     * assumes, 72000 ticks is one hour, though energy drain normally ends the transformation far
     * sooner.
     */
    private static final int MAX_DURATION_TICKS = 72000;
    /**
     * Energy gate checked only in onUse. With a drain of 25 per tick, a user starting at exactly
     * 250 lasts about ten ticks if each consume call removes the full amount, so the
     * transformation can burn out almost at once.
     */
    private static final float MIN_ENERGY_TO_ACTIVATE = 250.0F;
    private static final float ENERGY_DRAIN_PER_TICK = 25.0F;
    /**
     * Static set shared by every instance and read through isSuperSaiyanActive. It is a concurrent
     * key set, so reads from other threads can run alongside the add in onStart and the remove in
     * onEnd.
     */
    private static final Set<UUID> ACTIVE_SUPER_SAIYANS = ConcurrentHashMap.newKeySet();

    /**
     * Fixed modifier ids, one per attribute. applyMultiplier and removeModifier look modifiers up
     * by these ids, so each must stay distinct and unchanged, or onEnd will not find what onStart
     * added.
     */
    private static final UUID MAX_HEALTH_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5101");
    private static final UUID FOLLOW_RANGE_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5102");
    private static final UUID KNOCKBACK_RESISTANCE_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5103");
    private static final UUID MOVEMENT_SPEED_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5104");
    private static final UUID FLYING_SPEED_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5105");
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5106");
    private static final UUID ATTACK_KNOCKBACK_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5107");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5108");
    private static final UUID ARMOR_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5109");
    private static final UUID ARMOR_TOUGHNESS_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5110");
    private static final UUID LUCK_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5111");
    private static final UUID REACH_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5112");
    private static final UUID FALL_RESISTANCE_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5113");
    private static final UUID JUMP_HEIGHT_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5114");
    private static final UUID REGEN_RATE_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5115");
    private static final UUID STEP_HEIGHT_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5116");
    private static final UUID DAMAGE_REDUCTION_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5117");
    private static final UUID ATTACK_RANGE_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5118");
    private static final UUID PUNCH_DAMAGE_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5119");
    private static final UUID TIME_PROGRESSION_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5120");
    private static final UUID FLOATING_TIME_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5121");
    private static final UUID TOUGHNESS_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5122");
    private static final UUID GCD_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5123");
    private static final UUID MINING_SPEED_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5124");
    private static final UUID FAUX_PROTECTION_UUID = UUID.fromString("6d1d9860-3373-4ff4-8a42-60a4bb0d5125");

    private final MorphComponent morphComponent;
    private final ContinuousComponent continuousComponent;

    /**
     * Ticks counted since onStart. The count sets the 20-tick reapply cadence and, on burnout, the
     * cooldown length.
     */
    private int activeTicks = 0;
    /**
     * Set only when the transformation ends for lack of energy or genes. onEnd reads it to choose
     * between a cooldown and a plain deactivation message, then clears it.
     */
    private boolean ranOutOfEnergy = false;

    public SuperSaiyan(AbilityCore<SuperSaiyan> core) {
        super(core);
        this.morphComponent = new MorphComponent(this);
        this.continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);
        this.isNew = true;

        // Both components are registered so the ability drives them. Activation starts from the
        // use event, because onUse is the only place startContinuity is called.
        this.addComponents(new AbilityComponent[] {this.morphComponent, this.continuousComponent});
        this.addUseEvent(this::onUse);
    }

    /**
     * Acts as a toggle. A second use while running stops the transformation with ranOutOfEnergy
     * cleared, so a voluntary stop never costs a cooldown. Otherwise the checks run in order, and
     * the first one that fails sends its message and returns without starting anything.
     */
    private void onUse(LivingEntity user, IAbility ability) {
        if (this.continuousComponent.isContinuous()) {
            this.ranOutOfEnergy = false;
            this.continuousComponent.stopContinuity(user);
            return;
        }

        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        if (genes == null) {
            this.message(user, "Super Saiyan requires Saiyan Genes.");
            return;
        }

        if (!genes.hasSaiyanPoints(SUPER_SAIYAN_UNLOCK_POINTS)) {
            this.message(user, "Super Saiyan unlocks at 250,000 Saiyan Points.");
            return;
        }

        // Kaioken may already be running only if the user has 300,000 points. Between 250,000 and
        // 300,000 points, the two cannot be combined.
        if (Kaioken.isKaiokenActive(user) && !genes.hasSaiyanPoints(KAIOKEN_STACK_UNLOCK_POINTS)) {
            this.message(user, "You cannot combine Kaioken with Super Saiyan until 300,000 Saiyan Points.");
            return;
        }

        if (genes.getSaiyanEnergy() < MIN_ENERGY_TO_ACTIVATE) {
            this.message(user, "Not enough Saiyan Energy.");
            return;
        }

        this.ranOutOfEnergy = false;
        this.activeTicks = 0;
        // The counters are reset here and again in onStart, so they begin at zero whichever path
        // starts continuity.
        this.continuousComponent.startContinuity(user, MAX_DURATION_TICKS);
    }

    private void onStart(LivingEntity user, IAbility ability) {
        this.activeTicks = 0;
        this.ranOutOfEnergy = false;

        ACTIVE_SUPER_SAIYANS.add(user.func_110124_au());
        this.applySuperSaiyanModifiers(user);

        // A failure to start the morph is swallowed, so the attribute boost applied just before it
        // stays in effect.
        try {
            this.morphComponent.startMorph(user, CrazyMorphs.SUPER_SAIYAN.get());
        } catch (Throwable ignored) {
        }

        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 1.6F, 1.4F);
        this.message(user, "Super Saiyan activated.");
    }

    private void onTick(LivingEntity user, IAbility ability) {
        // The count, drain and reapply steps run only when field_72995_K is false, which is the
        // same condition message checks before sending text.
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        // The counter is incremented before any stop check, so the tick that ends the
        // transformation is included in the cooldown computed in onEnd.
        this.activeTicks++;

        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        // Losing the genes mid-transformation counts as a burnout, so onEnd applies a cooldown.
        if (genes == null) {
            this.ranOutOfEnergy = true;
            this.continuousComponent.stopContinuity(user);
            return;
        }

        // Kaioken started after Super Saiyan is rechecked every tick. Ending for this reason
        // leaves ranOutOfEnergy false, so no cooldown follows.
        if (Kaioken.isKaiokenActive(user) && !genes.hasSaiyanPoints(KAIOKEN_STACK_UNLOCK_POINTS)) {
            this.ranOutOfEnergy = false;
            this.continuousComponent.stopContinuity(user);
            this.message(user, "Super Saiyan ended because Kaioken cannot stack yet.");
            return;
        }

        // The transformation stops when the consume call reports failure or when the remaining
        // energy has reached zero, so the tick that empties the pool also ends it.
        boolean hadEnergy = genes.consumeSaiyanEnergy(user, ENERGY_DRAIN_PER_TICK);
        if (!hadEnergy || genes.getSaiyanEnergy() <= 0.0F) {
            this.ranOutOfEnergy = true;
            this.continuousComponent.stopContinuity(user);
            return;
        }

        // Modifiers are reapplied on ticks 20, 40, 60 and so on. applyMultiplier removes the old
        // modifier first, so each pass replaces the modifiers rather than stacking them.
        if (this.activeTicks % 20 == 0) {
            this.applySuperSaiyanModifiers(user);
        }
    }

    private void onEnd(LivingEntity user, IAbility ability) {
        ACTIVE_SUPER_SAIYANS.remove(user.func_110124_au());
        this.removeSuperSaiyanModifiers(user);

        try {
            this.morphComponent.stopMorph(user);
        } catch (Throwable ignored) {
        }

        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_206940_M, SoundCategory.PLAYERS, 1.2F, 0.7F);

        // The cooldown equals the time spent transformed, with a floor of 20 ticks. Burning out on
        // tick 400 gives 400 ticks, shown as 20s. Burning out on tick 5 gives 20 ticks, shown as
        // 1s. The division truncates, so 30 ticks also shows as 1s.
        if (this.ranOutOfEnergy) {
            int cooldown = Math.max(20, this.activeTicks);
            this.cooldownComponent.startCooldown(user, cooldown);
            this.message(user, "Super Saiyan burned out. Cooldown: " + (cooldown / 20) + "s.");
        } else {
            this.message(user, "Super Saiyan deactivated.");
        }

        // Cleared after use so the same instance starts clean on its next activation.
        this.activeTicks = 0;
        this.ranOutOfEnergy = false;

        // This runs after the modifiers are removed, so the comparison sees un-multiplied
        // attribute values. When the func_110143_aJ value is above the func_110138_aP value,
        // func_70606_j lowers it to match.
        if (user.func_110143_aJ() > user.func_110138_aP()) {
            user.func_70606_j(user.func_110138_aP());
        }
    }

    /**
     * Returns false for null. Otherwise it reports membership in the shared set, which holds the
     * entity's UUID from onStart until onEnd.
     */
    public static boolean isSuperSaiyanActive(LivingEntity entity) {
        return entity != null && ACTIVE_SUPER_SAIYANS.contains(entity.func_110124_au());
    }

    /**
     * MULTIPLY_TOTAL multiplies the final value by 1 plus the amount, so an attribute at 20
     * becomes 40. Other MULTIPLY_TOTAL modifiers on the same attribute multiply in turn, so the
     * effects compound. The same factor applies to every attribute listed, including GCD and
     * damage reduction.
     */
    private void applySuperSaiyanModifiers(LivingEntity user) {
        // MULTIPLY_TOTAL with 1.0 doubles each attribute
        double amount = 1.0D;

        this.applyMultiplier(user, Attributes.field_233818_a_, MAX_HEALTH_UUID, "Super Saiyan Max Health", amount);
        this.applyMultiplier(user, Attributes.field_233819_b_, FOLLOW_RANGE_UUID, "Super Saiyan Follow Range", amount);
        this.applyMultiplier(user, Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_UUID, "Super Saiyan Knockback Resistance", amount);
        this.applyMultiplier(user, Attributes.field_233821_d_, MOVEMENT_SPEED_UUID, "Super Saiyan Movement Speed", amount);
        this.applyMultiplier(user, Attributes.field_233822_e_, FLYING_SPEED_UUID, "Super Saiyan Flying Speed", amount);
        this.applyMultiplier(user, Attributes.field_233823_f_, ATTACK_DAMAGE_UUID, "Super Saiyan Attack Damage", amount);
        this.applyMultiplier(user, Attributes.field_233824_g_, ATTACK_KNOCKBACK_UUID, "Super Saiyan Attack Knockback", amount);
        this.applyMultiplier(user, Attributes.field_233825_h_, ATTACK_SPEED_UUID, "Super Saiyan Attack Speed", amount);
        this.applyMultiplier(user, Attributes.field_233826_i_, ARMOR_UUID, "Super Saiyan Armor", amount);
        this.applyMultiplier(user, Attributes.field_233827_j_, ARMOR_TOUGHNESS_UUID, "Super Saiyan Armor Toughness", amount);
        this.applyMultiplier(user, Attributes.field_233828_k_, LUCK_UUID, "Super Saiyan Luck", amount);

        // The reach attribute is applied inside its own try block, so a throw there does not stop
        // the mod attributes below from being applied.
        try {
            this.applyMultiplier(user, ForgeMod.REACH_DISTANCE.get(), REACH_UUID, "Super Saiyan Reach", amount);
        } catch (Throwable ignored) {
        }

        // The mod attributes go through tryApplyMultiplier, so a throw inside applyMultiplier for
        // one attribute still lets the rest be applied.
        this.tryApplyMultiplier(user, ModAttributes.FALL_RESISTANCE.get(), FALL_RESISTANCE_UUID, "Super Saiyan Fall Resistance", amount);
        this.tryApplyMultiplier(user, ModAttributes.JUMP_HEIGHT.get(), JUMP_HEIGHT_UUID, "Super Saiyan Jump Height", amount);
        this.tryApplyMultiplier(user, ModAttributes.REGEN_RATE.get(), REGEN_RATE_UUID, "Super Saiyan Regen Rate", amount);
        this.tryApplyMultiplier(user, ModAttributes.STEP_HEIGHT.get(), STEP_HEIGHT_UUID, "Super Saiyan Step Height", amount);
        this.tryApplyMultiplier(user, ModAttributes.DAMAGE_REDUCTION.get(), DAMAGE_REDUCTION_UUID, "Super Saiyan Damage Reduction", amount);
        this.tryApplyMultiplier(user, ModAttributes.ATTACK_RANGE.get(), ATTACK_RANGE_UUID, "Super Saiyan Attack Range", amount);
        this.tryApplyMultiplier(user, ModAttributes.PUNCH_DAMAGE.get(), PUNCH_DAMAGE_UUID, "Super Saiyan Punch Damage", amount);
        this.tryApplyMultiplier(user, ModAttributes.TIME_PROGRESSION.get(), TIME_PROGRESSION_UUID, "Super Saiyan Time Progression", amount);
        this.tryApplyMultiplier(user, ModAttributes.FLOATING_TIME.get(), FLOATING_TIME_UUID, "Super Saiyan Floating Time", amount);
        this.tryApplyMultiplier(user, ModAttributes.TOUGHNESS.get(), TOUGHNESS_UUID, "Super Saiyan Toughness", amount);
        this.tryApplyMultiplier(user, ModAttributes.GCD.get(), GCD_UUID, "Super Saiyan GCD", amount);
        this.tryApplyMultiplier(user, ModAttributes.MINING_SPEED.get(), MINING_SPEED_UUID, "Super Saiyan Mining Speed", amount);
        this.tryApplyMultiplier(user, ModAttributes.FAUX_PROTECTION.get(), FAUX_PROTECTION_UUID, "Super Saiyan Faux Protection", amount);
    }

    /**
     * Mirrors applySuperSaiyanModifiers attribute for attribute. Any attribute added there needs a
     * matching line here, or its modifier outlives the transformation.
     */
    private void removeSuperSaiyanModifiers(LivingEntity user) {
        this.removeModifier(user, Attributes.field_233818_a_, MAX_HEALTH_UUID);
        this.removeModifier(user, Attributes.field_233819_b_, FOLLOW_RANGE_UUID);
        this.removeModifier(user, Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_UUID);
        this.removeModifier(user, Attributes.field_233821_d_, MOVEMENT_SPEED_UUID);
        this.removeModifier(user, Attributes.field_233822_e_, FLYING_SPEED_UUID);
        this.removeModifier(user, Attributes.field_233823_f_, ATTACK_DAMAGE_UUID);
        this.removeModifier(user, Attributes.field_233824_g_, ATTACK_KNOCKBACK_UUID);
        this.removeModifier(user, Attributes.field_233825_h_, ATTACK_SPEED_UUID);
        this.removeModifier(user, Attributes.field_233826_i_, ARMOR_UUID);
        this.removeModifier(user, Attributes.field_233827_j_, ARMOR_TOUGHNESS_UUID);
        this.removeModifier(user, Attributes.field_233828_k_, LUCK_UUID);

        try {
            this.removeModifier(user, ForgeMod.REACH_DISTANCE.get(), REACH_UUID);
        } catch (Throwable ignored) {
        }

        this.tryRemoveModifier(user, ModAttributes.FALL_RESISTANCE.get(), FALL_RESISTANCE_UUID);
        this.tryRemoveModifier(user, ModAttributes.JUMP_HEIGHT.get(), JUMP_HEIGHT_UUID);
        this.tryRemoveModifier(user, ModAttributes.REGEN_RATE.get(), REGEN_RATE_UUID);
        this.tryRemoveModifier(user, ModAttributes.STEP_HEIGHT.get(), STEP_HEIGHT_UUID);
        this.tryRemoveModifier(user, ModAttributes.DAMAGE_REDUCTION.get(), DAMAGE_REDUCTION_UUID);
        this.tryRemoveModifier(user, ModAttributes.ATTACK_RANGE.get(), ATTACK_RANGE_UUID);
        this.tryRemoveModifier(user, ModAttributes.PUNCH_DAMAGE.get(), PUNCH_DAMAGE_UUID);
        this.tryRemoveModifier(user, ModAttributes.TIME_PROGRESSION.get(), TIME_PROGRESSION_UUID);
        this.tryRemoveModifier(user, ModAttributes.FLOATING_TIME.get(), FLOATING_TIME_UUID);
        this.tryRemoveModifier(user, ModAttributes.TOUGHNESS.get(), TOUGHNESS_UUID);
        this.tryRemoveModifier(user, ModAttributes.GCD.get(), GCD_UUID);
        this.tryRemoveModifier(user, ModAttributes.MINING_SPEED.get(), MINING_SPEED_UUID);
        this.tryRemoveModifier(user, ModAttributes.FAUX_PROTECTION.get(), FAUX_PROTECTION_UUID);
    }

    /**
     * A null attribute, or an entity that lacks the attribute, makes this a no-op. Removing any
     * modifier with the same id before adding keeps exactly one per id, which makes the periodic
     * reapply in onTick repeatable without growth.
     */
    private void applyMultiplier(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount) {
        if (attribute == null) {
            return;
        }

        ModifiableAttributeInstance instance = user.func_110148_a(attribute);
        if (instance == null) {
            return;
        }

        AttributeModifier old = instance.func_111127_a(uuid);
        if (old != null) {
            instance.func_111124_b(old);
        }

        AttributeModifier modifier = new AttributeModifier(
            uuid,
            name,
            amount,
            AttributeModifier.Operation.MULTIPLY_TOTAL
        );

        instance.func_233767_b_(modifier);
    }

    private void tryApplyMultiplier(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount) {
        try {
            this.applyMultiplier(user, attribute, uuid, name, amount);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Removes only the modifier carrying this ability's id and leaves other modifiers on the
     * attribute in place. A missing attribute or modifier makes this a no-op.
     */
    private void removeModifier(LivingEntity user, Attribute attribute, UUID uuid) {
        if (attribute == null) {
            return;
        }

        ModifiableAttributeInstance instance = user.func_110148_a(attribute);
        if (instance == null) {
            return;
        }

        AttributeModifier old = instance.func_111127_a(uuid);
        if (old != null) {
            instance.func_111124_b(old);
        }
    }

    private void tryRemoveModifier(LivingEntity user, Attribute attribute, UUID uuid) {
        try {
            this.removeModifier(user, attribute, uuid);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sends text only to players, and only when field_72995_K is false, so calls made under the
     * other flag value are silently dropped.
     */
    private void message(LivingEntity user, String text) {
        if (user instanceof PlayerEntity && !user.field_70170_p.field_72995_K) {
            ((PlayerEntity) user).func_146105_b(new StringTextComponent(text), true);
        }
    }

    /**
     * Applies the same 250,000-point rule as onUse but omits the Kaioken and energy checks,
     * because it decides only unlocking; those checks apply at use time.
     */
    private static boolean canUnlock(LivingEntity user) {
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        return genes != null && genes.hasSaiyanPoints(SUPER_SAIYAN_UNLOCK_POINTS);
    }
}
