/*
 * Active ability that works only where field_72995_K is false. It asks RangeComponent for the
 * living entities within RANGE of the caster. Each one, other than the caster and any that fail
 * func_70089_S, is given a movement of (0, DESCENT_VEL, 0), takes SLAM_DAMAGE through
 * DealDamageComponent and gets MOVEMENT_BLOCKED for PIN_TICKS. The cooldown starts once, after all
 * targets are handled. The static INSTANCE builds its tooltip from the same constants used at run
 * time, so changing one constant changes both the tooltip and the effect.
 */
package net.galririx.crazy.abilities.force;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * The counterpart of Up You Go: every target within RANGE is driven straight down, takes
 * SLAM_DAMAGE and is pinned to the ground for PIN_TICKS.
 */
public class DownYouGo extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "mineminenomi", "down_you_go",
            ImmutablePair.of("Crushes every enemy around the user into the ground and pins them there.", null));

    private static final int   COOLDOWN = 300;
    private static final float RANGE = 15.0F;
    private static final float SLAM_DAMAGE = 20.0F;
    private static final double DESCENT_VEL = -3.0;
    /**
     * 60 ticks, which is three seconds at the game's 20 ticks per second.
     */
    private static final int   PIN_TICKS = 60;

    public static final AbilityCore<DownYouGo> INSTANCE = new AbilityCore.Builder<>(
            "Down You Go",
            AbilityCategory.DEVIL_FRUITS,
            DownYouGo::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(SLAM_DAMAGE)
            )
            .setSourceElement(SourceElement.GRAVITY)
            .build();

    /**
     * Both components are registered in the constructor; useEvent gets its targets from the first
     * and sends its damage through the second.
     */
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public DownYouGo(AbilityCore<DownYouGo> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity caster, IAbility ability) {
        // Returns before any targeting or cooldown when field_72995_K is set, so on that side a
        // use has no effect at all.
        if (caster.field_70170_p.field_72995_K) return;

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(caster, RANGE);
        for (LivingEntity t : targets) {
            // The caster is skipped in case the area query includes them, and entities that fail
            // func_70089_S are left alone.
            if (t == caster || !t.func_70089_S()) continue;
            // Both horizontal components are passed as 0, so the target moves only downward at
            // DESCENT_VEL before the damage is dealt.
            AbilityHelper.setDeltaMovement(t, 0, DESCENT_VEL, 0);
            this.dealDamageComponent.hurtTarget(caster, t, SLAM_DAMAGE);
            t.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), PIN_TICKS, 0, false, false));
        }

        // Runs once after the loop, whether the list held no targets or many, so a use with nobody
        // in range still costs the full COOLDOWN of 300.
        this.cooldownComponent.startCooldown(caster, COOLDOWN);
    }
}
