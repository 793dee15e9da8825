/*
 * Runs a toggled Saiyan ability that, while active, drains Saiyan Energy every tick and scales the
 * user's combat attributes by the chosen mode's multiplier. Using the ability either stops it, or
 * passes a chain of gate checks and starts the continuous component. That component's start, tick
 * and end events apply, refresh and remove the attribute modifiers. The alternate-mode component
 * picks one of four Mode values, and changing mode while running reapplies the modifiers at once.
 * A static UUID set shared by every instance records who has it running, and running out of energy
 * ends it with a cooldown equal to the ticks it ran.
 */
package net.galririx.crazy.abilities.saiyan;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class Kaioken extends Ability {

    /**
     * Registered under the "crazyfruits"/"kaioken" key so the text can be looked up for the
     * tooltip; the pair's second element is null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "kaioken",
            new Pair[]{ImmutablePair.of("The user burns Saiyan Energy to multiply their battle power. "
                    + "Higher modes drain energy faster. If energy runs out, Kaioken shuts off and goes on cooldown "
                    + "equal to the time it was active.", null)});

    /**
     * Ties the ability to its constructor and to canUnlock, so the unlock test and the onUse point
     * check share the same 100,000 threshold.
     */
    public static final AbilityCore<Kaioken> INSTANCE = new AbilityCore.Builder<>(
            "Kaioken",
            AbilityCategory.DEVIL_FRUITS,
            Kaioken::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(20.0F),
                    (entity, ability) -> new StringTextComponent("Unlocks at 100,000 Saiyan Points."),
                    (entity, ability) -> new StringTextComponent("Alt modes: 2x, 5x, 10x, 20x."),
                    (entity, ability) -> new StringTextComponent("20x grants a small toughness boost."),
                    (entity, ability) -> new StringTextComponent("Cannot stack with Super Saiyan until 300,000 Saiyan Points.")})
            .setUnlockCheck(Kaioken::canUnlock)
            .build();

    public static final float KAIOKEN_UNLOCK_POINTS = 100000F;

    /**
     * 20 * 60 * 60 = 72,000 ticks, one hour at 20 ticks per second; this is the duration passed to
     * startContinuity, so energy drain normally ends the ability first.
     */
    private static final int MAX_DURATION_TICKS = 20 * 60 * 60;
    private static final float MIN_ENERGY_TO_ACTIVATE = 10F;
    private static final double X20_TOUGHNESS_BONUS = 1.0D;

    /**
     * Static, so it is shared across all Kaioken instances; onStart adds the user's id and onEnd
     * removes it, and isKaiokenActive reads it.
     */
    private static final Set<UUID> ACTIVE_KAIOKEN = new HashSet<>();

    /**
     * Fixed UUIDs let applyModifier find and replace the previous modifier for each attribute, and
     * let removeKaiokenModifiers strip exactly these ones.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("e80ee5bb-e2f2-4d69-93d7-22f5a1254001");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("7a175c04-1f7c-485f-98ff-42bf85fb4002");
    private static final UUID MOVEMENT_SPEED_UUID = UUID.fromString("884942cd-542f-4a58-a969-28bb0fbf4003");
    private static final UUID FLYING_SPEED_UUID = UUID.fromString("9ec922cc-cd5f-4e8f-b7f0-0bcd9e0d4004");
    private static final UUID REACH_UUID = UUID.fromString("91f5663e-5473-4b64-9b52-36e9de5e4005");
    private static final UUID PUNCH_DAMAGE_UUID = UUID.fromString("266c943a-b7b8-463b-8475-c23ab21d4006");
    private static final UUID ATTACK_RANGE_UUID = UUID.fromString("f7c64f3e-e419-4f75-93df-c91d2a584007");
    private static final UUID JUMP_UUID = UUID.fromString("508f98a1-8fd3-4c84-a97f-4caa71ab4008");
    private static final UUID TOUGHNESS_UUID = UUID.fromString("cde13ed9-f428-47c3-a159-9ad326aa4020");

    private final AltModeComponent<Mode> altModeComponent;
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    /**
     * Counts ticks since start; onEnd turns it into the burnout cooldown length.
     */
    private int activeTicks = 0;
    /**
     * Set just before a stop that should trigger a cooldown; onEnd reads it, then resets it.
     */
    private boolean ranOutOfEnergy = false;

    public Kaioken(AbilityCore<Kaioken> core) {
        super(core);
        this.isNew = true;

        // Starts in X2, the cheapest mode.
        this.altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.X2)
                .addChangeModeEvent((user, ability, mode) -> this.onAltModeChange(user, ability, (Mode) mode));

        this.addComponents(new AbilityComponent[]{this.altModeComponent, this.continuousComponent});
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // A second use while running acts as an off switch; clearing the flag first means onEnd
        // shows a plain deactivation with no cooldown.
        if (this.continuousComponent.isContinuous()) {
            this.ranOutOfEnergy = false;
            this.continuousComponent.stopContinuity(user);
            return;
        }

        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);

        if (genes == null) {
            this.message(user, "Kaioken requires Saiyan Genes.");
            return;
        }

        if (!genes.hasSaiyanPoints(KAIOKEN_UNLOCK_POINTS)) {
            this.message(user, "Kaioken unlocks at 100,000 Saiyan Points.");
            return;
        }

        // If the Super Saiyan query throws, the check is skipped and activation continues to the
        // remaining gates.
        try {
            if (SuperSaiyan.isSuperSaiyanActive(user) && !genes.hasSaiyanPoints(300000.0F)) {
                this.message(user, "You cannot combine Kaioken with Super Saiyan until 300,000 Saiyan Points.");
                return;
            }
        } catch (Throwable ignored) {
        }

        if (genes.getSaiyanEnergy() < MIN_ENERGY_TO_ACTIVATE) {
            this.message(user, "Not enough Saiyan Energy.");
            return;
        }

        if (UltraInstinct.isTrueUltraInstinctActive(user)) {
            this.message(user, "Kaioken cannot stack with True Ultra Instinct.");
            return;
        }

        // Blue needs ten times the Super Saiyan threshold before the two can run together.
        if (SuperSaiyanBlue.isSuperSaiyanBlueActive(user) && !genes.hasSaiyanPoints(3000000.0F)) {
            this.message(user, "Super Saiyan Blue can stack with Kaioken at 3,000,000 Saiyan Points.");
            return;
        }

        // The chosen mode has its own floor; for example, X20 needs 200 energy, which is ten ticks
        // of its drain.
        if (genes.getSaiyanEnergy() < this.getMode().minimumEnergy) {
            this.message(user, "Energy too low for " + this.getMode().displayName + ".");
            return;
        }

        this.ranOutOfEnergy = false;
        this.activeTicks = 0;
        // Counters are reset here and again in onStart, so they are zero whichever path reaches
        // the start event.
        this.continuousComponent.startContinuity(user, (float) MAX_DURATION_TICKS);
    }

    private void onStart(LivingEntity user, IAbility ability) {
        this.activeTicks = 0;
        this.ranOutOfEnergy = false;
        // Marks the user as active before modifiers and sound, so isKaiokenActive is true for the
        // whole run.
        ACTIVE_KAIOKEN.add(user.func_110124_au());
        this.applyKaiokenModifiers(user);
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_206941_N, SoundCategory.PLAYERS, 1.5F, 1.6F);
        this.message(user, "Kaioken " + this.getMode().displayName + " activated.");
    }

    private void onTick(LivingEntity user, IAbility ability) {
        // Drain, burnout and modifier refresh run only when field_72995_K is false, the same
        // condition message() needs before it sends text.
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        // Counted before any stop below, so the tick that burns out also adds to the cooldown.
        this.activeTicks++;

        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);

        if (genes == null) {
            this.ranOutOfEnergy = true;
            this.continuousComponent.stopContinuity(user);
            return;
        }

        // This repeats the activation rule every tick, so turning on Super Saiyan mid-run ends
        // Kaioken without the burnout cooldown.
        try {
            if (SuperSaiyan.isSuperSaiyanActive(user) && !genes.hasSaiyanPoints(300000.0F)) {
                this.ranOutOfEnergy = false;
                this.continuousComponent.stopContinuity(user);
                this.message(user, "Kaioken ended because Super Saiyan cannot stack yet.");
                return;
            }
        } catch (Throwable ignored) {
        }

        // Drain equals the multiplier: X5 costs 5 energy per tick, so 100 energy lasts 20 ticks.
        float energyCost = this.getMode().energyDrainPerTick;
        boolean hadEnergy = genes.consumeSaiyanEnergy(user, energyCost);

        // Energy landing exactly on 0 after the drain also counts as burnout, not only a failed
        // consume.
        if (!hadEnergy || genes.getSaiyanEnergy() <= 0F) {
            this.ranOutOfEnergy = true;
            this.continuousComponent.stopContinuity(user);
            return;
        }

        // Refresh the modifiers once per second
        if (this.activeTicks % 20 == 0) {
            // Reapplying does not stack, because applyModifier first removes any modifier with the
            // same UUID; it also brings in point changes that affect the flying-speed branch.
            this.applyKaiokenModifiers(user);
        }
    }

    private void onEnd(LivingEntity user, IAbility ability) {
        ACTIVE_KAIOKEN.remove(user.func_110124_au());
        this.removeKaiokenModifiers(user);
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_206940_M, SoundCategory.PLAYERS, 1.2F, 0.7F);

        if (this.ranOutOfEnergy) {
            // The cooldown equals the active time, with a one-second floor: a 300-tick run gives
            // 300 ticks and "15s", while a 5-tick run gives 20 ticks and "1s".
            int cooldown = Math.max(20, this.activeTicks);
            this.cooldownComponent.startCooldown(user, cooldown);
            this.message(user, "Kaioken burned out. Cooldown: " + (cooldown / 20) + "s.");
        } else {
            this.message(user, "Kaioken deactivated.");
        }

        // Cleared so a later start without onUse's reset does not inherit this run's state.
        this.activeTicks = 0;
        this.ranOutOfEnergy = false;
    }

    private void onAltModeChange(LivingEntity user, IAbility ability, Mode mode) {
        // Modifiers change only while running; when idle, the new mode is just stored and shown,
        // and it takes effect on the next start.
        if (this.continuousComponent.isContinuous()) {
            this.applyKaiokenModifiers(user);
            this.message(user, "Kaioken shifted to " + mode.displayName + ".");
        } else {
            this.message(user, "Kaioken mode: " + mode.displayName + ".");
        }
    }

    private Mode getMode() {
        return (Mode) this.altModeComponent.getCurrentMode();
    }

    public static boolean isKaiokenActive(LivingEntity entity) {
        // A null entity reports inactive instead of throwing.
        return entity != null && ACTIVE_KAIOKEN.contains(entity.func_110124_au());
    }

    private void applyKaiokenModifiers(LivingEntity user) {
        // Bonus is multiplier minus one, because a MULTIPLY_TOTAL modifier scales the value by (1
        // + amount): X10 gives 9.0, so the value becomes ten times its base.
        double amount = this.getMode().multiplier - 1.0D;
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);

        // This clears any modifier under MOVEMENT_SPEED_UUID, and this method adds none back for
        // that attribute.
        this.removeModifier(user, Attributes.field_233821_d_, MOVEMENT_SPEED_UUID);

        this.applyMultiplier(user, Attributes.field_233823_f_, ATTACK_DAMAGE_UUID, "Kaioken Attack Damage", amount);
        this.applyMultiplier(user, Attributes.field_233825_h_, ATTACK_SPEED_UUID, "Kaioken Attack Speed", amount);

        // Flying speed is boosted only while the genes still hold the unlock points; otherwise any
        // earlier boost is stripped on the next refresh.
        if (genes != null && genes.hasSaiyanPoints(KAIOKEN_UNLOCK_POINTS)) {
            this.applyMultiplier(user, Attributes.field_233822_e_, FLYING_SPEED_UUID, "Kaioken Flying Speed", amount);
        } else {
            this.removeModifier(user, Attributes.field_233822_e_, FLYING_SPEED_UUID);
        }

        // Any failure reading or applying the reach attribute is swallowed, so the remaining
        // modifiers are still applied.
        try {
            this.applyMultiplier(user, ForgeMod.REACH_DISTANCE.get(), REACH_UUID, "Kaioken Reach", amount);
        } catch (Throwable ignored) {
        }

        // These use the try variants, so a failing attribute skips only that one boost.
        this.tryApplyMultiplier(user, ModAttributes.PUNCH_DAMAGE.get(), PUNCH_DAMAGE_UUID, "Kaioken Punch Damage", amount);
        this.tryApplyMultiplier(user, ModAttributes.ATTACK_RANGE.get(), ATTACK_RANGE_UUID, "Kaioken Attack Range", amount);
        this.tryApplyMultiplier(user, ModAttributes.JUMP_HEIGHT.get(), JUMP_UUID, "Kaioken Jump Height", amount);

        // Toughness is a flat +1.0 added only in X20; leaving X20 mid-run removes it at the mode
        // change or next refresh.
        if (this.getMode() == Mode.X20) {
            this.tryApplyAddition(user, ModAttributes.TOUGHNESS.get(), TOUGHNESS_UUID, "Kaioken 20x Toughness", X20_TOUGHNESS_BONUS);
        } else {
            this.tryRemoveModifier(user, ModAttributes.TOUGHNESS.get(), TOUGHNESS_UUID);
        }
    }

    /**
     * Removes every UUID applyKaiokenModifiers can set, including movement speed and toughness, so
     * nothing lingers whichever mode or branch was last used.
     */
    private void removeKaiokenModifiers(LivingEntity user) {
        this.removeModifier(user, Attributes.field_233823_f_, ATTACK_DAMAGE_UUID);
        this.removeModifier(user, Attributes.field_233825_h_, ATTACK_SPEED_UUID);
        this.removeModifier(user, Attributes.field_233821_d_, MOVEMENT_SPEED_UUID);
        this.removeModifier(user, Attributes.field_233822_e_, FLYING_SPEED_UUID);

        try {
            this.removeModifier(user, ForgeMod.REACH_DISTANCE.get(), REACH_UUID);
        } catch (Throwable ignored) {
        }

        this.tryRemoveModifier(user, ModAttributes.PUNCH_DAMAGE.get(), PUNCH_DAMAGE_UUID);
        this.tryRemoveModifier(user, ModAttributes.ATTACK_RANGE.get(), ATTACK_RANGE_UUID);
        this.tryRemoveModifier(user, ModAttributes.JUMP_HEIGHT.get(), JUMP_UUID);
        this.tryRemoveModifier(user, ModAttributes.TOUGHNESS.get(), TOUGHNESS_UUID);
    }

    /**
     * All scaling boosts go through here with MULTIPLY_TOTAL, applied after the additive and
     * base-multiplier stages of the attribute.
     */
    private void applyMultiplier(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount) {
        this.applyModifier(user, attribute, uuid, name, amount, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    private void applyAddition(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount) {
        this.applyModifier(user, attribute, uuid, name, amount, AttributeModifier.Operation.ADDITION);
    }

    /**
     * Failures of any kind, including from the attribute supplier, are dropped here so one
     * attribute cannot abort the whole apply pass.
     */
    private void tryApplyMultiplier(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount) {
        try {
            this.applyMultiplier(user, attribute, uuid, name, amount);
        } catch (Throwable ignored) {
        }
    }

    private void tryApplyAddition(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount) {
        try {
            this.applyAddition(user, attribute, uuid, name, amount);
        } catch (Throwable ignored) {
        }
    }

    private void applyModifier(LivingEntity user, Attribute attribute, UUID uuid, String name, double amount,
            AttributeModifier.Operation operation) {
        // A null attribute or an entity without that attribute makes this a no-op, not an error.
        if (attribute == null) {
            return;
        }

        ModifiableAttributeInstance instance = user.func_110148_a(attribute);
        if (instance == null) {
            return;
        }

        // Removing the old modifier before adding keeps at most one Kaioken modifier per UUID, so
        // repeated refreshes and mode changes replace the bonus rather than add to it.
        AttributeModifier old = instance.func_111127_a(uuid);
        if (old != null) {
            instance.func_111124_b(old);
        }

        AttributeModifier modifier = new AttributeModifier(uuid, name, amount, operation);
        instance.func_233767_b_(modifier);
    }

    /**
     * Uses the same lookup and null rules as applyModifier, but only removes; a missing modifier
     * is left alone.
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
     * Only players receive text, and only when field_72995_K is false, so each message is sent
     * once, not on both sides.
     */
    private void message(LivingEntity user, String text) {
        if (user instanceof PlayerEntity && !user.field_70170_p.field_72995_K) {
            ((PlayerEntity) user).func_146105_b(new StringTextComponent(text), true);
        }
    }

    /**
     * Unlock check used by the ability core; an entity without Saiyan genes can never unlock it.
     */
    private static boolean canUnlock(LivingEntity entity) {
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(entity);
        return genes != null && genes.hasSaiyanPoints(KAIOKEN_UNLOCK_POINTS);
    }

    /**
     * Each mode fixes the shown name, the stat multiplier, the energy drained per tick and the
     * energy needed to start.
     */
    public enum Mode {
        /**
         * Across all four modes drain matches the multiplier and the start floor is ten times it,
         * so each mode can run at least ten ticks from its minimum.
         */
        X2("2x", 2.0D, 2.0F, 10.0F),
        X5("5x", 5.0D, 5.0F, 50.0F),
        X10("10x", 10.0D, 10.0F, 100.0F),
        X20("20x", 20.0D, 20.0F, 200.0F);

        public final String displayName;
        public final double multiplier;
        public final float energyDrainPerTick;
        public final float minimumEnergy;

        Mode(String displayName, double multiplier, float energyDrainPerTick, float minimumEnergy) {
            this.displayName = displayName;
            this.multiplier = multiplier;
            this.energyDrainPerTick = energyDrainPerTick;
            this.minimumEnergy = minimumEnergy;
        }
    }
}
