/*
 * Implements a player ability that runs a stare phase of up to 60 ticks on the server. Each tick
 * it traces 15 blocks for a player in the user's line of sight and counts consecutive ticks on the
 * same target. At 40 ticks it stops the stare, passes both players to
 * AllBetsAreFinalManager.startBetSession and sets a 2400-tick cooldown. A stare that ends any
 * other way sets a 40-tick cooldown. The use, tick and end handlers share targetId, lookingTicks
 * and duelStarted, and reset them when a stare starts and when it ends.
 */
package net.galririx.crazy.abilities.kake;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AllBetsAreFinal extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "all_bets_are_final",
            new Pair[] { ImmutablePair.of("Stare at a player for 2 seconds to drag both of you into a casino pocket room where all bets are final.", null) });

    public static final AbilityCore<AllBetsAreFinal> INSTANCE = new AbilityCore.Builder<>("All Bets Are Final", AbilityCategory.DEVIL_FRUITS, AllBetsAreFinal::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(40), CooldownComponent.getTooltip(2400) })
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private static final float LOOK_RANGE = 15.0F;
    private static final int REQUIRED_LOOK_TICKS = 40;
    private static final int MAX_LOOK_TICKS = 60;
    private static final int COOLDOWN_TICKS = 2400;
    private static final int FAIL_COOLDOWN_TICKS = 40;

    /**
     * All three stare handlers are attached to this single component, so their order is start,
     * then one tick handler call per tick, then end.
     */
    private final ContinuousComponent stareComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStareStart)
            .addTickEvent(this::onStareTick)
            .addEndEvent(this::onStareEnd);

    /**
     * These fields hold the stare progress between ticks and only mean something while the stare
     * is running.
     */
    private UUID targetId = null;
    private int lookingTicks = 0;
    private boolean duelStarted = false;

    public AllBetsAreFinal(AbilityCore<AllBetsAreFinal> core)
    {
        super(core);

        this.isNew = true;

        this.addComponents(new AbilityComponent[] { this.stareComponent });
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability)
    {
        if (user.field_70170_p.field_72995_K || !(user instanceof ServerPlayerEntity))
            return;

        ServerPlayerEntity player = (ServerPlayerEntity) user;

        if (AllBetsAreFinalManager.isInBetSession(player))
        {
            message(player, "You are already inside a bet.");
            return;
        }

        // Calling use again during a stare returns here, so the running counter is not wiped and
        // restarted.
        if (this.stareComponent.isContinuous())
            return;

        this.targetId = null;
        this.lookingTicks = 0;
        this.duelStarted = false;

        // A stare lasts at most MAX_LOOK_TICKS, so the lock must come early. Locking on tick 1
        // reaches 40 counted ticks on tick 40, but a relock on tick 31 could only reach 30 by tick
        // 60.
        this.stareComponent.startContinuity(user, MAX_LOOK_TICKS);
        message(player, "Look at a player for 2 seconds. Do not look away.");
    }

    private void onStareStart(LivingEntity user, IAbility ability)
    {
        this.targetId = null;
        this.lookingTicks = 0;
        this.duelStarted = false;
    }

    private void onStareTick(LivingEntity user, IAbility ability)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        if (!(user instanceof ServerPlayerEntity))
        {
            this.stareComponent.stopContinuity(user);
            return;
        }

        ServerPlayerEntity player = (ServerPlayerEntity) user;
        ServerPlayerEntity target = this.getLookedAtPlayer(player);

        // Having no player in sight, or tracing to oneself, drops the lock. The next valid target
        // then starts again from a count of 1.
        if (target == null || target == player)
        {
            this.targetId = null;
            this.lookingTicks = 0;
            return;
        }

        // Keep counting only while the same player stays in sight
        if (this.targetId != null && this.targetId.equals(target.func_110124_au()))
        {
            this.lookingTicks++;

            // Each counted tick disables every other ability of both players for 10 ticks,
            // refreshing the lock for as long as the stare holds.
            AbilityHelper.disableAbilities(player, 10, abl -> !abl.getCore().equals(INSTANCE));
            AbilityHelper.disableAbilities(target, 10, abl -> !abl.getCore().equals(INSTANCE));

            if (this.lookingTicks >= REQUIRED_LOOK_TICKS)
            {
                // duelStarted is set before stopping, so that onStareEnd, if stopping triggers it,
                // skips the failure message and the short cooldown.
                this.duelStarted = true;
                this.stareComponent.stopContinuity(user);
                AllBetsAreFinalManager.startBetSession(player, target);
                // The long cooldown is applied after the session starts, and nothing later in this
                // class replaces it.
                this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
            }

            return;
        }

        this.targetId = target.func_110124_au();
        this.lookingTicks = 1;
        message(player, "Target locked: " + target.func_200200_C_().getString());
    }

    private void onStareEnd(LivingEntity user, IAbility ability)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        // Both the timeout and an early stop without a finished stare go this way, with a 40-tick
        // cooldown.
        if (!this.duelStarted)
        {
            if (user instanceof ServerPlayerEntity)
                message((ServerPlayerEntity) user, "The bet failed. You looked away or had no valid target.");

            this.cooldownComponent.startCooldown(user, FAIL_COOLDOWN_TICKS);
        }

        this.targetId = null;
        this.lookingTicks = 0;
        this.duelStarted = false;
    }

    /**
     * A block hit, a miss or a non-player entity all give null. Only a server player within
     * LOOK_RANGE is returned.
     */
    private ServerPlayerEntity getLookedAtPlayer(ServerPlayerEntity user)
    {
        RayTraceResult result = WyHelper.rayTraceBlocksAndEntities(user, LOOK_RANGE);

        if (!(result instanceof EntityRayTraceResult))
            return null;

        Entity entity = ((EntityRayTraceResult) result).func_216348_a();

        if (entity instanceof ServerPlayerEntity)
            return (ServerPlayerEntity) entity;

        return null;
    }

    /**
     * Every status text goes through this helper, so all feedback reaches the player in the same
     * way.
     */
    private void message(ServerPlayerEntity player, String text)
    {
        player.func_146105_b(new StringTextComponent(text), true);
    }
}
