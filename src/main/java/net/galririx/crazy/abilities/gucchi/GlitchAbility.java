/*
 * Implements an instant short-range relocation. On use, findBestGlitchSpot samples random offsets
 * within RADIUS horizontally and 2 vertically. It keeps positions that isSafeTeleportSpot accepts
 * after a small vertical search and returns the candidate furthest from the user. useEvent then
 * plays sounds and particles at the old position, moves the user (with a separate call for
 * ServerPlayerEntity), repeats the effects at the destination and starts a 40-tick cooldown. A
 * failed search moves nothing, messages players and starts a 10-tick cooldown. The shared Random
 * field drives both the offset sampling and one sound pitch.
 */
package net.galririx.crazy.abilities.gucchi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class GlitchAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon",
            "glitch",
            ImmutablePair.of(
                    "The user glitches through space, teleporting to a safe nearby spot with a distorted Enderman-like warp.",
                    null
            )
    );

    /**
     * The tooltip literals 40 and 4 repeat COOLDOWN_TICKS and RADIUS and must be edited together
     * with them.
     */
    public static final AbilityCore<GlitchAbility> INSTANCE = new AbilityCore.Builder<>(
            "Glitch",
            AbilityCategory.DEVIL_FRUITS,
            GlitchAbility::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(40.0F),
                    RangeComponent.getTooltip(4.0F, RangeComponent.RangeType.AOE)
            )
            .build();

    private static final int COOLDOWN_TICKS = 40;
    private static final int FAIL_COOLDOWN_TICKS = 10;
    private static final int RADIUS = 4;
    /**
     * Number of random samples in findBestGlitchSpot; the full grid scan runs only if none of
     * these samples produces a valid spot.
     */
    private static final int RANDOM_ATTEMPTS = 80;

    private final Random random = new Random();

    public GlitchAbility(AbilityCore<GlitchAbility> core) {
        super(core);
        this.isNew = true;
        // AbilityHelper::canUseMomentumAbilities is registered as a use check, so it also gates
        // whether useEvent runs.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Returns early unless the world flag is false and the world is a ServerWorld; the instanceof
     * check is what makes the cast below valid.
     */
    private void useEvent(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        if (!(user.field_70170_p instanceof ServerWorld)) {
            return;
        }

        ServerWorld world = (ServerWorld) user.field_70170_p;

        BlockPos destination = findBestGlitchSpot(world, user);

        // On a null result the user stays in place, only players see the message, and the cooldown
        // is FAIL_COOLDOWN_TICKS (10) instead of 40.
        if (destination == null) {
            this.message(user, "No safe glitch point nearby.");
            this.cooldownComponent.startCooldown(user, FAIL_COOLDOWN_TICKS);
            return;
        }

        // The old coordinates are captured before the move so the departure particles sit at the
        // origin, centred half of func_213302_cg above the feet.
        double oldX = user.func_226277_ct_();
        double oldY = user.func_226278_cu_();
        double oldZ = user.func_226281_cx_();

        playGlitchWarpSound(world, user.func_233580_cy_(), 0.75F);
        spawnGlitchParticles(world, oldX, oldY + user.func_213302_cg() * 0.5D, oldZ);

        user.func_184210_p();

        // Targets the centre of the destination block on x and z and the block's own y.
        double x = destination.func_177958_n() + 0.5D;
        double y = destination.func_177956_o();
        double z = destination.func_177952_p() + 0.5D;

        // Players go through func_200619_a, passing the world and their current field_70177_z and
        // field_70125_A; every other entity goes through func_223102_j.
        if (user instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) user;
            player.func_200619_a(world, x, y, z, player.field_70177_z, player.field_70125_A);
        } else {
            user.func_223102_j(x, y, z);
        }

        user.func_213293_j(0.0D, 0.0D, 0.0D);
        user.field_70143_R = 0.0F;
        user.field_70133_I = true;

        // The destination effects use a base pitch of 1.35, against 0.75 at the departure point.
        playGlitchWarpSound(world, destination, 1.35F);
        spawnGlitchParticles(world, x, y + user.func_213302_cg() * 0.5D, z);

        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    /**
     * A random sample is dropped if its offset is zero or lies outside the horizontal circle. The
     * circle test is dx*dx + dz*dz > 16: (4,3) gives 25 and is dropped, while (3,2) gives 13 and
     * is kept. It is also dropped if findSafeSpotNear finds nothing within 3, or if the result's
     * func_177951_i(origin) exceeds 25.0. Duplicates are removed before choosing, and an empty
     * list yields null.
     */
    private BlockPos findBestGlitchSpot(ServerWorld world, LivingEntity user) {
        BlockPos origin = user.func_233580_cy_();
        List<BlockPos> validSpots = new ArrayList<>();

        for (int i = 0; i < RANDOM_ATTEMPTS; i++) {
            int dx = this.randomRange(-RADIUS, RADIUS);
            int dy = this.randomRange(-2, 2);
            int dz = this.randomRange(-RADIUS, RADIUS);

            if (dx == 0 && dy == 0 && dz == 0) {
                continue;
            }

            if ((dx * dx) + (dz * dz) > RADIUS * RADIUS) {
                continue;
            }

            BlockPos start = origin.func_177982_a(dx, dy, dz);
            BlockPos safe = findSafeSpotNear(world, start, 3);

            if (safe == null) {
                continue;
            }

            if (safe.func_177951_i(origin) > 25.0D) {
                continue;
            }

            validSpots.add(safe);
        }

        // No random hit: scan the whole area instead
        if (validSpots.isEmpty()) {
            // The fallback visits every offset in the 9 by 5 by 9 grid with the same zero-offset
            // and circle rejections. Unlike the random pass, it does not apply the 25.0 limit.
            for (int x = -RADIUS; x <= RADIUS; x++) {
                for (int y = -2; y <= 2; y++) {
                    for (int z = -RADIUS; z <= RADIUS; z++) {
                        if (x == 0 && y == 0 && z == 0) {
                            continue;
                        }

                        if ((x * x) + (z * z) > RADIUS * RADIUS) {
                            continue;
                        }

                        BlockPos safe = findSafeSpotNear(world, origin.func_177982_a(x, y, z), 3);

                        if (safe != null) {
                            validSpots.add(safe);
                        }
                    }
                }
            }
        }

        // Prefer the spot furthest from the user
        return validSpots.stream()
                .distinct()
                .max(Comparator.comparingDouble(pos -> pos.func_177951_i(origin)))
                .orElse(null);
    }

    /**
     * Checks the start position, then alternates one step down and one step up at each distance,
     * so at equal distance the lower position wins. For a start at y 64 with verticalSearch 3, the
     * order is 64, 63, 65, 62, 66, 61, 67.
     */
    private BlockPos findSafeSpotNear(World world, BlockPos start, int verticalSearch) {
        if (isSafeTeleportSpot(world, start)) {
            return start;
        }

        for (int y = 1; y <= verticalSearch; y++) {
            BlockPos down = start.func_177979_c(y);

            if (isSafeTeleportSpot(world, down)) {
                return down;
            }

            BlockPos up = start.func_177981_b(y);

            if (isSafeTeleportSpot(world, up)) {
                return up;
            }
        }

        return null;
    }

    /**
     * Accepts a spot only if all of these hold: the feet y is above 2 and below func_217301_I() -
     * 2; none of the ground, feet or head blocks is in isBadBlock; the feet and head fluid states
     * pass func_206888_e; and the ground shape fails func_197766_b while the feet and head shapes
     * pass it.
     */
    private boolean isSafeTeleportSpot(World world, BlockPos feet) {
        if (feet.func_177956_o() <= 2 || feet.func_177956_o() >= world.func_217301_I() - 2) {
            return false;
        }

        BlockPos ground = feet.func_177977_b();
        BlockPos head = feet.func_177984_a();

        BlockState groundState = world.func_180495_p(ground);
        BlockState feetState = world.func_180495_p(feet);
        BlockState headState = world.func_180495_p(head);

        if (isBadBlock(groundState.func_177230_c()) || isBadBlock(feetState.func_177230_c()) || isBadBlock(headState.func_177230_c())) {
            return false;
        }

        FluidState feetFluid = world.func_204610_c(feet);
        FluidState headFluid = world.func_204610_c(head);

        if (!feetFluid.func_206888_e() || !headFluid.func_206888_e()) {
            return false;
        }

        if (groundState.func_196952_d(world, ground).func_197766_b()) {
            return false;
        }

        return feetState.func_196952_d(world, feet).func_197766_b()
                && headState.func_196952_d(world, head).func_197766_b();
    }

    /**
     * Rejects nine specific block constants; it is applied to the ground block as well as the feet
     * and head blocks.
     */
    private boolean isBadBlock(Block block) {
        return block == Blocks.field_150353_l
                || block == Blocks.field_150480_ab
                || block == Blocks.field_150434_aF
                || block == Blocks.field_196814_hQ
                || block == Blocks.field_222434_lW
                || block == Blocks.field_222433_lV
                || block == Blocks.field_235367_mf_
                || block == Blocks.field_150357_h
                || block == Blocks.field_180401_cv;
    }

    /**
     * Plays three sounds at pos. The second is the same event, quieter, at basePitch * 1.85 (0.75
     * becomes 1.3875, and 1.35 becomes 2.4975). The third uses a random pitch of 0.55 +
     * nextFloat() * 1.6, which lies in [0.55, 2.15).
     */
    private void playGlitchWarpSound(ServerWorld world, BlockPos pos, float basePitch) {
        world.func_184133_a(
                null,
                pos,
                SoundEvents.field_187534_aX,
                SoundCategory.PLAYERS,
                1.25F,
                basePitch
        );

        world.func_184133_a(
                null,
                pos,
                SoundEvents.field_187534_aX,
                SoundCategory.PLAYERS,
                0.45F,
                basePitch * 1.85F
        );

        world.func_184133_a(
                null,
                pos,
                SoundEvents.field_219664_hc,
                SoundCategory.PLAYERS,
                0.75F,
                0.55F + (this.random.nextFloat() * 1.6F)
        );
    }

    /**
     * Sends three bursts at the same point with counts of 45, 18 and 10. Each burst has smaller
     * spread and final arguments than the one before it.
     */
    private void spawnGlitchParticles(ServerWorld world, double x, double y, double z) {
        world.func_195598_a(
                ParticleTypes.field_197599_J,
                x,
                y,
                z,
                45,
                0.45D,
                0.65D,
                0.45D,
                0.08D
        );

        world.func_195598_a(
                ParticleTypes.field_239819_as_,
                x,
                y,
                z,
                18,
                0.25D,
                0.45D,
                0.25D,
                0.04D
        );

        world.func_195598_a(
                ParticleTypes.field_197601_L,
                x,
                y,
                z,
                10,
                0.35D,
                0.35D,
                0.35D,
                0.02D
        );
    }

    /**
     * Inclusive on both ends: randomRange(-4, 4) calls nextInt(9), giving 0 to 8 and so -4 to 4.
     * If max is below min, the argument to nextInt is not positive and Random throws
     * IllegalArgumentException.
     */
    private int randomRange(int min, int max) {
        return min + this.random.nextInt((max - min) + 1);
    }

    /**
     * Non-player entities receive nothing; players receive the text through func_146105_b with
     * true as the second argument.
     */
    private void message(LivingEntity entity, String message) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            player.func_146105_b(
                    new StringTextComponent(message),
                    true
            );
        }
    }
}
