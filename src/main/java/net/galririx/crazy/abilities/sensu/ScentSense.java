/*
 * Tells the user by chat message when other players come within 10 blocks or leave that range.
 * Each server-side passive call collects the UUIDs of living, non-spectator players in range. It
 * then messages the user about those absent on the previous call and about those that were present
 * then but are gone now. Finally it stores the new set under the user's UUID in a map kept across
 * calls.
 */
package net.galririx.crazy.abilities.sensu;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class ScentSense extends PassiveAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("examplemod", "scent_sense", new Pair[] { ImmutablePair.of("Scent Sense: The user’s heightened smell lets them feel exactly which players enter or leave a 10-block radius around them.", null) });

	public static final AbilityCore<ScentSense> INSTANCE =
			new AbilityCore.Builder<ScentSense>("Scent Sense", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ScentSense::new)
					.addDescriptionLine(DESCRIPTION)
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
					.build();

	private static final double SCENT_RADIUS = 10.0;
	/**
	 * Per user UUID, the players smelled on the previous call, compared against each new scan.
	 */
	private final Map<UUID, Set<UUID>> lastSmelledPlayers = new HashMap<>();

	public ScentSense(AbilityCore<ScentSense> core) {
		super(core);
		super.addDuringPassiveEvent(this::onDuringPassive);
	}

	private void onDuringPassive(LivingEntity user) {
		if (user.field_70170_p.field_72995_K || !(user.field_70170_p instanceof ServerWorld))
			return;

		ServerWorld world = (ServerWorld) user.field_70170_p;
		UUID userId = user.func_110124_au();
		// The empty default means the first call for a user announces every player already in
		// range.
		Set<UUID> prev = lastSmelledPlayers.getOrDefault(userId, new HashSet<>());
		Set<UUID> current = new HashSet<>();
		// The grown box is only a coarse prefilter; the exact 10-block sphere test happens in the
		// loop.
		AxisAlignedBB box = user.func_174813_aQ().func_186662_g(SCENT_RADIUS);
		List<PlayerEntity> playersInRange = world.func_175647_a(PlayerEntity.class, box,
				candidate -> candidate.func_70089_S() && candidate != user && !candidate.func_175149_v());

		Vector3d userPos = user.func_213303_ch();
		for (PlayerEntity p : playersInRange) {
			// Compares squared distances against 100, so a player 10.5 blocks away (110.25) is
			// dropped.
			if (p.func_213303_ch().func_72436_e(userPos) > SCENT_RADIUS * SCENT_RADIUS)
				continue;

			UUID pid = p.func_110124_au();
			current.add(pid);
			if (!prev.contains(pid)) {
				user.func_145747_a(new StringTextComponent("You smell " + p.func_200200_C_().getString() + " nearby."), user.func_110124_au());
			}
		}

		for (UUID oldId : prev) {
			if (!current.contains(oldId)) {
				// The departed player may no longer be found in this world, for example after
				// leaving it; the message then says "someone".
				PlayerEntity left = world.func_217371_b(oldId);
				String name = (left != null) ? left.func_200200_C_().getString() : "someone";
				user.func_145747_a(new StringTextComponent("You no longer smell " + name + "."), user.func_110124_au());
			}
		}

		// Replaces the stored set so the next call compares against this scan.
		lastSmelledPlayers.put(userId, current);
	}
}
