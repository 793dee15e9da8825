/*
 * Passive ability whose duringPassiveEvent acts only where field_72995_K is false, while the
 * SKELETON morph is active and func_233570_aj_ holds. It also needs the user to be moving
 * horizontally. When all of that is true and the interval allows it, every entity within
 * TRAMPLE_RADIUS of func_233580_cy_ takes TRAMPLE_DAMAGE. Each entity that the damage actually
 * lands on is then pushed horizontally away from the user with a fixed upward lift.
 */
package net.galririx.crazy.abilities.gashadokuro;

import java.util.List;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Passive ability. While the user walks on the ground as the giant skeleton (Gashadokuro Full
 * Point), every STEP_INTERVAL ticks each entity near their feet is stomped and shoved away.
 */
public class TitanTrample extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon", "titan_trample",
            ImmutablePair.of("While in the giant skeleton form, the user tramples everything under their feet.", null)
    );

    private static final float TRAMPLE_RADIUS = 6.0F;
    private static final float TRAMPLE_DAMAGE = 10.0F;
    private static final int STEP_INTERVAL = 10;

    public static final AbilityCore<TitanTrample> INSTANCE = new AbilityCore.Builder<>(
            "Titan Trample",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            TitanTrample::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    RangeComponent.getTooltip(TRAMPLE_RADIUS, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(TRAMPLE_DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.BLUNT)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * Only checked after the side, morph, ground and movement checks pass, so canTick is never
     * called while the user stands still or fails any of those checks.
     */
    private final Interval stepInterval = new Interval(STEP_INTERVAL);

    public TitanTrample(AbilityCore<TitanTrample> ability) {
        super(ability);
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity) {
        if (entity.field_70170_p.field_72995_K) return;
        // Both the SKELETON morph and func_233570_aj_ must hold; if either fails, the tick ends
        // before the interval is touched.
        if (!CrazyMorphs.SKELETON.get().isActive(entity) || !entity.func_233570_aj_()) return;

        // Standing still tramples nobody.
        Vector3d motion = entity.func_213322_ci();
        // Compares the squared horizontal speed with 1.0E-4, so any speed under 0.01 per tick
        // counts as standing still. For example, motion x 0.005 and z 0.005 gives 0.00005 and
        // returns early.
        if (motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c < 1.0E-4) return;

        if (!this.stepInterval.canTick()) return;

        // The area is centred on func_233580_cy_, with radius TRAMPLE_RADIUS.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), TRAMPLE_RADIUS);
        for (LivingEntity target : targets) {
            if (target == entity) continue;
            // The push is applied only when hurtTarget returns true, so a target that takes no
            // damage is not moved.
            if (this.dealDamageComponent.hurtTarget(entity, target, TRAMPLE_DAMAGE)) {
                double dx = target.func_226277_ct_() - entity.func_226277_ct_();
                double dz = target.func_226281_cx_() - entity.func_226281_cx_();
                // Uses horizontal distance only. With dx 3 and dz 4, len is 5 and the resulting
                // push is (0.9, 0.5, 1.2).
                double len = Math.sqrt(dx * dx + dz * dz);
                // When the target is at almost the same x and z as the user, dividing by len would
                // blow up, so the push falls back to WyHelper.propulsion. Only the x and z of that
                // result are used; y is fixed at 0.5 on the next line.
                Vector3d knock = len < 1.0E-4 ? WyHelper.propulsion(entity, 1.5D, 1.5D) : new Vector3d(dx / len * 1.5D, 0.0D, dz / len * 1.5D);
                AbilityHelper.setDeltaMovement(target, knock.field_72450_a, 0.5D, knock.field_72449_c);
            }
        }
    }
}
