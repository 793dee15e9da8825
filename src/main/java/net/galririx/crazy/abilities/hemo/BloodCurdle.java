/*
 * An area stun for bleeding targets. On use it collects living entities within RADIUS through the
 * range component. It skips the user and any entity failing the func_70089_S() check. Each
 * remaining entity that passes the func_70644_a check for BLEEDING gets a movement-blocking effect
 * for STUN_TICKS. The cooldown starts afterwards whether or not anything was stunned.
 */
package net.galririx.crazy.abilities.hemo;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class BloodCurdle extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "blood_curdle",
            new Pair[]{ImmutablePair.of("Stuns all bleeding targets within 20 blocks for 5 seconds.", null)});

    /**
     * COOLDOWN is read here before its declaration. This works because a static final int with a
     * constant initializer is inlined, so the tooltip shows 500 and not 0. The 20.0F range literal
     * must be kept equal to RADIUS by hand.
     */
    public static final AbilityCore<BloodCurdle> INSTANCE = new AbilityCore.Builder<>("Blood Curdle", AbilityCategory.DEVIL_FRUITS, BloodCurdle::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip((float) BloodCurdle.COOLDOWN),
                    RangeComponent.getTooltip(20.0F, RangeComponent.RangeType.AOE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.PHYSICAL)
            .build();

    private static final float RADIUS = 20F;
    /**
     * Effect durations are in game ticks; at 20 ticks per second, 100 gives the 5 seconds stated
     * in the description.
     */
    private static final int STUN_TICKS = 100;
    private static final int COOLDOWN = 500;

    private final RangeComponent rangeComponent;

    public BloodCurdle(AbilityCore<BloodCurdle> core) {
        super(core);
        this.isNew = true;
        this.rangeComponent = new RangeComponent(this);

        this.addComponents(
                this.rangeComponent
        );

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RADIUS);
        for(LivingEntity target : targets) {
            // Excludes the caster in case the area list includes it, and skips entities failing
            // func_70089_S().
            if (target == entity || !target.func_70089_S()) continue;
            if (target.func_70644_a(ModEffects.BLEEDING.get())) {
                // Amplifier 0 with both boolean flags false. Only bleeding targets are affected;
                // non-bleeding ones are left untouched.
                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), STUN_TICKS, 0, false, false));
            }
        }

        // The cooldown is applied even when no target was bleeding.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
