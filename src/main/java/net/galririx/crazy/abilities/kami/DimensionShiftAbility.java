/*
 * Gives a server-side player a selectable target among three dimensions and a use action that
 * moves them there. An alt-mode component holds the selected Mode, and on each change the display
 * name and icon are refreshed. A use that is not sneaking, by a ServerPlayerEntity with no active
 * cooldown, calls doTeleport and then starts a 200-tick cooldown. doTeleport resolves the target
 * world, converts coordinates and picks a landing block through the scan helpers, or a built
 * platform in the End. It hands that block to ExactPosTeleporter, which places the player at the
 * block's centre facing the way they did before.
 */
package net.galririx.crazy.abilities.kami;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.ITeleporter;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Dimension Shift
 * - Con shift (alt-mode): cicla Overworld → Nether → End.
 * - Use (sin shift): teletransporta DIRECTO a la dimensión elegida.
 *   Usa cooldown global de 10s.
 */
public class DimensionShiftAbility extends Ability {
    
    /**
     * Assigned in the static block below rather than inline. Static initializers run in source
     * order, so DESCRIPTION and the name and icon constants are already set when the builder reads
     * them.
     */
    public static final AbilityCore<DimensionShiftAbility> INSTANCE;
    /**
     * One value feeds both the tooltip built in the static block and the cooldown started after
     * each use, so changing it keeps the two in step.
     */
    private static final float COOLDOWN_TICKS = 200.0F; // 10 segundos

    
    // ---------------------------------------------------------------------
    // Alt-Mode (dimensiones)
    // ---------------------------------------------------------------------

    public enum Mode {
        /**
         * Each constant is matched in getTargetWorld to one world and in applyModeVisuals to one
         * name and icon. A new constant with no case in getTargetWorld gets null there, and
         * doTeleport then does nothing.
         */
        OVERWORLD,
        NETHER,
        END
    }

    // ---------------------------------------------------------------------
    // Visual / UI
    // ---------------------------------------------------------------------

    private static final TranslationTextComponent OVERWORLD_NAME =
            new TranslationTextComponent(WyRegistry.registerName("ability.crimszsaddon.dimension_shift.overworld", "Overworld"));
    private static final TranslationTextComponent NETHER_NAME =
            new TranslationTextComponent(WyRegistry.registerName("ability.crimszsaddon.dimension_shift.nether", "Nether"));
    private static final TranslationTextComponent END_NAME =
            new TranslationTextComponent(WyRegistry.registerName("ability.crimszsaddon.dimension_shift.end", "End"));

    /**
     * Icon textures live under the crimszsaddon namespace. applyModeVisuals ignores anything
     * thrown by setDisplayIcon, so the name change still stands.
     */
    private static final ResourceLocation OVERWORLD_ICON =
            new ResourceLocation("crimszsaddon", "textures/abilities/dimension_shift_overworld.png");
    private static final ResourceLocation NETHER_ICON =
            new ResourceLocation("crimszsaddon", "textures/abilities/dimension_shift_nether.png");
    private static final ResourceLocation END_ICON =
            new ResourceLocation("crimszsaddon", "textures/abilities/dimension_shift_end.png");

