/*
 * Implements a charged teleport ability with two selectable modes that sends either the user or a
 * chosen nearby entity to a random column inside the world border at height 100. The use event
 * picks the target in OTHER mode and starts a 100-tick charge. The charge component then drives
 * onChargeStart, onChargeTick and onChargeEnd, while the damage component can only flag an
 * interruption. The fields interrupted, grabbedTargetId and tetherTpCooldown hold the state of one
 * attempt: the use event resets them, the charge callbacks read them, and endWithCooldown clears
 * them before starting the long or short cooldown.
 */
package net.galririx.crazy.abilities.supe;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.border.WorldBorder;
import net.minecraft.world.server.ServerWorld;
import net.mrmagicalcart.cartaddon.init.CartSounds;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class WorldWarp extends Ability {

    private static final TranslationTextComponent SELF_NAME  = new TranslationTextComponent(WyRegistry.registerName("ability.moonaddon.world_warp.self",  "World Warp — Self"));
    private static final TranslationTextComponent OTHER_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.moonaddon.world_warp.other", "World Warp — Other"));
    private static final ResourceLocation SELF_ICON  = new ResourceLocation("mineminenomi", "textures/abilities/world_warp.png");
    private static final ResourceLocation OTHER_ICON = new ResourceLocation("mineminenomi", "textures/abilities/world_warp.png");

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("moonaddon", "world_warp", new Pair[]{
            ImmutablePair.of("Sneak+Use to switch modes. Use to execute the selected mode.", null),
            ImmutablePair.of("Self: Charge 5s, then /tp @s <x> 64 <z> anywhere in the world.", null),
            ImmutablePair.of("Other: Charge 5s, tether a looked-at entity (≤2 blocks). If it’s a player, run /tp on them; if not, teleport via API to <x> 64 <z>.", null),
            ImmutablePair.of("If you’re hit while charging (or target vanishes), it fails: 1 minute cooldown.", null)
    });

    public static final AbilityCore<WorldWarp> INSTANCE =
            new AbilityCore.Builder<>("World Warp", AbilityCategory.DEVIL_FRUITS, WorldWarp::new)
                    .addDescriptionLine(DESCRIPTION)
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .build();

    /* ===== Settings ===== */
    private static final float CHARGE_TICKS = 100;         // ~5s
    private static final float CD_SUCCESS_TICKS = 12000;  // 10m
    private static final float CD_FAIL_TICKS = 1200;       // 1m
    /**
     * Used both as the ray length and, squared (4.0), as the distance bound handed to the ray
     * helper in getLookEntity.
     */
    private static final double LOOK_DIST = 2.0;           // max distance to pick a target
    private static final double TETHER_OFFSET = 1.25;
    private static final int TETHER_TP_COOLDOWN = 8;       // ticks between TP corrections when very far

    /* ===== State ===== */
    private final AltModeComponent<Mode> altModeComponent;
    private final ChargeComponent charge = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    private final DamageTakenComponent damageWatch = new DamageTakenComponent(this)
            .addOnAttackEvent(this::onUserDamaged);

    /**
     * Set by onUserDamaged or by losing the target during a tick, and read in onChargeEnd to
     * choose the failure branch.
     */
    private boolean interrupted = false;
    /**
     * Stays null in SELF mode, so resolveTarget returns null there.
     */
    private UUID grabbedTargetId = null;
    /**
     * Counts down once per charge tick so the hard snap in onChargeTick fires at most once every 8
     * ticks.
     */
    private int tetherTpCooldown = 0;

    public enum Mode { SELF, OTHER }

    public WorldWarp(AbilityCore<WorldWarp> core) {
        super(core);
        this.isNew = true;

        // The starting mode is OTHER, matching the visuals applied at the end of the constructor.
        this.altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.OTHER)
                .addChangeModeEvent(this::onAltModeChange);

        this.addComponents(altModeComponent, charge, damageWatch);

        this.addUseEvent((user, abl) -> {
            // Ignoring a use while charging keeps a second press from wiping the target and
            // interruption state mid-charge.
            if (charge.isCharging()) return;
            this.interrupted = false;
            this.grabbedTargetId = null;
            this.tetherTpCooldown = 0;

            if (altModeComponent.getCurrentMode() == Mode.OTHER) {
                // The filter skips the user and any entity failing func_70089_S.
                Entity look = getLookEntity(user, LOOK_DIST, e -> e != user && e.func_70089_S());
                if (look == null) {
                    // With nothing in sight, only a 300-tick cooldown starts and the charge never
                    // begins, so none of the charge callbacks run.
                    cooldownComponent.startCooldown(user, 300);
                    return;
                }
                // Only the UUID is kept; resolveTarget finds the entity again on every tick and at
                // the end, so a target that unloads reads as lost.
                grabbedTargetId = look.func_110124_au();
            }
            charge.startCharging(user, CHARGE_TICKS);
            playStartSfx(user);
        });

        // Passing null entity and ability is fine because applyModeVisuals reads only the mode.
        applyModeVisuals(null, null, Mode.OTHER);
    }

    /* ===== Mode ===== */

    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        // While charging, the name and icon are left as they are.
        if (!charge.isCharging()) applyModeVisuals(entity, ability, mode);
    }

    private void applyModeVisuals(LivingEntity entity, IAbility ability, Mode mode) {
        // Any mode other than SELF falls through to the OTHER name and icon.
        switch (mode) {
            case SELF:
                setDisplayName(SELF_NAME.func_230532_e_());
                setDisplayIcon(SELF_ICON);
                break;
            case OTHER:
            default:
                setDisplayName(OTHER_NAME.func_230532_e_());
                setDisplayIcon(OTHER_ICON);
                break;
        }
    }

    /* ===== Charge ===== */

    private void onChargeStart(LivingEntity user, IAbility ability) {
        // The effect lasts 101 ticks, one more than CHARGE_TICKS, so it covers the whole charge;
        // onChargeEnd removes it. Errors are swallowed so the charge still starts.
        try { user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 101, 0, false, false, true)); }
        catch (Throwable ignored) {}
    }

    private void onChargeTick(LivingEntity user, IAbility ability) {
        // Only action for OTHER mode; SELF is instant at end.
        if (altModeComponent.getCurrentMode() != Mode.OTHER) return;
        // Tether logic runs only on the server world.
        if (!(user.field_70170_p instanceof ServerWorld)) return;

        Entity target = resolveTarget(user);
        // Setting interrupted makes onChargeEnd take the failure branch with the 1200-tick
        // cooldown.
        if (target == null || !target.func_70089_S() || target.field_70170_p != user.field_70170_p) {
            interrupted = true; charge.stopCharging(user); return;
        }

        // Soft tether each tick (pull toward caster hover point)
        Vector3d front = user.func_213303_ch().func_178787_e(user.func_70040_Z().func_72432_b().func_186678_a(0.75));
        Vector3d tpos  = target.func_213303_ch();
        // The middle component is the user's func_226278_cu_, not the target's, so delta compares
        // target x and z against the hover point.
        Vector3d delta = front.func_178786_a(tpos.field_72450_a, user.func_226278_cu_(), tpos.field_72449_c);
        double d2 = delta.func_189985_c();
        // Pulling starts beyond 1.25 blocks (d2 above 1.5625). For a target 3 blocks away, d2 is
        // 9: it gets a 0.25 nudge but no snap. At 5 blocks, d2 is 25, above 16, so it is also
        // snapped once the cooldown reads 0.
        if (d2 > 1.25 * 1.25) {
            Vector3d nudge = delta.func_72432_b().func_186678_a(0.25);
            Vector3d cur = target.func_213322_ci();
            // Existing horizontal motion is damped to 60% before the nudge is added, and vertical
            // motion is set to 0.
            target.func_213293_j(cur.field_72450_a * 0.6 + nudge.field_72450_a, 0.0, cur.field_72449_c * 0.6 + nudge.field_72449_c);
            target.field_70133_I = true;

            if (d2 > 16.0 && tetherTpCooldown <= 0) {
                // Players are moved through sp.field_71135_a keeping their own rotation fields.
                // Other entities use func_223102_j.
                if (target instanceof ServerPlayerEntity) {
                    ServerPlayerEntity sp = (ServerPlayerEntity) target;
                    sp.field_71135_a.func_147364_a(front.field_72450_a, user.func_226278_cu_(), front.field_72449_c, sp.field_70177_z, sp.field_70125_A);
                } else {
                    target.func_223102_j(front.field_72450_a, user.func_226278_cu_(), front.field_72449_c);
                }
                tetherTpCooldown = TETHER_TP_COOLDOWN;
            }
        }
        // After a snap sets 8, this line makes it 7 on the same tick. The check sees 0 again eight
        // ticks later, giving the 8-tick spacing.
        if (tetherTpCooldown > 0) tetherTpCooldown--;
    }

    private void onChargeEnd(LivingEntity user, IAbility ability) {
        try { user.func_195063_d(ModEffects.MOVEMENT_BLOCKED.get()); }
        catch (Throwable ignored) {}

        // A flagged interruption or a non-server world ends with the short cooldown and no
        // teleport.
        if (interrupted || !(user.field_70170_p instanceof ServerWorld)) {
            endWithCooldown(user, false);
            return;
        }

        ServerWorld world = (ServerWorld) user.field_70170_p;
        // The 100 is the fixed y, so both modes land at height 100.
        BlockPos dest = randomAnywhereInBorder(world, user.func_70681_au(), 100);
        // A null result means the border is too small once the 16-block margin is removed.
        if (dest == null) { endWithCooldown(user, false); return; }

        if (altModeComponent.getCurrentMode() == Mode.SELF) {
            if (user instanceof ServerPlayerEntity) {
                tpSelfViaCommand((ServerPlayerEntity) user, dest);
            } else {
                // Non-player users are placed at the block centre, offset 0.5 on x and z.
                user.func_223102_j(dest.func_177958_n() + 0.5, dest.func_177956_o(), dest.func_177952_p() + 0.5);
            }
            playEndSfx(world, dest);
            endWithCooldown(user, true);
            return;
        }

        // OTHER
        Entity target = resolveTarget(user);
        if (target == null || !target.func_70089_S() || target.field_70170_p != world) {
            endWithCooldown(user, false);
            return;
        }

        if (target instanceof ServerPlayerEntity) {
            // A target player is moved by a command run from their own source, which is why the
            // command uses @s.
            tpSelfViaCommand((ServerPlayerEntity) target, dest);
        } else {
            target.func_223102_j(dest.func_177958_n() + 0.5, dest.func_177956_o(), dest.func_177952_p() + 0.5);
        }
        playEndSfx(world, dest);
        endWithCooldown(user, true);
    }

    private float onUserDamaged(LivingEntity user, IAbility ability, DamageSource src, float amt) {
        // Damage only flags the attempt; the charge runs to its end, and the amount is returned
        // unchanged so the hit is not reduced.
        if (charge.isCharging()) interrupted = true;
        return amt;
    }

    /**
     * Clears the attempt state on success and failure alike, so the next use starts clean.
     */
    private void endWithCooldown(LivingEntity user, boolean success) {
        grabbedTargetId = null;
        interrupted = false;
        tetherTpCooldown = 0;
        cooldownComponent.startCooldown(user, success ? CD_SUCCESS_TICKS : CD_FAIL_TICKS);
    }

    /* ===== Helpers ===== */

    private Entity getLookEntity(LivingEntity user, double maxDist, Predicate<Entity> filter) {
        Vector3d eye = user.func_174824_e(1.0F);
        Vector3d look = user.func_70040_Z();
        Vector3d end = eye.func_178787_e(look.func_186678_a(maxDist));
        // The candidate box is the user's bounding box stretched along the look ray by maxDist,
        // then grown by 1 on every side.
        AxisAlignedBB box = user.func_174813_aQ().func_216361_a(look.func_186678_a(maxDist)).func_186662_g(1.0);
        EntityRayTraceResult hit = ProjectileHelper.func_221273_a(
                user, eye, end, box, e -> e.func_70067_L() && filter.test(e), maxDist * maxDist);
        return hit != null ? hit.func_216348_a() : null;
    }

    private Entity resolveTarget(LivingEntity user) {
        if (grabbedTargetId == null) return null;
        // The search covers the user's box grown by 64 blocks, so a target farther away counts as
        // lost; the first match is returned.
        List<Entity> around = user.field_70170_p.func_175647_a(Entity.class, user.func_174813_aQ().func_186662_g(64.0),
                e -> grabbedTargetId.equals(e.func_110124_au()));
        return around.isEmpty() ? null : around.get(0);
    }

    private BlockPos randomAnywhereInBorder(ServerWorld world, Random rng, int yFixed) {
        WorldBorder border = world.func_175723_af();
        // Each edge is floored and then pulled 16 blocks inward. For a border from -1000 to 1000,
        // x and z range over -984 to 984.
        int minX = (int) Math.floor(border.func_177726_b()) + 16;
        int minZ = (int) Math.floor(border.func_177736_c()) + 16;
        int maxX = (int) Math.floor(border.func_177728_d()) - 16;
        int maxZ = (int) Math.floor(border.func_177733_e()) - 16;
        // A border 32 blocks wide or less gives min at or past max, so there is no valid range.
        if (minX >= maxX || minZ >= maxZ) return null;

        int x = MathHelper.func_76136_a(rng, minX, maxX);
        int z = MathHelper.func_76136_a(rng, minZ, maxZ);
        return new BlockPos(x, yFixed, z);
    }

    /** Teleports the player via a /tp @s command run from that player's own CommandSource, raised to level 4. */
    private void tpSelfViaCommand(ServerPlayerEntity sp, BlockPos dest) {
        CommandSource source = sp.func_195051_bN().func_197033_a(4);
        // Coordinates are written with %d, so the command receives whole block coordinates with no
        // 0.5 offset.
        String cmd = String.format("tp @s %d %d %d",
                dest.func_177958_n(), dest.func_177956_o(), dest.func_177952_p());
        sp.func_184102_h().func_195571_aL().func_197059_a(source, cmd);
    }

    private void playStartSfx(LivingEntity user) {
        try {
            // Falls back to a vanilla sound when the modded one is absent. Any error is swallowed
            // so sound never stops the ability.
            SoundEvent sfx = ModSounds.NORO_SFX.isPresent() ? ModSounds.NORO_SFX.get() : SoundEvents.field_187534_aX;
            user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 1.0F, 1.0F);
        } catch (Throwable ignored) {}
    }

    private void playEndSfx(ServerWorld world, BlockPos at) {
        try {
            SoundEvent boom = CartSounds.WAPU_SFX.isPresent() ? CartSounds.WAPU_SFX.get() : SoundEvents.field_187528_aR;
            // Played at the destination with pitch 0.9, so it is heard where the teleported entity
            // arrives.
            world.func_184133_a(null, at, boom, SoundCategory.PLAYERS, 1.0F, 0.9F);
        } catch (Throwable ignored) {}
    }
}
