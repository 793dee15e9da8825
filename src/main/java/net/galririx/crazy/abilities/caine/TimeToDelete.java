/*
 * Registers an ability that, used on the server, casts a ray up to 200 blocks from the user's eyes
 * and destroys the first entity it meets, with the ray cut short at the first block so nothing
 * behind a wall is chosen. Players go through a dispatched kill command and other entities through
 * huge damage; when either path reports failure the entity is removed outright. A stationary
 * firework is then spawned and ticked once at the target's chest height, two sounds play, and the
 * 24-hour cooldown starts. A miss plays one sound and starts no cooldown.
 */
package net.galririx.crazy.abilities.caine;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.FireworkRocketEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.IntArrayNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class TimeToDelete extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits", "time_to_delete",
            Pair.of("Deletes whatever you are looking at. 24 hour cooldown.", null)
    );

    /**
     * 1,728,000 ticks at 20 ticks per second is 86,400 seconds, the 24 hours the description
     * promises; the same value feeds both the cooldown start and the tooltip.
     */
    private static final int COOLDOWN_TICKS = 1_728_000;
    private static final double RANGE = 200.0D;

    public TimeToDelete(AbilityCore<TimeToDelete> core) {
        super(core);
        this.isNew = true;
        // onUse is the only behaviour the ability has; everything below runs from this registered
        // handler.
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // Client-side worlds exit here, and the instanceof check guards the cast to ServerWorld on
        // the next lines.
        if (user.field_70170_p.field_72995_K) return;
        if (!(user.field_70170_p instanceof ServerWorld)) return;

        ServerWorld sw = (ServerWorld) user.field_70170_p;

        // The entity search box starts around the user's own body, so the filter must exclude the
        // user as well as dead or null entities, or the user could pick themselves.
        Entity target = raytraceEntityAccurate(user, RANGE, e -> e != null && e.func_70089_S() && e != user);

        // A miss plays a sound and returns before the cooldown line, so missing costs nothing and
        // the ability can be retried at once.
        if (target == null) {
            sw.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187679_dF, SoundCategory.PLAYERS, 1.5F, 0.5F);
            return;
        }

        // center point (chest-ish) for effects
        double px = target.func_226277_ct_();
        // The effect point is 70% up the target's height, computed before any kill or removal; a
        // 1.8-tall entity at y=64 gives py = 65.26.
        double py = target.func_226278_cu_() + (target.func_213302_cg() * 0.70D);
        double pz = target.func_226281_cx_();

        // Stays false if the chosen path fails, which is what triggers the direct removal below.
        boolean killed = false;

        if (target instanceof ServerPlayerEntity) {
            ServerPlayerEntity targetPlayer = (ServerPlayerEntity) target;

            // Try the kill command approach
            killed = tryKillPlayerByCommand(sw, user, targetPlayer);
        } else {
            // Non-player: force-kill with insane damage
            killed = gigaKillEntity(target);
        }

        // Last resort: remove the entity outright
        if (!killed) {
            // Errors from removal are swallowed so the effects and cooldown still run.
            try { target.func_70106_y(); } catch (Throwable ignored) {}
        }

        // Instant firework pop at the body position
        spawnInstantFireworkPop(sw, px, py, pz);

        // Make it feel "immediate"
        sw.func_184133_a(null, new BlockPos(px, py, pz),
                SoundEvents.field_187619_bk, SoundCategory.PLAYERS, 3.0F, 1.0F);
        sw.func_184133_a(null, new BlockPos(px, py, pz),
                SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 2.2F, 1.4F);

        // Reached only after a target was found, whatever the kill path reported.
        cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    /**
     * Custom "accurate" raytrace:
     * - Raytraces blocks first to find block distance
     * - Then searches entities along the ray up to that block hit distance
     */
    private static Entity raytraceEntityAccurate(LivingEntity user, double range, Predicate<Entity> filter) {
        // The ray runs from the eye along the look vector for the full range; end is rebuilt below
        // if a block is hit first.
        Vector3d eye = user.func_174824_e(1.0F);
        Vector3d look = user.func_70040_Z();
        Vector3d end = eye.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);

        // block raytrace (use eye-to-end so it follows crosshair)
        RayTraceResult blockHit = user.field_70170_p.func_217299_a(new RayTraceContext(
                eye, end,
                RayTraceContext.BlockMode.COLLIDER,
                RayTraceContext.FluidMode.NONE,
                user
        ));

        double maxDist = range;
        // On a block hit the entity search is limited to the block distance; with a wall 12 blocks
        // away, maxDist becomes 12 and end becomes eye + look*12, so entities beyond the wall are
        // ignored.
        if (blockHit != null && blockHit.func_216346_c() != RayTraceResult.Type.MISS) {
            maxDist = eye.func_72438_d(blockHit.func_216347_e());
            end = eye.func_72441_c(look.field_72450_a * maxDist, look.field_72448_b * maxDist, look.field_72449_c * maxDist);
        }

        // entity raytrace along the same line
        EntityRayTraceResult entityHit = ProjectileHelper.func_221269_a(
                user.field_70170_p,
                user,
                eye,
                end,
                user.func_174813_aQ().func_216361_a(look.func_186678_a(maxDist)).func_186662_g(1.0D),
                filter::test
        );

        // A null entity hit means no accepted entity lay on the ray before the block limit.
        return entityHit != null ? entityHit.func_216348_a() : null;
    }

    /**
     * Returns false without dispatching when there is no server or the target's profile name is
     * null or empty, so the caller falls back to removing the entity.
     */
    private static boolean tryKillPlayerByCommand(ServerWorld sw, LivingEntity user, ServerPlayerEntity targetPlayer) {
        MinecraftServer server = sw.func_73046_m();
        if (server == null) return false;

        try {
            // Build: kill <name>
            String name = targetPlayer.func_146103_bH().getName();
            if (name == null || name.isEmpty()) return false;

            // The command result isn't checked, so true only means the command was dispatched.
            String cmd = "kill " + name;

            // Execute as the user, raised to permission level 4 with feedback suppressed
            server.func_195571_aL().func_197059_a(
                    user.func_195051_bN().func_197033_a(4).func_197031_a(),
                    cmd
            );

            return true;
        } catch (Throwable t) {
            // Any error while building or dispatching the command counts as failure, which also
            // leads to direct removal.
            return false;
        }
    }

    /**
     * Living entities get three escalating steps: huge out-of-world damage, health set to zero,
     * then the death call. Each later step is wrapped on its own so one failing does not skip the
     * rest.
     */
    private static boolean gigaKillEntity(Entity target) {
        try {
            if (target instanceof LivingEntity) {
                LivingEntity le = (LivingEntity) target;

                // Force lethal hit (out-of-world damage, extremely high)
                le.func_70097_a(DamageSource.field_76380_i, 1_000_000_000.0F);

                // Back it up (if something canceled/reduced)
                try { le.func_70606_j(0.0F); } catch (Throwable ignored) {}

                try { le.func_70645_a(DamageSource.field_76380_i); } catch (Throwable ignored) {}

                // Success is judged by the alive check, so an entity that survives all three steps
                // reports false and is then removed by the caller.
                return !le.func_70089_S();
            } else {
                // Non-living entities have no health, so they are removed directly and counted as
                // killed.
                target.func_70106_y();
                return true;
            }
        } catch (Throwable t) {
            // An error from the damage call or from removal returns false, and the caller then
            // tries removal itself.
            return false;
        }
    }

    /**
     * Every error here is swallowed, so a failed firework never stops the sounds or the cooldown
     * in onUse.
     */
    private static void spawnInstantFireworkPop(ServerWorld sw, double x, double y, double z) {
        try {
            ItemStack rocketStack = createFireworkComboStack();
            // The rocket carries the explosion data built in createFireworkComboStack; without
            // that tag its burst would have no colours.
            FireworkRocketEntity fw = new FireworkRocketEntity(sw, x, y, z, rocketStack);

            // Make it stationary and explode immediately
            fw.func_213293_j(0.0D, 0.0D, 0.0D);
            // The velocity is zeroed and the flag on this line cleared before the rocket is added
            // to the world, so it stays at the chest point when ticked.
            fw.field_70160_al = false;

            sw.func_217376_c(fw);

            // Force explode this tick (tries a couple field names for robustness)
            forceFireworkExplodeNow(fw);

        } catch (Throwable ignored) {
        }
    }

    private static void forceFireworkExplodeNow(FireworkRocketEntity fw) {
        // A rocket explodes once its life passes its lifetime, so push life past it and tick once.
        trySetIntField(fw, "lifetime", 0);
        trySetIntField(fw, "life", 1);

        // Execute one tick so explosion triggers
        try { fw.func_70071_h_(); } catch (Throwable ignored) {}
    }

    /**
     * Only fields declared on the object's runtime class itself are looked up, not inherited ones;
     * any failure leaves the field unchanged and is ignored.
     */
    private static void trySetIntField(Object obj, String name, int value) {
        try {
            Field f = obj.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.setInt(obj, value);
        } catch (Throwable ignored) {
        }
    }

    private static ItemStack createFireworkComboStack() {
        // The stack built here is only used as the rocket's item, so its NBT decides what the
        // burst looks like.
        ItemStack stack = new ItemStack(Items.field_196152_dE);

        final int RED = 0xFF0000;
        final int BLUE = 0x0000FF;
        final int PURPLE = 0x800080;
        final int YELLOW = 0xFFFF00;
        final int ORANGE = 0xFFA500;
        final int LIME = 0x00FF00;

        CompoundNBT fireworks = new CompoundNBT();
        // Flight is stored as a byte; it matters little here because the rocket is ticked to
        // explode in place.
        fireworks.func_74774_a("Flight", (byte) 2);

        // Multicolored burst with trail and flicker
        CompoundNBT explosion = new CompoundNBT();
        explosion.func_74774_a("Type", (byte) 1); // large ball
        // Colours are packed RGB ints: five burst colours and six fade colours, stored as int
        // arrays.
        explosion.func_218657_a("Colors", new IntArrayNBT(new int[]{RED, BLUE, PURPLE, YELLOW, ORANGE}));
        explosion.func_218657_a("FadeColors", new IntArrayNBT(new int[]{RED, ORANGE, YELLOW, LIME, BLUE, PURPLE}));
        explosion.func_74757_a("Trail", true);
        explosion.func_74757_a("Flicker", true);

        ListNBT explosions = new ListNBT();
        explosions.add(explosion);

        fireworks.func_218657_a("Explosions", explosions);

        // The Fireworks compound is placed under the stack's root tag, which the rocket reads its
        // explosion list from.
        CompoundNBT root = stack.func_196082_o();
        root.func_218657_a("Fireworks", fireworks);
        stack.func_77982_d(root);

        return stack;
    }

    /**
     * Static fields initialise in text order, so DESCRIPTION must stay above this builder or the
     * description line would be null.
     */
    public static final AbilityCore<TimeToDelete> INSTANCE = new AbilityCore.Builder<>(
            "Time To Delete",
            AbilityCategory.DEVIL_FRUITS,
            TimeToDelete::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN_TICKS)
            )
            .build();
}