    /**
     * Three description lines are registered under the dimension_shift key and added to the
     * builder below as the ability's description.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon", "dimension_shift",
            ImmutablePair.of("Sneak + Use to switch modes: Overworld → Nether → End.", null),
            ImmutablePair.of("Use (no sneak) to teleport to the selected dimension.", null),
            ImmutablePair.of("Overworld ↔ Nether keeps portal-style coordinates.", null)
    );

    static {
        // The advanced tooltip gets a blank line, a translated sneak-to-switch hint and the
        // cooldown length taken from COOLDOWN_TICKS.
        INSTANCE = new AbilityCore.Builder<>("Dimension Shift", AbilityCategory.DEVIL_FRUITS, DimensionShiftAbility::new)
                .addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(
                        AbilityDescriptionLine.NEW_LINE,
                        (entity, ability) -> new TranslationTextComponent(
                                WyRegistry.registerName("ability.crimszsaddon.dimension_shift.tip", "Sneak + Ability key to switch modes")
                        ).func_230532_e_(),
                        CooldownComponent.getTooltip(COOLDOWN_TICKS)
                )
                .build();
    }

    // ---------------------------------------------------------------------
    // Fields
    // ---------------------------------------------------------------------

    private final AltModeComponent<DimensionShiftAbility.Mode> altMode;

    // ---------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------

    public DimensionShiftAbility(AbilityCore<DimensionShiftAbility> core) {
        super(core);
        this.isNew = true;

        // Starts in OVERWORLD, and every later mode change runs onModeChanged so the shown name
        // and icon follow the selected mode.
        this.altMode = new AltModeComponent<>(this, DimensionShiftAbility.Mode.class, DimensionShiftAbility.Mode.OVERWORLD)
                .addChangeModeEvent((entity, ability, mode) -> onModeChanged(entity, ability, mode));

        // After registering the component, the constructor applies the OVERWORLD visuals directly
        // with a null entity and ability, which applyModeVisuals does not read.
        this.addComponents(this.altMode);

        // Visual inicial
        this.applyModeVisuals(null, null, DimensionShiftAbility.Mode.OVERWORLD);

        // Use (sin shift): teleport directo
        this.addUseEvent((user, ability) -> {
            if (user.field_70170_p.field_72995_K) return;
            // Only server players go on, since doTeleport needs their ServerWorld, their server
            // and changeDimension.
            if (!(user instanceof ServerPlayerEntity)) return;
            if (user.func_225608_bj_()) return; // con shift solo se cambia de modo

            ServerPlayerEntity sp = (ServerPlayerEntity) user;

            // A use while the cooldown runs returns here, before any world lookup or block scan.
            if (this.cooldownComponent.isOnCooldown()) return;

            DimensionShiftAbility.Mode mode = this.altMode.getCurrentMode();
            doTeleport(sp, mode);

            // Starts after doTeleport returns, including when it moved nobody because the player
            // already stood in the chosen dimension or the world lookup gave null.
            this.cooldownComponent.startCooldown(sp, COOLDOWN_TICKS);
        });
    }

    // ---------------------------------------------------------------------
    // Alt-Mode
    // ---------------------------------------------------------------------

    private void onModeChanged(LivingEntity entity, IAbility ability, DimensionShiftAbility.Mode mode) {
        // Adapter for the change-mode event; its only work is refreshing the name and icon.
        applyModeVisuals(entity, ability, mode);
    }

    /**
     * Sets the display name and icon for the mode; entity and ability are not read, which is why
     * the constructor can pass null. Each setDisplayIcon call is wrapped so any Throwable from it
     * is dropped after the name is already set.
     */
    private void applyModeVisuals(LivingEntity entity, IAbility ability, DimensionShiftAbility.Mode mode) {
        switch (mode) {
            case OVERWORLD:
                this.setDisplayName(OVERWORLD_NAME.func_230532_e_());
                try { this.setDisplayIcon(OVERWORLD_ICON); } catch (Throwable ignored) {}
                break;
            case NETHER:
                this.setDisplayName(NETHER_NAME.func_230532_e_());
                try { this.setDisplayIcon(NETHER_ICON); } catch (Throwable ignored) {}
                break;
            case END:
                this.setDisplayName(END_NAME.func_230532_e_());
                try { this.setDisplayIcon(END_ICON); } catch (Throwable ignored) {}
                break;
        }
    }

    // ---------------------------------------------------------------------
    // Teleport logic
    // ---------------------------------------------------------------------

