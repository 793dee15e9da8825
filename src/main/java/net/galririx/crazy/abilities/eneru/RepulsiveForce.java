/*
 * Allows use only while the user has ENERGY_COST energy. On use, it spends that energy and damages
 * every living entity within RANGE except the user. It then sets each one's velocity to point away
 * from the user and finally starts the cooldown. The can-use check only reads the energy through
 * EnergyHelper; the deduction happens later, in useEvent, after the check has passed.
 */
package net.galririx.crazy.abilities.eneru;

import java.util.List;

import net.galririx.crazy.energy.EnergyHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Spends ENERGY_COST energy to release a burst of repulsive force: everyone within RANGE is hurt
 * and flung straight away from the user.
 */
public class RepulsiveForce extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon", "repulsive_force",
            ImmutablePair.of("The user releases a burst of energy that violently repels everyone around them.", null)
    );

    private static final int COOLDOWN = 240;
    private static final int ENERGY_COST = 150;
    private static final float RANGE = 10.0F;
    private static final float DAMAGE = 10.0F;
    private static final double PUSH = 3.0D;

    public static final AbilityCore<RepulsiveForce> INSTANCE = new AbilityCore.Builder<>(
            "Repulsive Force",
            AbilityCategory.DEVIL_FRUITS,
            RepulsiveForce::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    EnergyAbilityHelper.getEnergyTooltip(ENERGY_COST)
            )
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public RepulsiveForce(AbilityCore<RepulsiveForce> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addCanUseCheck((entity, ability) -> {
            // hasEnoughEnergy returns a boxed Boolean. Comparing it with Boolean.TRUE.equals
            // treats null as "not enough" instead of unboxing it.
            Boolean has = EnergyHelper.hasEnoughEnergy(entity, ENERGY_COST);
            if (Boolean.TRUE.equals(has)) return AbilityUseResult.success();
            return AbilityUseResult.fail(new StringTextComponent("Not enough energy!"));
        });
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // On the side where field_72995_K is set, nothing below runs, including the energy
        // deduction and the cooldown.
        if (entity.field_70170_p.field_72995_K) return;

        // Energy is taken before the search, so it is spent even if no one is in range.
        EnergyHelper.consumeEnergy(entity, ENERGY_COST);

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets)
        {
            if (target == entity || !target.func_70089_S()) continue;
            // The push below is applied whatever hurtTarget returns.
            this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);

            // Straight away from the user; a target standing on the user goes up.
            Vector3d away = target.func_213303_ch().func_178788_d(entity.func_213303_ch());
            double len = away.func_72433_c();
            // Otherwise away is scaled by 1/len to unit length. A target 4 blocks along the first
            // axis, at the user's height, gives dir (1, 0, 0).
            Vector3d dir = len < 1.0E-4 ? new Vector3d(0, 1, 0) : away.func_186678_a(1.0D / len);
            // Horizontal speed is dir times PUSH. The vertical part is 0.5 plus only the upward
            // share of dir, so no target is pushed down. For dir (1, 0, 0) the velocity is (3,
            // 0.5, 0); for a target straight above, it is (0, 3.5, 0).
            AbilityHelper.setDeltaMovement(target, dir.field_72450_a * PUSH, 0.5D + Math.max(0, dir.field_72448_b) * PUSH, dir.field_72449_c * PUSH);
        }

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
