/*
 * Senses moving living entities around the user on each passive update and applies an effect to
 * them on the server. Each call gathers living entities in a box grown by SENSE_RADIUS around the
 * user and drops those beyond the radius. It then compares each entity's position with the one
 * remembered in lastPositions to decide whether it moved. Moving entities get a fresh 40-tick
 * effect and are recorded in trackedEntities under the user's UUID, while entities recorded on the
 * previous call but not this one have the effect removed. Both maps live on the ability instance
 * and carry state from one call to the next.
 */
package net.galririx.crazy.abilities.sensu;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class TouchingWake extends PassiveAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon",
            "touching_wake",
            Pair.of("Touching Wake: The user’s sense of touch is awakened, feeling vibrations through walls and the ground. Moving entities nearby are sensed and become outlined with a glowing aura.", null)
    );

    public static final AbilityCore<TouchingWake> INSTANCE = new AbilityCore.Builder(
            "Touching Wake",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            TouchingWake::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .build();
    // Configurable values
    private static final double SENSE_RADIUS = 20.0D; // radius (blocks) around the user
    /**
     * An entity counts as moving when its squared displacement since the last call exceeds this. A
     * step from (0,0,0) to (0.1,0,0.1) gives 0.02 and is ignored, while a step to (0.2,0,0) gives
     * 0.04 and counts.
     */
    private static final double MIN_MOVE_DIST_SQR = 0.0225D; // squared distance (0.15^2) to consider entity "moving"

    // Per-user set of sensed entities, and last known positions of entities
    private final Map<UUID, Set<UUID>> trackedEntities = new HashMap<>();
    /**
     * Keyed by target UUID only, so every user handled by this instance shares the same remembered
     * positions.
     */
    private final Map<UUID, Vector3d> lastPositions = new HashMap<>();

    public TouchingWake(AbilityCore<TouchingWake> ability) {
        super(ability);
        // Registers the per-update handler; all sensing happens there.
        super.addDuringPassiveEvent(this::onDuringPassive);
    }

    private void onDuringPassive(LivingEntity user) {
        if (user.field_70170_p.field_72995_K) return;
        // The cast below needs a ServerWorld, so any other world type ends the call before any
        // state is touched.
        if (!(user.field_70170_p instanceof ServerWorld)) return;
        ServerWorld world = (ServerWorld)user.field_70170_p;

        UUID userId = user.func_110124_au();
        // When the user has no record yet, an empty set stands in, so the first call has nothing
        // to clean up.
        Set<UUID> prev = trackedEntities.getOrDefault(userId, new HashSet<>());
        Set<UUID> current = new HashSet<>();

        // Build search box around the user's bounding box
        AxisAlignedBB box = user.func_174813_aQ().func_186662_g(SENSE_RADIUS);
        Vector3d userPos = user.func_213303_ch();
        // Squared radius, 400 for 20 blocks, so the distance check needs no square root; the box
        // alone would still admit corners farther away than the radius.
        double maxDistSqr = SENSE_RADIUS * SENSE_RADIUS;

        // The filter drops the user itself and any candidate failing the first check, so neither
        // is ever sensed or recorded.
        List<LivingEntity> nearby = world.func_175647_a(LivingEntity.class, box, candidate -> {
            return candidate.func_70089_S() && candidate != user;
        });

        for (LivingEntity target : nearby) {
            // Limit by exact distance from the user's position
            if (target.func_213303_ch().func_72436_e(userPos) > maxDistSqr) continue;

            UUID tid = target.func_110124_au();
            Vector3d currentPos = target.func_213303_ch();
            // Null on first sight, so a new entity is never treated as moving on the call that
            // first sees it; it needs a second call with enough displacement.
            Vector3d lastPos = lastPositions.get(tid);

            boolean isMoving = false;
            if (lastPos != null) {
                double distSq = lastPos.func_72436_e(currentPos);
                if (distSq > MIN_MOVE_DIST_SQR) isMoving = true;
            }
            // update last position
            lastPositions.put(tid, currentPos);

            // The position is stored before this skip, so stationary entities still refresh their
            // baseline and each call measures movement since the previous call, not cumulatively.
            if (!isMoving) continue; // ignore stationary entities

            // Only moving entities enter current, which becomes the next call's prev.
            current.add(tid);

            // If not previously tracked, apply glowing and track
            if (!prev.contains(tid)) {
                // apply glowing effect on server so client shows outline
                target.func_195064_c(new EffectInstance(Effects.field_188423_x, 40, 0, false, false));
            } else {
                // refresh glow to maintain visibility
                target.func_195064_c(new EffectInstance(Effects.field_188423_x, 40, 0, false, false));
            }
        }

        // Remove glow from entities no longer in range or no longer tracked
        for (UUID oldId : prev) {
            // An entity that stopped moving, left the radius or was filtered out since the last
            // call falls here.
            if (!current.contains(oldId)) {
                // The UUID lookup runs twice; if it yields nothing or a non-living entity, e is
                // null and nothing is removed, yet the UUID is still dropped because current
                // replaces prev below.
                LivingEntity e = (LivingEntity)(world.func_217461_a(oldId) instanceof LivingEntity ? world.func_217461_a(oldId) : null);
                if (e != null && e.func_70644_a(Effects.field_188423_x)) {
                    e.func_195063_d(Effects.field_188423_x);
                }
            }
        }

        // save current as previous for next tick
        trackedEntities.put(userId, current);
    }
}
