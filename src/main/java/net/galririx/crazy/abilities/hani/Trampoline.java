package net.galririx.crazy.abilities.hani;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Ability that builds a honey pad under the user and, for ACTIVE_TICKS after that, launches every
 * living entity in the pad's box upward each tick.
 */
public class Trampoline extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "trampoline",
            ImmutablePair.of("Creates a 5×5 honey platform beneath you. Anyone on it bounces high!", null));

    public static final AbilityCore<Trampoline> INSTANCE = new AbilityCore.Builder<>("Trampoline", AbilityCategory.DEVIL_FRUITS, Trampoline::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(10*20) // 10s
            )
            .build();

    // Area settings (5x5 centered under player)
    private static final int SIZE = 5;
    /**
     * Integer division, so the loops run from -HALF to HALF. SIZE must stay odd: SIZE 4 would also
     * give HALF 2 and a 5-wide pad.
     */
    private static final int HALF = SIZE / 2;      // 2

    // Timings
    private static final int COOLDOWN_TICKS = 10 * 20; // 10s
    /**
     * The bounce window is much shorter than the cooldown. This means activeAABB and baseY are
     * never replaced while a window is still running.
     */
    private static final int ACTIVE_TICKS = 40;        // 2s

    // Bounce settings
    private static final double BOUNCE_Y = 1.35;       // upward kick
    /**
     * Feet must be at or above baseY + 0.05 to be launched. For example, py 63 gives 63.05. The
     * box starts at py, so this only skips entities in the bottom sliver of it.
     */
    private static final double BOUNCE_PAD_Y = 0.05;   // minimum height above the platform base to bounce

    // components
    private final ContinuousComponent bounceWindow =
            new ContinuousComponent(this, true)
                    .addTickEvent(this::onBounceTick);

    // runtime state
    private AxisAlignedBB activeAABB = null;
    /**
     * Stays 0 until the first use. pulseBounce reads it only after onUse has set it.
     */
    private int baseY = 0;

    public Trampoline(AbilityCore<Trampoline> core) {
        super(core);

        this.isNew = true;

        this.addComponents(
                this.bounceWindow
        );

        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        World world = user.field_70170_p;
        // Blocks, the bounce box and particles are handled only on the server side.
        if (world.field_72995_K) return;

        int px = MathHelper.func_76128_c(user.func_226277_ct_());
        // Floor of the feet height minus one is the block the user stands on. For example, y 64.0
        // gives 63, so the pad replaces that layer.
        int py = MathHelper.func_76128_c(user.func_226278_cu_()) - 1; // place platform just under feet
        int pz = MathHelper.func_76128_c(user.func_226281_cx_());

        // 1) Build 5x5 honey block pad at py
        for (int dx = -HALF; dx <= HALF; dx++) {
            for (int dz = -HALF; dz <= HALF; dz++) {
                BlockPos pos = new BlockPos(px + dx, py, pz + dz);
                // Don't overwrite bedrock or unbreakable blocks
                BlockState current = world.func_180495_p(pos);
                if (current.func_177230_c() == Blocks.field_150357_h) continue;
                if (current.func_185887_b(world, pos) < 0.0F) continue; // unbreakable

                // Any block that gets past the two checks above is replaced. Flag 3 notifies
                // neighbours and sends the change to clients.
                world.func_180501_a(pos, Blocks.field_226907_mc_.func_176223_P(), 3);
            }
        }

        // 2) Define active area (slightly above platform so we catch entities landing)
        this.baseY = py;
        // The vertical band runs from py to py + 1.2. For example, py 63 gives 63.0 to 64.2, which
        // covers the pad block and 0.2 above its top face.
        this.activeAABB = new AxisAlignedBB(
                px - HALF, py + 0.0, pz - HALF,
                px + HALF + 1, py + 1.2, pz + HALF + 1
        );

        // 3) One-tick “arming” pulse (catches people already standing)
        pulseBounce(world, activeAABB);

        // 4) Fun particles (honey drip)
        if (world instanceof ServerWorld) {
            ServerWorld sw = (ServerWorld) world;
            int sprinkle = 40;
            for (int i = 0; i < sprinkle; i++) {
                double rx = px + user.func_70681_au().nextDouble() * SIZE - HALF + 0.5;
                double rz = pz + user.func_70681_au().nextDouble() * SIZE - HALF + 0.5;
                // Starts at the pad's top face (py + 1) and goes up to 0.4 above it.
                double ry = py + 1.0 + user.func_70681_au().nextDouble() * 0.4;
                // Count 1 with zero spread and speed places each particle at exactly its random
                // point. The loop does the scattering.
                sw.func_195598_a(ParticleTypes.field_229429_ai_, rx, ry, rz, 1, 0, 0, 0, 0.0);
            }
        }

        // 5) Start the bounce window
        bounceWindow.startContinuity(user, ACTIVE_TICKS);
        // Cooldown starts together with the window, not after it ends.
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    /** Every tick while continuity is active: bounce entities standing on the honey. */
    private void onBounceTick(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) return;
        // Null until onUse has run at least once.
        if (activeAABB == null) return;

        // Pulse every tick
        pulseBounce(user.field_70170_p, activeAABB);
    }

    /** Detects entities standing within the honey platform band and fling them up. */
    private void pulseBounce(World world, AxisAlignedBB aabb) {
        // Only living entities are returned, and the user is not excluded. The caster bounces too
        // when standing on the pad.
        List<LivingEntity> list = world.func_175647_a(LivingEntity.class, aabb, e -> e.func_70089_S());
        for (LivingEntity e : list) {
            // only bounce entities that are on/just above platform
            double feet = e.func_226278_cu_();
            if (feet < baseY + BOUNCE_PAD_Y) continue; // not yet on pad

            // give vertical kick and negate fall damage
            double vx = e.func_213322_ci().field_72450_a;
            // Horizontal motion is kept. Vertical speed is set to BOUNCE_Y whatever it was,
            // including while falling.
            double vz = e.func_213322_ci().field_72449_c;
            AbilityHelper.setDeltaMovement(e, vx, BOUNCE_Y, vz);
            // Clears the fall distance built up before the kick, so landing on the pad during the
            // window deals no fall damage.
            e.field_70143_R = 0.0F;
        }
    }
}
