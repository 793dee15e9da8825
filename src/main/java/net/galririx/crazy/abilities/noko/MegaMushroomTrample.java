/*
 * Passive area damage tied to the user's mega morph. On each passive tick, on the server, it
 * checks four things: the morph is active, the user is on the ground, the user is moving
 * horizontally and the step interval allows a stomp. It then hurts every other entity the range
 * component finds around the user. Each entity that was hurt is thrown.
 */
package net.galririx.crazy.abilities.noko;

import java.util.List;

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
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Passive ability. While the user is giant from Mega Mushroom (the mega morph) and walks on the
 * ground, every STEP_INTERVAL ticks each entity near their feet is stomped and shoved away.
 */
public class MegaMushroomTrample extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon", "mega_mushroom_trample",
            ImmutablePair.of("While giant from Mega Mushroom, the user tramples everything under their feet.", null)
    );

    /**
     * Radius of the stomp area around the user's block position.
     */
    private static final float TRAMPLE_RADIUS = 6.0F;
    private static final float TRAMPLE_DAMAGE = 10.0F;
    /**
     * Ticks between stomps while the user is walking.
     */
    private static final int STEP_INTERVAL = 10;

    public static final AbilityCore<MegaMushroomTrample> INSTANCE = new AbilityCore.Builder<>(
            "Mega Mushroom Trample",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            MegaMushroomTrample::new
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
     * Kept across ticks and consulted only after the morph, ground and movement checks have
     * passed.
     */
    private final Interval stepInterval = new Interval(STEP_INTERVAL);

    public MegaMushroomTrample(AbilityCore<MegaMushroomTrample> ability) {
        super(ability);
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        // The passive event holds all the logic; there is no use event and no cooldown.
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity) {
        if (entity.field_70170_p.field_72995_K) return;
        if (!ModMorphs.MEGA.get().isActive(entity) || !entity.func_233570_aj_()) return;

        // Standing still tramples nobody.
        Vector3d motion = entity.func_213322_ci();
        // A squared horizontal speed below 1.0E-4, meaning under 0.01 blocks per tick, counts as
        // standing still. Example: motion x = z = 0.005 gives 5.0E-5, so no stomp happens.
        // Vertical motion is ignored.
        if (motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c < 1.0E-4) return;

        // The rate limit comes last, so it is checked only on ticks where a stomp could otherwise
        // happen.
        if (!this.stepInterval.canTick()) return;

        // The search area is centred on the user's block position.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), TRAMPLE_RADIUS);
        for (LivingEntity target : targets) {
            if (target == entity) continue;
            if (this.dealDamageComponent.hurtTarget(entity, target, TRAMPLE_DAMAGE)) {
                // Computed from the user alone, so every target in one stomp is pushed along the
                // same vector.
                Vector3d knock = WyHelper.propulsion(entity, 1.5D, 1.5D);
                // The vertical part of the push is replaced by a fixed lift of 0.5.
                AbilityHelper.setDeltaMovement(target, knock.field_72450_a, 0.5D, knock.field_72449_c);
            }
        }
    }
}