    private void doTeleport(ServerPlayerEntity player, DimensionShiftAbility.Mode mode) {
        // The current world is read before anything moves, for the same-dimension check and the
        // coordinate conversion.
        ServerWorld from = player.func_71121_q();
        ServerWorld to = getTargetWorld(player, mode);
        if (to == null) return;

        // Compares dimension keys, so choosing the dimension the player already occupies ends here
        // with no movement.
        if (from.func_234923_W_() == to.func_234923_W_()) return;

        // For Overworld and Nether this carries the scaled x and z, and its y serves only as the
        // starting height for the landing scan.
        Vector3d desired = computeTargetPosition(player, from, to, mode);

        // In the End, the computed position is ignored. Landing is always near the origin,
        // whatever the source coordinates.
        if (to.func_234923_W_() == World.field_234920_i_) {
            // The End is void-based: look for existing ground near the origin first, and only
            // build a small platform near (0,64,0) if none is found, so we never land in void.
            BlockPos endSafe = null;
            // Tries 841 columns, the origin plus square rings out to radius 14, so x and z run
            // from -14 to 14. Each column is scanned from y 65 up to 64 blocks up and down,
            // clamped to 5 and three below the func_217301_I value, with no Nether rules. The
            // first standing spot wins.
            for (BlockPos col : spiralColumns(new BlockPos(0, 0, 0), 14)) {
                endSafe = verticalScanForSafe(to, col.func_177958_n(), col.func_177952_p(), 65, 5, to.func_217301_I() - 3, false);
                if (endSafe != null) break;
            }
            // Reached only when every column failed; the platform is built and (0,65,0) is used.
            if (endSafe == null) endSafe = ensureEndPlatform(to);
            // Facing is captured now and given to the teleporter, which writes it back onto the
            // player after the move.
            float yaw = player.field_70177_z;
            float pitch = player.field_70125_A;
            player.changeDimension(to, new DimensionShiftAbility.ExactPosTeleporter(endSafe, yaw, pitch));
            return;
        }

        // Outside the End, the double position is floored to a block, so x -12.3 becomes block
        // -13. findSafeLanding always returns a position, though its last fallback is unchecked.
        BlockPos safe = findSafeLanding(to, new BlockPos(desired.field_72450_a, desired.field_72448_b, desired.field_72449_c));
        float yaw = player.field_70177_z;
        float pitch = player.field_70125_A;
        player.changeDimension(to, new DimensionShiftAbility.ExactPosTeleporter(safe, yaw, pitch));
    }

    /**
     * Looks up the server world for the mode's dimension key. The default branch returns null,
     * which doTeleport treats as nothing to do.
     */
    private ServerWorld getTargetWorld(ServerPlayerEntity player, DimensionShiftAbility.Mode mode) {
        switch (mode) {
            case OVERWORLD: return player.field_71133_b.func_71218_a(World.field_234918_g_);
            case NETHER: return player.field_71133_b.func_71218_a(World.field_234919_h_);
            case END: return player.field_71133_b.func_71218_a(World.field_234920_i_);
            default: return null;
        }
    }

    /**
     * Works from the player's exact coordinates. Overworld to Nether divides x and z by 8 and caps
     * y at 90, so (800, 120, -160) becomes (100, 90, -20). Nether to Overworld multiplies x and z
     * by 8 and keeps y, so (100, 40, -20) becomes (800, 40, -160). An End target gives (0.5, 65,
     * 0.5). Other pairs, such as End to Overworld, keep the coordinates unchanged.
     */
    private Vector3d computeTargetPosition(ServerPlayerEntity player, ServerWorld from, ServerWorld to, DimensionShiftAbility.Mode mode) {
        double x = player.func_226277_ct_();
        double y = player.func_226278_cu_();
        double z = player.func_226281_cx_();

        boolean fromOver = from.func_234923_W_() == World.field_234918_g_;
        boolean fromNether = from.func_234923_W_() == World.field_234919_h_;
        boolean toOver = to.func_234923_W_() == World.field_234918_g_;
        boolean toNether = to.func_234923_W_() == World.field_234919_h_;

        if (fromOver && toNether) {
            x = x / 8.0;
            z = z / 8.0;
            y = Math.min(y, 90.0);
        } else if (fromNether && toOver) {
            x = x * 8.0;
            z = z * 8.0;
        } else if (mode == DimensionShiftAbility.Mode.END) {
            x = 0.5;
            y = 65.0;
            z = 0.5;
        }

        return new Vector3d(x, y, z);
    }

