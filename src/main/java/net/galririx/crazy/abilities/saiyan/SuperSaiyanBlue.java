/*
 * Implements a toggled transformation: using it either stops the running form or, after checks on
 * Saiyan points, conflicting forms and energy, starts a continuous effect capped at 3600 * 20
 * ticks. The start event registers the user in a static set, applies a named stat multiplier set
 * and starts a morph. Each tick drains Saiyan energy and re-applies the multiplier every 20 ticks.
 * The end event undoes both and starts a cooldown only when the form burned out. At 2,500,000
 * points the Perfected variant raises the multiplier from 32 to 50 and the drain from 65 to 85.
 */
package net.galririx.crazy.abilities.saiyan;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class SuperSaiyanBlue extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "super_saiyan_blue",
            ImmutablePair.of("The user transforms into Super Saiyan Blue. Perfected Blue unlocks later and massively improves the multiplier.", null));
    public static final AbilityCore<SuperSaiyanBlue> INSTANCE;

    /**
     * Point thresholds, each tested through hasSaiyanPoints: unlocking the form, upgrading to
     * Perfected, and allowing it to run while Kaioken is active.
     */
    public static final float UNLOCK_POINTS = 2_000_000.0F;
    public static final float PERFECTED_BLUE_POINTS = 2_500_000.0F;
    public static final float BLUE_KAIOKEN_STACK_POINTS = 3_000_000.0F;

    /**
     * 3600 seconds at 20 ticks each gives a cap of 72,000 ticks, passed to startContinuity.
     */
    private static final int MAX_DURATION_TICKS = 3600 * 20;
    private static final float MIN_ENERGY_TO_ACTIVATE = 750.0F;
    /**
     * At 65 per tick, one second costs 1,300 energy, so the 750 minimum needed to start covers
     * only 11 full ticks; staying transformed depends on the energy pool, not on this minimum.
     */
    private static final float ENERGY_DRAIN_PER_TICK = 65.0F;
    private static final float PERFECTED_ENERGY_DRAIN_PER_TICK = 85.0F;
    private static final double BLUE_MULTIPLIER = 32.0D;
    private static final double PERFECTED_BLUE_MULTIPLIER = 50.0D;
    private static final String UUID_PREFIX = "crazyfruits_super_saiyan_blue";
    /**
     * Shared by every instance and keyed by user UUID: onStart adds the UUID, onEnd removes it,
     * and isSuperSaiyanBlueActive reads it.
     */
    private static final Set<UUID> ACTIVE = new HashSet<>();

    private final MorphComponent morphComponent = new MorphComponent(this);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
        .addStartEvent(this::onStart)
        .addTickEvent(this::onTick)
        .addEndEvent(this::onEnd);

    /**
     * activeTicks sets both the 20-tick re-apply rhythm and the burnout cooldown length;
     * ranOutOfEnergy tells onEnd whether to start that cooldown.
     */
    private int activeTicks = 0;
    private boolean ranOutOfEnergy = false;

    public SuperSaiyanBlue(AbilityCore<SuperSaiyanBlue> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.morphComponent, this.continuousComponent);
        this.addUseEvent(this::onUse);
    }

    /**
     * A second use is a manual stop, so the flag is cleared first and onEnd then ends without a
     * cooldown.
     */
    private void onUse(LivingEntity user, IAbility ability) {
        if (this.continuousComponent.isContinuous()) {
            this.ranOutOfEnergy = false;
            this.continuousComponent.stopContinuity(user);
            return;
        }

        // Checks run in order, and the first one that fails sends its message and returns without
        // starting the form.
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        if (genes == null) {
            this.message(user, "Super Saiyan Blue requires Saiyan Genes.");
            return;
        }
        if (!genes.hasSaiyanPoints(UNLOCK_POINTS)) {
            this.message(user, "Super Saiyan Blue unlocks at 2,000,000 Saiyan Points.");
            return;
        }
        if (UltraInstinct.isTrueUltraInstinctActive(user)) {
            this.message(user, "True Ultra Instinct cannot stack with other Saiyan forms.");
            return;
        }
        // Plain Ultra Instinct blocks this form only below 7,500,000 points; True Ultra Instinct,
        // checked above, blocks it at any point total.
        if (UltraInstinct.isUltraInstinctActive(user) && !genes.hasSaiyanPoints(7_500_000.0F)) {
            this.message(user, "Ultra Instinct cannot stack with other forms until 7,500,000 Saiyan Points.");
            return;
        }
        if (Kaioken.isKaiokenActive(user) && !genes.hasSaiyanPoints(BLUE_KAIOKEN_STACK_POINTS)) {
            this.message(user, "Super Saiyan Blue can stack with Kaioken at 3,000,000 Saiyan Points.");
            return;
        }
        // Energy is checked only here at start; afterwards the per-tick drain in onTick decides
        // when the form ends.
        if (genes.getSaiyanEnergy() < MIN_ENERGY_TO_ACTIVATE) {
            this.message(user, "Not enough Saiyan Energy.");
            return;
        }

        this.ranOutOfEnergy = false;
        this.activeTicks = 0;
        this.continuousComponent.startContinuity(user, MAX_DURATION_TICKS);
    }

    /**
     * The counters are reset again here as well as in onUse, so the form begins clean however
     * continuity was started.
     */
    private void onStart(LivingEntity user, IAbility ability) {
        ACTIVE.add(user.func_110124_au());
        this.activeTicks = 0;
        this.ranOutOfEnergy = false;
        this.applyBlueStats(user);

        // A morph failure is swallowed, so the stat multiplier stays applied even without the
        // visual form.
        try {
            this.morphComponent.startMorph(user, CrazyMorphs.SUPER_SAIYAN_BLUE.get());
        }
        catch (Throwable ignored) {
        }

        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 1.6F, 1.9F);
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        // Only the activation message depends on this test. applyBlueStats repeats it on every
        // call, so a user who reaches 2,500,000 points mid-form gets 50x at the next 20-tick
        // re-apply.
        if (genes != null && genes.hasSaiyanPoints(PERFECTED_BLUE_POINTS)) {
            this.message(user, "Perfected Super Saiyan Blue activated.");
        }
        else {
            this.message(user, "Super Saiyan Blue activated.");
        }
    }

    private void onTick(LivingEntity user, IAbility ability) {
        // While the world's field_72995_K flag is set, the tick does nothing, so counting, checks
        // and drain run only when that flag is clear.
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        this.activeTicks++;

        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        // Losing genes counts as burnout and leads to a cooldown. The conflict stops below do not,
        // and only the Kaioken case explains itself to the user.
        if (genes == null) {
            this.ranOutOfEnergy = true;
            this.continuousComponent.stopContinuity(user);
            return;
        }
        if (UltraInstinct.isTrueUltraInstinctActive(user)) {
            this.ranOutOfEnergy = false;
            this.continuousComponent.stopContinuity(user);
            return;
        }
        if (UltraInstinct.isUltraInstinctActive(user) && !genes.hasSaiyanPoints(7_500_000.0F)) {
            this.ranOutOfEnergy = false;
            this.continuousComponent.stopContinuity(user);
            return;
        }
        if (Kaioken.isKaiokenActive(user) && !genes.hasSaiyanPoints(BLUE_KAIOKEN_STACK_POINTS)) {
            this.ranOutOfEnergy = false;
            this.continuousComponent.stopContinuity(user);
            this.message(user, "Super Saiyan Blue ended because Kaioken stacking is not unlocked yet.");
            return;
        }

        // The drain rate is chosen again on every tick. For example, a user with 2,600,000 points
        // pays 85 per tick, or 1,700 per second.
        float drain = genes.hasSaiyanPoints(PERFECTED_BLUE_POINTS) ? PERFECTED_ENERGY_DRAIN_PER_TICK : ENERGY_DRAIN_PER_TICK;
        // Either a failed consume or a remaining energy of zero or less counts as burnout.
        if (!genes.consumeSaiyanEnergy(user, drain) || genes.getSaiyanEnergy() <= 0.0F) {
            this.ranOutOfEnergy = true;
            this.continuousComponent.stopContinuity(user);
            return;
        }

        // Re-applies on ticks 20, 40, 60 and so on, which also picks up a change between the
        // normal and Perfected multipliers.
        if (this.activeTicks % 20 == 0) {
            this.applyBlueStats(user);
        }
    }

    private void onEnd(LivingEntity user, IAbility ability) {
        // The removal uses the same UUID_PREFIX that applyBlueStats passes, so the end clears
        // whichever multiplier set was last applied.
        ACTIVE.remove(user.func_110124_au());
        SaiyanTransformationHelper.removeMultiplierSet(user, UUID_PREFIX);

        try {
            this.morphComponent.stopMorph(user);
        }
        catch (Throwable ignored) {
        }

        if (this.ranOutOfEnergy) {
            // The cooldown equals the time spent transformed, with a floor of 20 ticks. For
            // example, 900 active ticks give a 900-tick cooldown shown as 45s, while 10 ticks give
            // 20 ticks shown as 1s; the display uses integer division.
            int cooldown = Math.max(20, this.activeTicks);
            this.cooldownComponent.startCooldown(user, cooldown);
            this.message(user, "Super Saiyan Blue burned out. Cooldown: " + (cooldown / 20) + "s.");
        }
        else {
            this.message(user, "Super Saiyan Blue deactivated.");
        }

        // Counters are reset so the instance carries no state into its next activation.
        this.activeTicks = 0;
        this.ranOutOfEnergy = false;
        // After the multipliers are removed, the value from func_110143_aJ can exceed
        // func_110138_aP, so it is lowered to that limit.
        if (user.func_110143_aJ() > user.func_110138_aP()) {
            user.func_70606_j(user.func_110138_aP());
        }
    }

    /**
     * Chooses between 32x and 50x from the current points, then applies the set under the shared
     * UUID_PREFIX.
     */
    private void applyBlueStats(LivingEntity user) {
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        double multiplier = BLUE_MULTIPLIER;
        String name = "Super Saiyan Blue";
        if (genes != null && genes.hasSaiyanPoints(PERFECTED_BLUE_POINTS)) {
            multiplier = PERFECTED_BLUE_MULTIPLIER;
            name = "Perfected Super Saiyan Blue";
        }
        SaiyanTransformationHelper.applyMultiplierSet(user, name, multiplier, UUID_PREFIX);
    }

    public static boolean isSuperSaiyanBlueActive(LivingEntity entity) {
        // Returns false for a null entity instead of reading its UUID.
        return entity != null && ACTIVE.contains(entity.func_110124_au());
    }

    private void message(LivingEntity user, String text) {
        // Text goes only to players, and only when the world flag field_72995_K is clear.
        if (user instanceof PlayerEntity && !user.field_70170_p.field_72995_K) {
            ((PlayerEntity) user).func_146105_b(new StringTextComponent(text), true);
        }
    }

    static {
        // The tooltip lines hard-code the same thresholds and multipliers as the constants above,
        // so they need to change together.
        INSTANCE = new AbilityCore.Builder<>("Super Saiyan Blue", AbilityCategory.DEVIL_FRUITS, SuperSaiyanBlue::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                CooldownComponent.getTooltip(20),
                (user, inst) -> new StringTextComponent("Unlocks at 2,000,000 Saiyan Points."),
                (user, inst) -> new StringTextComponent("32x multiplier."),
                (user, inst) -> new StringTextComponent("Perfected Blue unlocks at 2,500,000 and gives 50x."),
                (user, inst) -> new StringTextComponent("Blue Kaioken stacking unlocks at 3,000,000."))
            .setUnlockCheck(SuperSaiyanBlue::canUnlock)
            .build();
    }

    /**
     * Uses the same unlock test as onUse: the user must have genes and at least UNLOCK_POINTS.
     */
    private static boolean canUnlock(LivingEntity user) {
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        return genes != null && genes.hasSaiyanPoints(UNLOCK_POINTS);
    }

}
