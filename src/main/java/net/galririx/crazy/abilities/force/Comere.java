/*
 * Pulls each living entity within RANGE, other than the caster, toward the caster. It sets the
 * entity's velocity to a share of the offset between them, capped in length, plus a fixed upward
 * boost. Everything happens in useEvent, which then starts the cooldown whether or not anyone was
 * pulled.
 */
package net.galririx.crazy.abilities.force;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * "Come here": every target within RANGE is yanked toward the user, faster the further away it
 * is, so it lands about at the user's feet.
 */
public class Comere extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "mineminenomi", "comere",
            ImmutablePair.of("Pulls every enemy around the user straight to them.", null));

    private static final int   COOLDOWN = 200;
    private static final float RANGE = 20.0F;
    /**
     * Fraction of the distance turned into speed; capped at MAX_PULL per axis magnitude.
     */
    private static final double PULL_FACTOR = 0.35;
    private static final double MAX_PULL = 3.0;

    public static final AbilityCore<Comere> INSTANCE = new AbilityCore.Builder<>(
            "Comere",
            AbilityCategory.DEVIL_FRUITS,
            Comere::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)
            )
            .setSourceElement(SourceElement.GRAVITY)
            .build();

    /**
     * The range component is the only source of targets; the damage-free pull needs nothing else.
     */
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public Comere(AbilityCore<Comere> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.rangeComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity caster, IAbility ability) {
        // Returns when field_72995_K is set, so the velocity changes and the cooldown come only
        // from the other side.
        if (caster.field_70170_p.field_72995_K) return;

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(caster, RANGE);
        for (LivingEntity t : targets) {
            if (t == caster || !t.func_70089_S()) continue;
            Vector3d toCaster = caster.func_213303_ch().func_178788_d(t.func_213303_ch());
            // Speed grows with distance: a target 5 blocks away gets a pull of length 1.75.
            Vector3d pull = toCaster.func_186678_a(PULL_FACTOR);
            double len = pull.func_72433_c();
            // The cap is applied to the length of the whole vector and keeps its direction. A
            // target 20 blocks away would get 7.0, which is scaled down to exactly MAX_PULL.
            if (len > MAX_PULL) pull = pull.func_186678_a(MAX_PULL / len);
            // 0.3 is added to the second component after the cap. The final speed can therefore
            // exceed MAX_PULL slightly, and targets level with the caster still get an upward
            // push.
            AbilityHelper.setDeltaMovement(t, pull.field_72450_a, pull.field_72448_b + 0.3, pull.field_72449_c);
            t.field_70143_R = 0.0F;
        }

        // The cooldown starts even when the search found no one but the caster.
        this.cooldownComponent.startCooldown(caster, COOLDOWN);
    }
}
