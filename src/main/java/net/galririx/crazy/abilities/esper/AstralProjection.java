package net.galririx.crazy.abilities.esper;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * The user's soul leaves the body for up to MAX_DURATION_TICKS (or until used again): while out
 * it is invisible and fast. When it ends the user snaps back to where the body was left.
 */
public class AstralProjection extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
        "crimszsaddon", "astral_projection",
        ImmutablePair.of("The user's soul leaves their body to roam unseen, returning to it when the projection ends.", null)
    );

    private static final int MAX_DURATION_TICKS = 400;
    private static final int COOLDOWN_TICKS = 600;

    public static final AbilityCore<AstralProjection> INSTANCE = new AbilityCore.Builder<>(
            "Astral Projection", AbilityCategory.DEVIL_FRUITS, AstralProjection::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE,
            CooldownComponent.getTooltip(COOLDOWN_TICKS),
            ContinuousComponent.getTooltip(MAX_DURATION_TICKS)
        )
        .build();

    private final ContinuousComponent channel = new ContinuousComponent(this)
        .addStartEvent(this::onStart)
        .addTickEvent(this::onTick)
        .addEndEvent(this::onEnd);

    /**
     * Where the body stays while the soul is out; null when no projection is running.
     */
    private Vector3d bodyPos = null;

    public AstralProjection(AbilityCore<AstralProjection> core) {
        super(core);
        this.isNew = true;

        addComponents(channel);
        addUseEvent((user, abl) -> {
            if (channel.isContinuous()) channel.stopContinuity(user);
            else channel.startContinuity(user, MAX_DURATION_TICKS);
        });
    }

    private void onStart(LivingEntity user, IAbility ab) {
        bodyPos = user.func_213303_ch();
    }

    private void onTick(LivingEntity user, IAbility ab) {
        if (user.field_70170_p.field_72995_K) return;
        // Refreshed each tick with a short duration, so both lapse soon after the projection ends.
        user.func_195064_c(new EffectInstance(Effects.field_76441_p, 5, 0, false, false));
        user.func_195064_c(new EffectInstance(Effects.field_76424_c, 5, 2, false, false));
    }

    private void onEnd(LivingEntity user, IAbility ab) {
        if (bodyPos != null && !user.field_70170_p.field_72995_K) {
            user.func_70634_a(bodyPos.field_72450_a, bodyPos.field_72448_b, bodyPos.field_72449_c);
            user.field_70143_R = 0.0F;
        }
        bodyPos = null;
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }
}
