/*
 * Implements a targeted, server-run ability that freezes one living entity in the user's line of
 * sight. A use casts a ray of RANGE blocks, and the ability does nothing more unless the ray hits
 * a living entity other than the user. On a hit it applies MOVEMENT_BLOCKED, disables all of the
 * target's abilities, zeroes its motion and only then starts the cooldown. The lock duration and
 * the cooldown are separate constants, so the 400-tick cooldown is four times the 100-tick lock.
 */
package net.galririx.crazy.abilities.rokku;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Locks the entity the user looks at: for LOCK_TICKS it can neither move nor use its abilities.
 */
public class Locked extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon",
            "locked",
            ImmutablePair.of("Locks the target you are looking at (up to 20 blocks) in place for 5 seconds. A locked target "
                    + "cannot move or use its abilities.", null)
    );

    /**
     * Used both for the ray length and for the tooltip, so the two cannot disagree.
     */
    private static final float RANGE = 20.0F;
    /**
     * 100 ticks is the five seconds promised in the description at the standard 20 ticks per
     * second; it times both the effect and the ability lock.
     */
    private static final int LOCK_TICKS = 100;
    /**
     * Declared as a float because startCooldown and the tooltip take floats.
     */
    private static final float COOLDOWN_TICKS = 400.0F;

    public static final AbilityCore<Locked> INSTANCE = new AbilityCore.Builder<>(
            "Locked",
            AbilityCategory.DEVIL_FRUITS,
            Locked::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)
            )
            .build();

    public Locked(AbilityCore<Locked> core)
    {
        // Registers no components; the cooldownComponent used in onUse comes from the base class.
        super(core);
        this.isNew = true;
        // onUse is the only behaviour this ability has.
        this.addUseEvent(this::onUse);
    }

    /**
     * The steps run in a fixed order: validate the target, apply the lock, then start the
     * cooldown. That order keeps the cooldown from starting on a failed aim.
     */
    private void onUse(LivingEntity user, IAbility ability)
    {
        // The rest of the method runs only when user.field_70170_p.field_72995_K is false.
        if (user.field_70170_p.field_72995_K)
            return;

        // Checks both blocks and entities, so a wall between the user and a mob blocks the lock.
        RayTraceResult ray = WyHelper.rayTraceBlocksAndEntities(user, RANGE);
        // A block hit or an empty result is not an EntityRayTraceResult and ends the use here.
        if (!(ray instanceof EntityRayTraceResult))
            return;
        Entity hit = ((EntityRayTraceResult) ray).func_216348_a();
        // A miss costs nothing: no target, no cooldown.
        if (!(hit instanceof LivingEntity) || hit == user || !hit.func_70089_S())
            return;
        // The cast is safe because the check above rejected everything that is not a LivingEntity.
        LivingEntity target = (LivingEntity) hit;

        // Amplifier 0, and both trailing booleans of EffectInstance are false.
        target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), LOCK_TICKS, 0, false, false));
        // The predicate accepts every ability, so nothing the target owns is exempt during the
        // lock.
        AbilityHelper.disableAbilities(target, LOCK_TICKS, abl -> true);
        // Zeroes the target's motion at the moment of the lock instead of waiting for the effect
        // to act on the next tick.
        AbilityHelper.setDeltaMovement(target, 0.0D, 0.0D, 0.0D);

        // Only players receive the "Locked!" message; other mobs get just the effects.
        if (target instanceof PlayerEntity)
            ((PlayerEntity) target).func_146105_b(new StringTextComponent("Locked!"), true);

        // Reached only after a successful lock.
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }
}
