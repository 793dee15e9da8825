/*
 * Gives a single-use buff with no components of its own. Each use, on one world side only, applies
 * four potion effects for 400 ticks at amplifier 1, sends a message to players and starts the
 * inherited 900 cooldown. Nothing is stored between uses, so a later use simply applies the
 * effects again once the cooldown is over.
 */
package net.galririx.crazy.abilities.kake;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * The user deals themselves four aces, the unbeatable hand: for BUFF_TICKS they are stronger,
 * faster and tougher, and heal over time; one effect per ace.
 */
public class AllAcesAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "all_aces",
            new Pair[] { ImmutablePair.of("The user draws four aces, the perfect hand, gaining strength, speed, resistance and regeneration for 20 seconds.", null) });

    /**
     * 400 ticks is the 20 seconds the description promises, at 20 ticks per second.
     */
    private static final int BUFF_TICKS = 400;
    private static final float COOLDOWN = 900.0F;

    public static final AbilityCore<AllAcesAbility> INSTANCE = new AbilityCore.Builder<AllAcesAbility>("All Aces", AbilityCategory.DEVIL_FRUITS, AllAcesAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .build();

    public AllAcesAbility(AbilityCore<AllAcesAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // This is the same world-side check LiquidNitrogen uses to keep its work on the server; it
        // also skips the cooldown call below, so the effects and the cooldown happen together on
        // one side.
        if (entity.field_70170_p.field_72995_K)
            return;

        // Amplifier 1 is one level above the lowest; false marks the effect as not ambient, and
        // true keeps its particles visible.
        entity.func_195064_c(new EffectInstance(Effects.field_76420_g, BUFF_TICKS, 1, false, true));
        entity.func_195064_c(new EffectInstance(Effects.field_76424_c, BUFF_TICKS, 1, false, true));
        entity.func_195064_c(new EffectInstance(Effects.field_76429_m, BUFF_TICKS, 1, false, true));
        entity.func_195064_c(new EffectInstance(Effects.field_76428_l, BUFF_TICKS, 1, false, true));

        // Users that are not players get the effects but no message.
        if (entity instanceof PlayerEntity)
            ((PlayerEntity) entity).func_146105_b(new StringTextComponent("All Aces!"), true);

        // Started after the effects, so a use is never put on cooldown without its buff.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
