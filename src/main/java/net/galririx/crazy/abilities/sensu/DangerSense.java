/*
 * Watches, on each server-side passive callback, for threats around the user and plays a sound
 * plus a ring of particles when one is found. onDuringPassive runs its checks in a fixed order and
 * stops at the first that fires. The order is: an opposing player moving and looking toward the
 * user, a mob newly targeting the user, a fast projectile from an opposing shooter aimed at the
 * user, and, at low health, any opposing player or targeting mob close by. Two maps keyed by the
 * user's UUID carry state between calls: the tick of the last alert, which drives a ten-tick
 * cooldown, and the set of mob UUIDs already announced.
 */
package net.galririx.crazy.abilities.sensu;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DangerSense extends PassiveAbility2
{
 
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("examplemod", "danger_sense", new Pair[]
    {
        ImmutablePair.of("Danger Sense: Passively flares when hostile players, locked-on enemies, or incoming attacks are closing in, giving a brief moment to react.", null)
    });
    public static final AbilityCore<DangerSense> INSTANCE = new AbilityCore.Builder<DangerSense>("Danger Sense", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, DangerSense::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
        .build();

    // --- Detection tuning ---
    private static final double ENTITY_DETECTION_RADIUS = 24.0D;
    /**
     * 0.04 × 5 = 0.2 is compared against squared speed, so no square root is taken per candidate.
     */
    private static final double MIN_ENTITY_SPEED_SQ = 0.04D * 5.0D; // squared speed, ~0.45 blocks/tick
    /**
     * Minimum cosine between the threat's unit velocity and the direction to the user; 0.55 admits
     * headings within about 57 degrees of straight at the user.
     */
    private static final double MIN_DOT_TOWARD_PLAYER = 0.55D;        // velocity alignment
    /**
     * Same test for the threat's look vector; 0.35 allows facing up to about 70 degrees off the
     * user.
     */
    private static final double MIN_LOOK_DOT_TOWARD_PLAYER = 0.35D;   // facing alignment

    /**
     * The search area is the user's bounding box grown by this amount on every side, a cube rather
     * than a sphere, so mobs near its corners can be more than 10 blocks away.
     */
    private static final double HOSTILE_MOB_ALERT_RADIUS = 10.0D;     // Danger Sense only triggers by hostile mobs targeting within this radius (once per mob)

    private static final double PROJECTILE_DETECTION_RADIUS = 24.0D;
    /**
     * A projectile must reach about 0.283 blocks per tick (the square root of 0.08) to be
     * considered.
     */
    private static final double MIN_PROJECTILE_SPEED_SQ = 0.08D * 1.0D; // must be moving
    private static final double MIN_DOT_PROJECTILE_TOWARD_PLAYER = 0.30D;
    /**
     * Distance divided by speed gives ticks to arrival; anything needing more than 20 ticks is
     * ignored.
     */
    private static final double MAX_PROJECTILE_HIT_TIME_TICKS = 20.0D; // only care if it can arrive soon

    // When user is low on health and an entity is extremely close, treat as immediate danger
    private static final float LOW_HP_THRESHOLD = 0.35F;              // 35% HP or less
    private static final double CLOSE_DANGER_RADIUS = 6.0D;

    // Prevent spamming alerts
    private static final int ALERT_COOLDOWN_TICKS = 10; // 0.5s

    /**
     * Game tick of each user's last alert, kept across calls so the cooldown spans ticks.
     */
    private final Map<UUID, Long> lastAlertTick = new HashMap<>();
    /**
     * Per user, UUIDs of mobs that already caused an alert; this class only adds entries, so a mob
     * that targets the user again later gives no new alert.
     */
    private final Map<UUID, Set<UUID>> alertedHostileMobs = new HashMap<>();

    public DangerSense(AbilityCore<DangerSense> core)
    {
        super(core);
        this.addDuringPassiveEvent(this::onDuringPassive);
    }

    private void onDuringPassive(LivingEntity user)
    {
        // Detection and alerts run only on the server, where the ServerWorld entity queries and
        // sound playback below are used.
        if (user.field_70170_p.field_72995_K || !(user.field_70170_p instanceof ServerWorld))
            return;

        ServerWorld world = (ServerWorld) user.field_70170_p;

        long gameTime = world.func_82737_E();
        UUID id = user.func_110124_au();
        // A user with no entry defaults to tick -20, so the first check is ready: at game time 0
        // the gap is 20, past the 10-tick cooldown.
        long last = this.lastAlertTick.getOrDefault(id, -20L);
        // Example: an alert at tick 100 keeps ready false until tick 110.
        boolean ready = (gameTime - last) >= ALERT_COOLDOWN_TICKS;

        boolean dangerIncoming = false;

        // 0) Hostile players moving toward the user while facing them
        if (this.isHostilePlayerThreatIncoming(world, user))
        {
            dangerIncoming = true;
        }

        // 1) Hostile mobs: trigger once per hostile mob when it locks onto the user within a small radius.
        //    This avoids alerting for mobs that merely walk by and wander off.
        if (!dangerIncoming && ready && this.isHostileMobTargetingUserOnce(world, user))
        {
            // The ready gate on the mob check matters because that check records the mob as
            // alerted. During cooldown that would spend the mob's one alert with no sound or
            // particles.
            dangerIncoming = true;
        }

        // 2) Projectiles headed towards the user
        if (!dangerIncoming && this.isDangerousProjectileIncoming(world, user))
        {
            dangerIncoming = true;
        }

        // 3) Low health + hostile player or targeting mob extremely close (indicates immediate danger)
        if (!dangerIncoming && this.isLowHpCloseDanger(world, user))
        {
            dangerIncoming = true;
        }

        // Other detection still runs during cooldown; the mob check, the alert and the timestamp wait for `ready`.
        if (dangerIncoming && ready)
        {
            // The timestamp changes only when an alert actually fires, which starts the next
            // cooldown.
            this.lastAlertTick.put(id, gameTime);
            this.triggerAlert(world, user);
        }
    }

    private boolean isHostilePlayerThreatIncoming(ServerWorld world, LivingEntity user)
    {
        AxisAlignedBB box = user.func_174813_aQ().func_186662_g(ENTITY_DETECTION_RADIUS);
        // Candidates come from a box grown 24 blocks around the user; the filter drops dead
        // players, the user and the user's teammates.
        List<PlayerEntity> players = world.func_175647_a(PlayerEntity.class, box,
                p -> p.func_70089_S() && p != user && !p.func_184191_r(user));

        Vector3d userPos = user.func_213303_ch();
        for (PlayerEntity threat : players)
        {
            Vector3d vel = threat.func_213322_ci();
            double speedSq = vel.func_189985_c();
            if (speedSq < MIN_ENTITY_SPEED_SQ)
                continue;

            Vector3d toUser = userPos.func_178788_d(threat.func_213303_ch());
            double distSq = toUser.func_189985_c();
            // Players within half a block are skipped before normalizing, since the direction to
            // the user is then near zero.
            if (distSq < 0.25D)
                continue;

            Vector3d toUserNorm = toUser.func_72432_b();
            Vector3d velNorm = vel.func_72432_b();

            // The dot product of two unit vectors is the cosine of their angle; a threat running
            // straight at the user scores 1.0.
            double moveDot = velNorm.func_72430_b(toUserNorm);
            if (moveDot < MIN_DOT_TOWARD_PLAYER)
                continue;

            Vector3d look = threat.func_70040_Z();
            double lookDot = look.func_72432_b().func_72430_b(toUserNorm);
            if (lookDot < MIN_LOOK_DOT_TOWARD_PLAYER)
                continue;

            // One player passing the speed, heading and facing tests is enough.
            return true;
        }

        return false;
    }

    private boolean isHostileMobTargetingUserOnce(ServerWorld world, LivingEntity user)
    {
        // Only consider immediate proximity lock-ons
        AxisAlignedBB near = user.func_174813_aQ().func_186662_g(HOSTILE_MOB_ALERT_RADIUS);
        // Only mobs whose attack target is the user count, which leaves out mobs merely passing
        // by.
        List<MobEntity> mobs = world.func_175647_a(MobEntity.class, near,
                m -> m.func_70089_S() && m.func_70638_az() == user);

        if (mobs.isEmpty())
            return false;

        UUID userId = user.func_110124_au();
        // Creates this user's set on first use; it persists across calls.
        Set<UUID> alreadyAlerted = this.alertedHostileMobs.computeIfAbsent(userId, k -> new HashSet<>());

        for (MobEntity mob : mobs)
        {
            UUID mobId = mob.func_110124_au();
            if (alreadyAlerted.contains(mobId))
                continue;

            // Only the first unseen mob is marked before returning, so a second new mob is picked
            // up on a later ready tick.
            alreadyAlerted.add(mobId);
            return true;
        }

        return false;
    }

    private boolean isDangerousProjectileIncoming(ServerWorld world, LivingEntity user)
    {
        AxisAlignedBB box = user.func_174813_aQ().func_186662_g(PROJECTILE_DETECTION_RADIUS);
        // Keeps projectiles whose shooter is a living entity other than the user and not on the
        // user's team; projectiles without a living shooter are excluded.
        List<ProjectileEntity> projectiles = world.func_175647_a(ProjectileEntity.class, box,
                p -> p.func_70089_S() && p.func_234616_v_() instanceof LivingEntity && p.func_234616_v_() != user && !((LivingEntity) p.func_234616_v_()).func_184191_r(user));

        Vector3d userPos = user.func_213303_ch();
        for (ProjectileEntity proj : projectiles)
        {
            Vector3d vel = proj.func_213322_ci();
            double speedSq = vel.func_189985_c();
            if (speedSq < MIN_PROJECTILE_SPEED_SQ)
                continue;

            double speed = Math.sqrt(speedSq);
            if (speed <= 0.0D)
                continue;

            Vector3d toUser = userPos.func_178788_d(proj.func_213303_ch());
            double distSq = toUser.func_189985_c();
            // Projectiles within 0.2 blocks are skipped, which keeps normalization away from a
            // near-zero vector.
            if (distSq < 0.04D)
                continue;

            double dist = Math.sqrt(distSq);
            // Straight-line estimate: 12 blocks at 1.5 blocks per tick gives 8 ticks, within the
            // 20-tick limit.
            double timeToHitTicks = dist / speed;
            if (timeToHitTicks > MAX_PROJECTILE_HIT_TIME_TICKS)
                continue;

            Vector3d velNorm = vel.func_72432_b();
            Vector3d toUserNorm = toUser.func_72432_b();
            // Requires a cosine of at least 0.30, a heading within about 72 degrees of the user.
            double dot = velNorm.func_72430_b(toUserNorm);
            if (dot >= MIN_DOT_PROJECTILE_TOWARD_PLAYER)
                return true;
        }

        return false;
    }

    private boolean isLowHpCloseDanger(ServerWorld world, LivingEntity user)
    {
        float maxHp = user.func_110138_aP();
        // Guards the division below against a zero max health.
        if (maxHp <= 0.0F)
            return false;

        float hpRatio = user.func_110143_aJ() / maxHp;
        // Example: 7 of 20 HP gives 0.35, not above the threshold, so the search runs; 8 of 20
        // gives 0.40 and returns false.
        if (hpRatio > LOW_HP_THRESHOLD)
            return false;

        AxisAlignedBB closeBox = user.func_174813_aQ().func_186662_g(CLOSE_DANGER_RADIUS);
        // Any opposing player counts whatever it targets; mobs count only when targeting the user.
        List<LivingEntity> close = world.func_175647_a(LivingEntity.class, closeBox,
        e -> e.func_70089_S() && e != user && !e.func_184191_r(user)
        && (e instanceof PlayerEntity || (e instanceof MobEntity && ((MobEntity) e).func_70638_az() == user)));

        return !close.isEmpty();
    }

    private void triggerAlert(ServerWorld world, LivingEntity user)
    {
        try
        {
            // Plays with a null player argument at the user's block position, volume 1.6 and pitch
            // 1.8. Any Throwable is swallowed, so the particle burst still runs.
            SoundEvent sound = SoundEvents.field_193807_ew;
            world.func_184133_a(null, user.func_233580_cy_(), sound, SoundCategory.PLAYERS, 1.6F, 1.8F);
        }
        catch (Throwable ignored)
        {
            // Never crash the ability if this fails.
        }

        this.spawnSenseParticles(world, user);
    }

    private void spawnSenseParticles(ServerWorld world, LivingEntity user)
    {
        // Lightweight ring/particle burst so players know the ability triggered
        Vector3d center = new Vector3d(user.func_226277_ct_(), user.func_226278_cu_() + (user.func_213302_cg() * 0.9D), user.func_226281_cx_());

        // 24 particles at random angles form a rough ring 0.6 to 1.0 blocks out, each raised or
        // lowered by at most 0.125 blocks.
        for (int i = 0; i < 24; i++)
        {
            double angle = world.field_73012_v.nextDouble() * Math.PI * 2.0D;
            double radius = 0.6D + (world.field_73012_v.nextDouble() * 0.4D);

            double ox = Math.cos(angle) * radius;
            double oz = Math.sin(angle) * radius;
            double oy = (world.field_73012_v.nextDouble() - 0.5D) * 0.25D;

            WyHelper.spawnParticles(ParticleTypes.field_197614_g, world, center.field_72450_a + ox, center.field_72448_b + oy, center.field_72449_c + oz);
        }
    }

}
