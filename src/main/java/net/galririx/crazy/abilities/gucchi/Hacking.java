/*
 * A passive ability that scans the living entity the user is looking at and, after 60 consecutive
 * scan ticks on the same target, copies one random non-Haki ability from it into the user's Hacked
 * slot for 600 ticks. On each passive tick it first lets HackedSlotSwapper expire an old copy, and
 * it pauses scanning while a copy is active. It then picks the look target and counts ticks per
 * user in two static maps keyed by UUID, restarting the count when the target changes. At 60 ticks
 * completeHack gathers the target's abilities, shuffles them and hands the first to
 * HackedSlotSwapper.installCopiedAbility. Particles and action-bar messages show progress and the
 * result.
 */
package net.galririx.crazy.abilities.gucchi;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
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
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class Hacking extends PassiveAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits", "hacking",
            new Pair[]{
                    ImmutablePair.of("The user scans enemies by looking at them. After a full scan, one random non-Haki ability is copied into Hacked for 30 seconds.", null)
            }
    );

    public static final AbilityCore<Hacking> INSTANCE =
            (new AbilityCore.Builder("Hacking", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, Hacking::new))
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
                    .build();

    /**
     * Used both to inflate the search box and as the distance cutoff, so targets must lie within a
     * 20-block sphere.
     */
    private static final double SCAN_RANGE = 20.0D;
    /**
     * 60 ticks is 3 seconds, which matches the "/3" in the progress message.
     */
    private static final int REQUIRED_SCAN_TICKS = 60;
    /**
     * 20 * 30 = 600 ticks, the 30 seconds named in the messages.
     */
    private static final int HACKED_DURATION_TICKS = 20 * 30;

    /**
     * The intervals belong to each ability instance, while scan progress lives in the static maps
     * below, keyed by user UUID.
     */
    private final Interval scanInterval = new Interval(1);
    private final Interval particleInterval = new Interval(5);

    /**
     * Maps each user to the UUID of the entity being scanned; together with SCAN_TICKS it is
     * cleared by resetScan.
     */
    private static final Map<UUID, UUID> CURRENT_TARGET = new ConcurrentHashMap<>();
    /**
     * Maps each user to the consecutive scan ticks counted on the current target.
     */
    private static final Map<UUID, Integer> SCAN_TICKS = new ConcurrentHashMap<>();

    public Hacking(AbilityCore<Hacking> core) {
        super(core);
        this.addDuringPassiveEvent(this::onPassiveTick);
    }

    private void onPassiveTick(LivingEntity user) {
        if (user.field_70170_p.field_72995_K)
            return;

        if (user instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) user;
            // tick must run before the hasCopiedAbility check; otherwise the early return below
            // would keep an expired copy in the slot for good.
            HackedSlotSwapper.tick(player);

            if (HackedSlotSwapper.hasCopiedAbility(player)) {
                // While a copy is held, progress is wiped each tick, so scanning starts from zero
                // after the copy expires.
                resetScan(user);
                return;
            }
        }

        if (!scanInterval.canTick())
            return;

        LivingEntity target = getLookedAtTarget(user);

        if (target == null) {
            resetScan(user);
            return;
        }

        if (target == user) {
            resetScan(user);
            return;
        }

        UUID userId = user.func_110124_au();
        UUID targetId = target.func_110124_au();

        UUID oldTarget = CURRENT_TARGET.get(userId);

        // A new or changed target restarts the count at 0, which the next lines raise to 1.
        if (oldTarget == null || !oldTarget.equals(targetId)) {
            CURRENT_TARGET.put(userId, targetId);
            SCAN_TICKS.put(userId, 0);
        }

        int ticks = SCAN_TICKS.getOrDefault(userId, 0) + 1;
        SCAN_TICKS.put(userId, ticks);

        if (particleInterval.canTick())
            spawnScanParticles(user, target, ticks);

        // The message shows at ticks 20 and 40 as "1/3" and "2/3"; at 60 the hack completes
        // instead, so "3/3" never appears.
        if (user instanceof PlayerEntity && ticks % 20 == 0 && ticks < REQUIRED_SCAN_TICKS) {
            PlayerEntity player = (PlayerEntity) user;
            player.func_146105_b(
                    new StringTextComponent("HACKING TARGET... " + (ticks / 20) + "/3"),
                    true
            );
        }

        if (ticks >= REQUIRED_SCAN_TICKS) {
            completeHack(user, target);
            // The scan is reset whatever completeHack does, so a failed hack needs a full new
            // 60-tick scan.
            resetScan(user);
        }
    }

    private void completeHack(LivingEntity user, LivingEntity target) {
        List<IAbility> abilities = getRandomizableAbilities(target);

        if (abilities.isEmpty()) {
            if (user instanceof PlayerEntity)
                ((PlayerEntity) user).func_146105_b(new StringTextComponent("HACK FAILED: No valid abilities found."), true);
            return;
        }

        // Shuffling with the user's random source and taking the first element picks one ability
        // at random.
        Collections.shuffle(abilities, user.func_70681_au());

        IAbility copied = abilities.get(0);
        if (copied == null || copied.getCore() == null)
            return;

        // Users that are not server players get past selection but stop here, so for them nothing
        // is copied.
        if (!(user instanceof ServerPlayerEntity))
            return;

        boolean swapped = HackedSlotSwapper.installCopiedAbility((ServerPlayerEntity) user, copied, HACKED_DURATION_TICKS);
        // installCopiedAbility fails when no slot holds Hacked, among other cases, which is why
        // the message asks for Hacked on the bar.
        if (!swapped) {
            if (user instanceof PlayerEntity)
                ((PlayerEntity) user).func_146105_b(new StringTextComponent("HACK FAILED: Put Hacked on your combat bar first."), true);
            return;
        }

        // The user hears a high-pitched sound at 1.9 pitch and the target a low one at 0.6.
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_206941_N, SoundCategory.PLAYERS, 1.6F, 1.90F);
        target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187745_eA, SoundCategory.PLAYERS, 1.3F, 0.60F);

        spawnCompleteParticles(user, target);

        if (user instanceof PlayerEntity)
            ((PlayerEntity) user).func_146105_b(new StringTextComponent("HACK COMPLETE: Ability copied into Hacked for 30 seconds."), true);

        if (target instanceof PlayerEntity)
            ((PlayerEntity) target).func_146105_b(new StringTextComponent("WARNING: Your ability data was copied."), true);
    }

    /**
     * Picks the candidate whose center lies closest to the look direction, measured by the dot
     * product of unit vectors, not the nearest candidate. Closer than 6 blocks the cone is wider
     * (dot at least 0.90, about 25.8 degrees) than farther out (0.965, about 15.2 degrees). For
     * example, a target 4 blocks away at 20 degrees off-line passes, but the same angle at 10
     * blocks fails.
     */
    private LivingEntity getLookedAtTarget(LivingEntity user) {
        Vector3d eye = user.func_174824_e(1.0F);
        Vector3d look = user.func_70040_Z().func_72432_b();

        // The bounding box is grown by 20 in every direction; the distance check below trims this
        // cube to a sphere.
        AxisAlignedBB box = user.func_174813_aQ().func_186662_g(SCAN_RANGE);

        List<LivingEntity> nearby = user.field_70170_p.func_175647_a(
                LivingEntity.class,
                box,
                entity -> entity != null
                        && entity.func_70089_S()
                        && entity != user
                        && !entity.func_175149_v()
        );

        LivingEntity best = null;
        // The per-distance threshold below decides eligibility; this only tracks the best match.
        double bestScore = 0.0D;

        for (LivingEntity target : nearby) {
            // The aim point is the target's horizontal position at half its height above its feet.
            Vector3d targetCenter = new Vector3d(
                    target.func_226277_ct_(),
                    target.func_226278_cu_() + target.func_213302_cg() * 0.5D,
                    target.func_226281_cx_()
            );

            Vector3d toTarget = targetCenter.func_178788_d(eye);
            double distance = toTarget.func_72433_c();

            // A near-zero distance is skipped so the vector is never normalized from almost
            // nothing.
            if (distance > SCAN_RANGE || distance <= 0.001D)
                continue;

            Vector3d dir = toTarget.func_72432_b();
            double dot = look.func_72430_b(dir);

            double requiredDot = distance < 6.0D ? 0.90D : 0.965D;

            // For example, candidates with dots 0.97 and 0.99 both pass at range, and the 0.99 one
            // wins.
            if (dot >= requiredDot && dot > bestScore) {
                bestScore = dot;
                best = target;
            }
        }

        return best;
    }

    private void resetScan(LivingEntity user) {
        UUID userId = user.func_110124_au();
        CURRENT_TARGET.remove(userId);
        SCAN_TICKS.remove(userId);
    }

    /**
     * Returns an empty list when the entity has no ability data or none of the getter names yields
     * anything.
     */
    private static List<IAbility> getRandomizableAbilities(LivingEntity entity) {
        IAbilityData props = AbilityDataCapability.get(entity);
        // Keyed by core so repeated copies of one ability count once; the LinkedHashMap keeps
        // first-seen order before the shuffle.
        Map<AbilityCore<?>, IAbility> unique = new LinkedHashMap<>();

        if (props == null)
            return new ArrayList<>();

        // Java evaluates all four reflective calls before firstNonNull runs, and the first
        // non-null result in this order is used.
        Object equipped = firstNonNull(
                tryInvokeNoArgs(props, "getEquippedAbilities"),
                tryInvokeNoArgs(props, "getCombatBarAbilities"),
                tryInvokeNoArgs(props, "getBarAbilities"),
                tryInvokeNoArgs(props, "getAbilities")
        );

        collectAbilities(unique, equipped);

        List<IAbility> out = new ArrayList<>();

        for (IAbility ability : unique.values()) {
            if (ability == null || ability.getCore() == null)
                continue;

            // Haki is excluded explicitly.
            if (ability.getCore().getCategory() == AbilityCategory.HAKI)
                continue;

            out.add(ability);
        }

        return out;
    }

    /**
     * Walks the value recursively: an ability is added if its core is new, and map values,
     * iterables and arrays are descended into. Any other object is ignored.
     */
    private static void collectAbilities(Map<AbilityCore<?>, IAbility> out, Object value) {
        if (value == null)
            return;

        if (value instanceof IAbility) {
            IAbility ability = (IAbility) value;
            if (ability.getCore() != null && !out.containsKey(ability.getCore()))
                out.put(ability.getCore(), ability);
            return;
        }

        if (value instanceof Map) {
            for (Object nested : ((Map<?, ?>) value).values())
                collectAbilities(out, nested);
            return;
        }

        if (value instanceof Iterable) {
            for (Object nested : (Iterable<?>) value)
                collectAbilities(out, nested);
            return;
        }

        if (value instanceof Collection) {
            for (Object nested : (Collection<?>) value)
                collectAbilities(out, nested);
            return;
        }

        Class<?> cls = value.getClass();
        if (cls.isArray()) {
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++)
                collectAbilities(out, Array.get(value, i));
        }
    }

    private static Object firstNonNull(Object... values) {
        for (Object value : values)
            if (value != null)
                return value;

        return null;
    }

    /**
     * getMethod finds only public methods, inherited ones included. Any failure, such as a missing
     * name or an exception inside the call, yields null, so the caller moves on to the next name.
     */
    private static Object tryInvokeNoArgs(Object target, String methodName) {
        try {
            Method method = target.getClass().getMethod(methodName);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private void spawnScanParticles(LivingEntity user, LivingEntity target, int ticks) {
        // Progress runs from 0 to 1; for example, at tick 30 it is 0.5, giving an upward speed of
        // 0.02 + 0.5 * 0.02 = 0.03.
        double progress = Math.min(ticks / (double) REQUIRED_SCAN_TICKS, 1.0D);

        double sx = user.func_226277_ct_();
        double sy = user.func_226278_cu_() + user.func_70047_e();
        double sz = user.func_226281_cx_();

        double tx = target.func_226277_ct_();
        double ty = target.func_226278_cu_() + target.func_213302_cg() * 0.5D;
        double tz = target.func_226281_cx_();

        // Six points at t = 0, 1/6 … 5/6 along the line from the user's eye to the target's
        // center, so none lands exactly on the target.
        for (int i = 0; i < 6; i++) {
            double t = (double) i / 6.0D;

            double x = sx + (tx - sx) * t;
            double y = sy + (ty - sy) * t;
            double z = sz + (tz - sz) * t;

            ((ServerWorld) user.field_70170_p).func_195598_a(
                    ParticleTypes.field_197599_J,
                    x,
                    y,
                    z,
                    0,
                    0.0D,
                    0.02D + progress * 0.02D,
                    0.0D,
                    1.0D
            );
        }

        // Any exception from the aura effect is swallowed so scanning goes on.
        try {
            WyHelper.spawnParticleEffect(CrazyParticleEffects.GLITCH_AURA.get(), user, tx, ty, tz);
        } catch (Throwable ignored) {}
    }

    private void spawnCompleteParticles(LivingEntity user, LivingEntity target) {
        // 36 particles are spread within 0.75 blocks of the target horizontally and over its full
        // height, each moving at up to 0.15 on each axis.
        for (int i = 0; i < 36; i++) {
            ((ServerWorld) target.field_70170_p).func_195598_a(
                    ParticleTypes.field_197599_J,
                    target.func_226277_ct_() + (target.func_70681_au().nextDouble() - 0.5D) * 1.5D,
                    target.func_226278_cu_() + target.func_70681_au().nextDouble() * target.func_213302_cg(),
                    target.func_226281_cx_() + (target.func_70681_au().nextDouble() - 0.5D) * 1.5D,
                    0,
                    (target.func_70681_au().nextDouble() - 0.5D) * 0.3D,
                    (target.func_70681_au().nextDouble() - 0.5D) * 0.3D,
                    (target.func_70681_au().nextDouble() - 0.5D) * 0.3D,
                    1.0D
            );
        }

        // As in the scan particles, a failure of the aura effect is ignored so the completed hack
        // is not affected.
        try {
            WyHelper.spawnParticleEffect(
                    CrazyParticleEffects.GLITCH_AURA.get(),
                    user,
                    target.func_226277_ct_(),
                    target.func_226278_cu_() + target.func_213302_cg() * 0.5D,
                    target.func_226281_cx_()
            );
        } catch (Throwable ignored) {}
    }
}
