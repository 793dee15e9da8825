/*
 * Implements a toggled Super Saiyan God transformation with a fixed 16x stat multiplier, unlocked
 * at 1,500,000 Saiyan points. Using it stops a running form, or checks genes, points, Ultra
 * Instinct conflicts and an energy minimum of 500 before starting a continuous effect capped at
 * 72,000 ticks. The start event records the user's UUID in a static set, applies the multiplier
 * set and starts a morph. Each tick drains 40 energy and re-applies the multiplier every 20 ticks.
 * The end event removes both and starts a cooldown equal to the active time only on burnout.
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

public class SuperSaiyanGod extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "super_saiyan_god",
            ImmutablePair.of("The user transforms into a Super Saiyan God, gaining a divine 16x Saiyan stat multiplier.", null));
    public static final AbilityCore<SuperSaiyanGod> INSTANCE;

    /**
     * Threshold checked both in onUse and in canUnlock.
     */
    public static final float UNLOCK_POINTS = 1_500_000.0F;

    private static final int MAX_DURATION_TICKS = 3600 * 20;
    /**
     * At 40 per tick, one second costs 800 energy, so the 500 needed to start covers only 12 full
     * ticks.
     */
    private static final float MIN_ENERGY_TO_ACTIVATE = 500.0F;
    private static final float ENERGY_DRAIN_PER_TICK = 40.0F;
    private static final double MULTIPLIER = 16.0D;
    private static final String UUID_PREFIX = "crazyfruits_super_saiyan_god";
    /**
     * Static and keyed by UUID, so isSuperSaiyanGodActive answers for any entity without needing
     * its ability instance.
     */
    private static final Set<UUID> ACTIVE = new HashSet<>();

    private final MorphComponent morphComponent = new MorphComponent(this);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
        .addStartEvent(this::onStart)
        .addTickEvent(this::onTick)
        .addEndEvent(this::onEnd);

    /**
     * activeTicks drives the 20-tick re-apply and the burnout cooldown length; ranOutOfEnergy
     * decides whether onEnd starts that cooldown.
     */
    private int activeTicks = 0;
    private boolean ranOutOfEnergy = false;

    public SuperSaiyanGod(AbilityCore<SuperSaiyanGod> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.morphComponent, this.continuousComponent);
        this.addUseEvent(this::onUse);
    }

    /**
     * A second use while continuous is a manual stop, so the flag is cleared and no cooldown
     * follows.
     */
    private void onUse(LivingEntity user, IAbility ability) {
        if (this.continuousComponent.isContinuous()) {
            this.ranOutOfEnergy = false;
            this.continuousComponent.stopContinuity(user);
            return;
        }

        // Unlike the Blue form, this form has no Kaioken check and can start alongside it at any
        // point total.
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        if (genes == null) {
            this.message(user, "Super Saiyan God requires Saiyan Genes.");
            return;
        }
        if (!genes.hasSaiyanPoints(UNLOCK_POINTS)) {
            this.message(user, "Super Saiyan God unlocks at 1,500,000 Saiyan Points.");
            return;
        }
        if (UltraInstinct.isTrueUltraInstinctActive(user)) {
            this.message(user, "True Ultra Instinct cannot stack with other Saiyan forms.");
            return;
        }
        // Plain Ultra Instinct only blocks this form below 7,500,000 points.
        if (UltraInstinct.isUltraInstinctActive(user) && !genes.hasSaiyanPoints(7_500_000.0F)) {
            this.message(user, "Ultra Instinct cannot stack with other forms until 7,500,000 Saiyan Points.");
            return;
        }
        if (genes.getSaiyanEnergy() < MIN_ENERGY_TO_ACTIVATE) {
            this.message(user, "Not enough Saiyan Energy.");
            return;
        }

        this.ranOutOfEnergy = false;
        this.activeTicks = 0;
        this.continuousComponent.startContinuity(user, MAX_DURATION_TICKS);
    }

    /**
     * The multiplier is applied before the morph, so a morph failure, which is swallowed, still
     * leaves the stats in place.
     */
    private void onStart(LivingEntity user, IAbility ability) {
        ACTIVE.add(user.func_110124_au());
        this.activeTicks = 0;
        this.ranOutOfEnergy = false;
        SaiyanTransformationHelper.applyMultiplierSet(user, "Super Saiyan God", MULTIPLIER, UUID_PREFIX);

        try {
            this.morphComponent.startMorph(user, CrazyMorphs.SUPER_SAIYAN_GOD.get());
        }
        catch (Throwable ignored) {
        }

        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 1.4F, 1.7F);
        this.message(user, "Super Saiyan God activated.");
    }

    private void onTick(LivingEntity user, IAbility ability) {
        // When the world's field_72995_K flag is set, the tick returns before counting or draining
        // anything.
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        this.activeTicks++;

        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        // Missing genes are treated as burnout, while the Ultra Instinct conflicts below end the
        // form without a cooldown or a message.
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
        // Burnout happens when the consume fails or when energy ends at zero or below.
        if (!genes.consumeSaiyanEnergy(user, ENERGY_DRAIN_PER_TICK) || genes.getSaiyanEnergy() <= 0.0F) {
            this.ranOutOfEnergy = true;
            this.continuousComponent.stopContinuity(user);
            return;
        }

        // Re-applied on every 20th tick (20, 40, ...) with the same name and prefix as onStart.
        if (this.activeTicks % 20 == 0) {
            SaiyanTransformationHelper.applyMultiplierSet(user, "Super Saiyan God", MULTIPLIER, UUID_PREFIX);
        }
    }

    private void onEnd(LivingEntity user, IAbility ability) {
        ACTIVE.remove(user.func_110124_au());
        // Removal uses the same prefix as the applies, so it clears this form's multiplier set.
        SaiyanTransformationHelper.removeMultiplierSet(user, UUID_PREFIX);

        try {
            this.morphComponent.stopMorph(user);
        }
        catch (Throwable ignored) {
        }

        if (this.ranOutOfEnergy) {
            // The cooldown is the active time with a floor of 20 ticks. For example, 300 ticks
            // give a 300-tick cooldown shown as 15s, and the seconds in the message are rounded
            // down.
            int cooldown = Math.max(20, this.activeTicks);
            this.cooldownComponent.startCooldown(user, cooldown);
            this.message(user, "Super Saiyan God burned out. Cooldown: " + (cooldown / 20) + "s.");
        }
        else {
            this.message(user, "Super Saiyan God deactivated.");
        }

        // Resetting here keeps a later activation from inheriting the old count or flag.
        this.activeTicks = 0;
        this.ranOutOfEnergy = false;
        // Removing the multiplier can leave the func_110143_aJ value above func_110138_aP, so it
        // is clamped down.
        if (user.func_110143_aJ() > user.func_110138_aP()) {
            user.func_70606_j(user.func_110138_aP());
        }
    }

    public static boolean isSuperSaiyanGodActive(LivingEntity entity) {
        // A null entity gives false.
        return entity != null && ACTIVE.contains(entity.func_110124_au());
    }

    private void message(LivingEntity user, String text) {
        // Sent only to players, and only when field_72995_K is clear.
        if (user instanceof PlayerEntity && !user.field_70170_p.field_72995_K) {
            ((PlayerEntity) user).func_146105_b(new StringTextComponent(text), true);
        }
    }

    static {
        // The tooltip text repeats UNLOCK_POINTS and MULTIPLIER as literals, so changing either
        // constant means editing these lines too.
        INSTANCE = new AbilityCore.Builder<>("Super Saiyan God", AbilityCategory.DEVIL_FRUITS, SuperSaiyanGod::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                CooldownComponent.getTooltip(20),
                (user, inst) -> new StringTextComponent("Unlocks at 1,500,000 Saiyan Points."),
                (user, inst) -> new StringTextComponent("Grants a 16x stat multiplier."))
            .setUnlockCheck(SuperSaiyanGod::canUnlock)
            .build();
    }

    /**
     * Mirrors the point check in onUse, so an unlocked ability passes that check unless the points
     * drop.
     */
    private static boolean canUnlock(LivingEntity user) {
        SaiyanGenes genes = SaiyanGenes.getSaiyanGenes(user);
        return genes != null && genes.hasSaiyanPoints(UNLOCK_POINTS);
    }

}