    /**
     * Ensure a small obsidian platform in the End around (0,64,0) and return a BlockPos
     * at (0,65,0) for safe standing. This creates a 5x5 obsidian floor and air above.
     */
    private BlockPos ensureEndPlatform(ServerWorld endWorld) {
        // The floor is 25 blocks at y 64, from -2 to 2 on x and z, with two air layers at 65 and
        // 66. Whatever stood there is overwritten whenever the platform is built.
        BlockPos base = new BlockPos(0, 64, 0);
        // Covers 25 columns from -2 to 2, and each write first checks the current state, so a
        // platform built earlier costs only reads.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos p = base.func_177982_a(dx, 0, dz);
                // floor
                if (endWorld.func_180495_p(p).func_177230_c() != net.minecraft.block.Blocks.field_150343_Z) {
                    endWorld.func_180501_a(p, net.minecraft.block.Blocks.field_150343_Z.func_176223_P(), 3);
                }
                // clear two layers above
                BlockPos above = p.func_177984_a();
                BlockPos above2 = p.func_177981_b(2);
                if (!endWorld.func_180495_p(above).func_196958_f()) endWorld.func_180501_a(above, net.minecraft.block.Blocks.field_150350_a.func_176223_P(), 3);
                if (!endWorld.func_180495_p(above2).func_196958_f()) endWorld.func_180501_a(above2, net.minecraft.block.Blocks.field_150350_a.func_176223_P(), 3);
            }
        }

        // The returned spot is the air block directly over the centre of the floor, so the player
        // stands on the floor at y 64.
        return new BlockPos(0, 65, 0);
    }

    // ---------------------------------------------------------------------
    // Safety scan (Nether-safe)
    // ---------------------------------------------------------------------

    private BlockPos findSafeLanding(ServerWorld world, BlockPos desired) {
        // Tries three searches in order and returns the first hit. First a vertical scan around
        // the desired height, then a vertical scan from the column's heightmap top, then a spiral
        // over nearby columns. If all fail, it returns an unchecked fallback position.
        int x = desired.func_177958_n();
        int z = desired.func_177952_p();

        // Every scan here stays between y 5 and three below the world's func_217301_I value.
        int minY = 5;
        int maxY = world.func_217301_I() - 3;

        boolean isNether = world.func_234923_W_() == World.field_234919_h_;

        int startY = desired.func_177956_o();
        // In the Nether the start height is capped at 110 before clamping. A desired y of 90 stays
        // 90, while 125 starts at 110.
        if (isNether) startY = Math.min(startY, 110);
        startY = MathHelper.func_76125_a(startY, minY, maxY);

        // 1) Scan alrededor de startY en (x,z)
        BlockPos found = verticalScanForSafe(world, x, z, startY, minY, maxY, isNether);
        if (found != null) return found;

        // 2) Scan desde heightmap (si no rompe Nether)
        BlockPos hm = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
        int hmY = hm.func_177956_o();
        // A Nether heightmap top above 120 is not used as the starting height; the scan restarts
        // from 110 instead. isSafeSpot rejects any Nether spot above 120 anyway.
        if (isNether && hmY > 120) {
            // evitamos caer arriba en techo
            found = verticalScanForSafe(world, x, z, 110, minY, maxY, true);
            if (found != null) return found;
        } else {
            // Elsewhere the scan starts one block above the heightmap top, so a top at 63 starts
            // it at 64.
            int hintY = MathHelper.func_76125_a(hmY + 1, minY, maxY);
            found = verticalScanForSafe(world, x, z, hintY, minY, maxY, isNether);
            if (found != null) return found;
        }

        // 3) Spiral alrededor
        for (BlockPos col : spiralColumns(new BlockPos(x, 0, z), 14)) {
            int cx = col.func_177958_n();
            int cz = col.func_177952_p();

            BlockPos top = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, new BlockPos(cx, 0, cz));
            int ty = top.func_177956_o() + 1;

            if (isNether && ty > 120) ty = 110;

            found = verticalScanForSafe(world, cx, cz, MathHelper.func_76125_a(ty, minY, maxY), minY, maxY, isNether);
            if (found != null) return found;
        }

        // Returned without any safety check, at the original x and z: y 90 in the Nether,
        // otherwise the clamped start height.
        int fallbackY = isNether ? 90 : startY;
        return new BlockPos(x, MathHelper.func_76125_a(fallbackY, minY, maxY), z);
    }

    /**
     * Alternates above and below startY at growing distance, checking the upper block first, so
     * ties favour the higher spot. startY=70 checks 70, 70, 71, 69, 72, 68 and so on out to 134
     * and 6, skipping heights outside minY..maxY. Returns null when no checked height is safe.
     */
    private BlockPos verticalScanForSafe(ServerWorld world, int x, int z, int startY, int minY, int maxY, boolean isNether) {
        for (int i = 0; i <= 64; ++i) {
            int up = startY + i;
            int down = startY - i;

            if (up <= maxY) {
                BlockPos p = new BlockPos(x, up, z);
                if (isSafeSpot(world, p, isNether)) return p;
            }

            if (down >= minY) {
                BlockPos p = new BlockPos(x, down, z);
                if (isSafeSpot(world, p, isNether)) return p;
            }
        }
        return null;
    }

    /**
     * The spot is the feet block of a two-block standing space. Feet and head must be air without
     * fluid. The block below must not be air, must hold no fluid, must have a solid material, and
     * must be none of five excluded block types.
     */
    private boolean isSafeSpot(ServerWorld world, BlockPos pos, boolean isNether) {
        BlockPos below = pos.func_177977_b();
        BlockPos head = pos.func_177984_a();

        BlockState feetState = world.func_180495_p(pos);
        BlockState headState = world.func_180495_p(head);
        BlockState belowState = world.func_180495_p(below);

        // feet/head deben ser aire
        if (!feetState.func_196958_f()) return false;
        if (!headState.func_196958_f()) return false;

        // below debe ser sólido (para pararse)
        if (belowState.func_196958_f()) return false;
        if (!belowState.func_204520_s().func_206888_e()) return false;

        // material sólido
        if (!belowState.func_185904_a().func_76220_a()) return false;

        // evitar apoyar en cosas peligrosas/no confiables
        Block belowBlock = belowState.func_177230_c();
        // These five block types are refused as a floor even when every earlier test passed.
        if (belowBlock == Blocks.field_196814_hQ) return false;
        if (belowBlock == Blocks.field_222433_lV) return false;
        if (belowBlock == Blocks.field_235367_mf_) return false;
        if (belowBlock == Blocks.field_150434_aF) return false;
        if (belowBlock == Blocks.field_222434_lW) return false;

        // dentro de líquidos
        if (!world.func_180495_p(pos).func_204520_s().func_206888_e()) return false;
        if (!world.func_180495_p(head).func_204520_s().func_206888_e()) return false;

        // Nether: evitar "arriba" ya analizado + evitar bedrock entre 2 y 7 bloques hacia arriba
        if (isNether) {
            // Nether spots above 120 fail. So does any spot where the block type checked below
            // sits anywhere from 2 to 7 above the feet, so a spot at y 100 checks blocks 102 to
            // 107.
            if (pos.func_177956_o() > 120) return false;

            for (int i = 2; i <= 7; ++i) {
                BlockState state = world.func_180495_p(pos.func_177981_b(i));
                if (state.func_177230_c() == Blocks.field_150357_h) return false; // bedrock
            }
        }

        return true;
    }

    /**
     * Returns the origin's column first, then square rings r = 1..radius, each ring holding 8r
     * columns. The rows at z0-r and z0+r take the corners and the sides skip them, so no column
     * repeats within the list. Radius 14 gives 1 + 4*14*15 = 841 columns. Every y is 0 because
     * callers use only x and z.
     */
    private List<BlockPos> spiralColumns(BlockPos origin, int radius) {
        List<BlockPos> out = new ArrayList<>();
        out.add(new BlockPos(origin.func_177958_n(), 0, origin.func_177952_p()));

        for (int r = 1; r <= radius; ++r) {
            int x0 = origin.func_177958_n();
            int z0 = origin.func_177952_p();
            for (int dx = -r; dx <= r; ++dx) {
                out.add(new BlockPos(x0 + dx, 0, z0 - r));
                out.add(new BlockPos(x0 + dx, 0, z0 + r));
            }
            for (int dz = -r + 1; dz <= r - 1; ++dz) {
                out.add(new BlockPos(x0 - r, 0, z0 + dz));
                out.add(new BlockPos(x0 + r, 0, z0 + dz));
            }
        }

        return out;
    }

    // ---------------------------------------------------------------------
    // Teleporter for exact position
    // ---------------------------------------------------------------------

    private static class ExactPosTeleporter implements ITeleporter {
        /**
         * Landing block and facing, fixed when the teleporter is built for a single jump.
         */
        private final BlockPos pos;
        private final float yaw;
        private final float pitch;

        private ExactPosTeleporter(BlockPos pos, float yaw, float pitch) {
            this.pos = pos;
            this.yaw = yaw;
            this.pitch = pitch;
        }

        @Override
        public Entity placeEntity(Entity entity, ServerWorld currentWorld, ServerWorld destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
            // Takes the entity from repositionEntity, passing false. It then moves the entity to
            // the centre of the stored block in x and z, at the block's bottom in y.
            Entity e = repositionEntity.apply(false);

            e.func_70634_a(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
            // The yaw parameter of placeEntity is ignored; the stored yaw and pitch go into both
            // pairs of rotation fields.
            e.field_70177_z = this.yaw;
            e.field_70125_A = this.pitch;

            e.field_70126_B = this.yaw;
            e.field_70127_C = this.pitch;

            return e;
        }
    }
}
