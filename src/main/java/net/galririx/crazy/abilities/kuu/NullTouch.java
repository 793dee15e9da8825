/*
 * Punch ability whose hit handler, unless the target's world has field_72995_K set or the hit is
 * blocked, disables the target's non-HAKI abilities for DISABLE_DURATION, adds two short library
 * effects, plays a sound and messages players. Activation is allowed only while the continuous
 * component reports continuous, the use limit is one, and COOLDOWN feeds both the real punch
 * cooldown and the tooltip built by INSTANCE.
 */
package net.galririx.crazy.abilities.kuu;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class NullTouch extends PunchAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "null_touch",
            Pair.of("The user coats their hand in void energy. On hit, the target's non-Haki abilities are disabled for a long time.", null)
    );

    /**
     * Shared by getPunchCooldown and the INSTANCE tooltip, so the shown cooldown and the one
     * actually used stay equal.
     */
    private static final float COOLDOWN = 600F;
    /**
     * Passed straight to AbilityHelper.disableAbilities; the library effect durations below are
     * separate literals of 40 and 80.
     */
    private static final int DISABLE_DURATION = 400;

    public NullTouch(AbilityCore<NullTouch> core)
    {
        super(core);
        this.isNew = true;
    }

    /**
     * Every path returns true. That includes the early exits for a missing target, a target
     * failing func_70089_S, a world with field_72995_K set, or a blocking or Haki-blocking target;
     * only the final path applies anything.
     */
    @Override
    public boolean onHitEffect(LivingEntity user, LivingEntity target, ModDamageSource source)
    {
        if (target == null || !target.func_70089_S())
            return true;

        if (target.field_70170_p.field_72995_K)
            return true;

        // Let player blocking/Haki logic respect existing systems.
        if (AbilityHelper.isTargetBlocking(user, target) || AbilityHelper.isHakiBlocking(user, target))
            return true;

        // Disable the target's non-Haki abilities.
        AbilityHelper.disableAbilities(target, DISABLE_DURATION, ability ->
        {
            // Null abilities or null cores make the predicate false, so they are left out instead
            // of failing on getCategory.
            if (ability == null || ability.getCore() == null)
                return false;

            return ability.getCore().getCategory() != AbilityCategory.HAKI;
        });

        // Extra debuffs; failures to apply them are ignored.
        try
        {
            Effect movementBlocked = ModEffects.MOVEMENT_BLOCKED.get();
            // Lasts 40 ticks at amplifier 0; the dizzy effect below lasts twice as long.
            target.func_195064_c(new EffectInstance(movementBlocked, 40, 0, false, false));
        }
        catch (Throwable ignored)
        {
        }

        try
        {
            Effect dizzy = ModEffects.DIZZY.get();
            target.func_195064_c(new EffectInstance(dizzy, 80, 0, false, false));
        }
        catch (Throwable ignored)
        {
        }

        target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.5F, 0.45F);

        // Only players get the message; other living targets still receive everything above.
        if (target instanceof PlayerEntity)
        {
            PlayerEntity player = (PlayerEntity) target;
            player.func_146105_b(new StringTextComponent("Your abilities have been swallowed by the void."), true);
        }

        return true;
    }

    @Override
    public float getPunchCooldown()
    {
        return COOLDOWN;
    }

    @Override
    public Predicate<LivingEntity> canActivate()
    {
        // The entity argument is ignored; activation depends only on this ability's continuous
        // component.
        return entity -> this.continuousComponent.isContinuous();
    }

    @Override
    public int getUseLimit()
    {
        return 1;
    }

    /**
     * Declared after COOLDOWN and DESCRIPTION, so both are already initialised when this static
     * field is built.
     */
    public static final AbilityCore<NullTouch> INSTANCE = new AbilityCore.Builder<NullTouch>("Null Touch", AbilityCategory.DEVIL_FRUITS, NullTouch::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType()
            .build();
}
