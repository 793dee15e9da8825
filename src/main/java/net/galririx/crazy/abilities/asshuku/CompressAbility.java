/*
 * Implements a one-second devil-fruit ability that turns whatever the player looks at (a block, a
 * dropped item, a non-player entity, the held item, or failing all those, air) into a compressed
 * item given to the player. On use, the continuous component runs onStart, which locks a look
 * target and records a CompressSession in the shared ACTIVE map keyed by the player's UUID. onTick
 * then pins the player in place while that session exists. onEnd removes the session and
 * compresses the locked target, or the current look target or hand if that fails. If the player is
 * hurt mid-cast, the static onLivingHurt handler cancels the damage, compresses the attacker or
 * projectile instead and stops the cast early.
 */
package net.galririx.crazy.abilities.asshuku;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

@Mod.EventBusSubscriber(modid = "crazyfruits")
public class CompressAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "compress",
            Pair.of("The user stands still for 1 second and compresses whatever they look at into a compressed item. If struck during the compression, the incoming object is compressed instead and the damage is negated.", null)
    );

    /**
     * The tooltip values 20, 100 and 35 are literals, so they do not follow changes to
     * COMPRESS_TIME, COOLDOWN or RANGE below.
     */
    public static final AbilityCore<CompressAbility> INSTANCE = new AbilityCore.Builder<>(
            "Compress",
            AbilityCategory.DEVIL_FRUITS,
            CompressAbility::new
    ).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE,
            ContinuousComponent.getTooltip(20.0F),
            CooldownComponent.getTooltip(100.0F),
            RangeComponent.getTooltip(35.0F, RangeComponent.RangeType.AOE)
    ).build();

    /**
     * Cast length in ticks; at 20 ticks per second this is the one-second stand described above.
     */
    private static final int COMPRESS_TIME = 20;
    private static final int COOLDOWN = 100;
    /**
     * Applied when nothing could be compressed, so a missed cast costs 10 ticks instead of 100.
     */
    private static final int FAIL_COOLDOWN = 10;
    private static final float RANGE = 35.0F;

    /**
     * Static so that the instance tick and end callbacks and the static hurt handler share it.
     * There is at most one session per player UUID: onStart puts it, onTick and onLivingHurt read
     * it, and onEnd removes it.
     */
    private static final Map<UUID, CompressSession> ACTIVE = new ConcurrentHashMap<>();

    /**
     * Wires the cast lifecycle: triggerContinuity in onUse leads to onStart, then onTick runs each
     * tick, and onEnd runs when the duration runs out or stopContinuity is called.
     */
    private final ContinuousComponent continuousComponent =
            new ContinuousComponent(this, true)
                    .addStartEvent(this::onStart)
                    .addTickEvent(this::onTick)
                    .addEndEvent(this::onEnd);

    private final RangeComponent rangeComponent = new RangeComponent(this);

    public CompressAbility(AbilityCore<CompressAbility> core)
    {
        super(core);

        this.isNew = true;

        this.addComponents(new AbilityComponent[] { this.continuousComponent, this.rangeComponent });
        this.addUseEvent(this::onUse);
    }

    /**
     * Only players can cast, and a second use while the cast is running is ignored, so it neither
     * restarts nor extends the 20-tick window.
     */
    private void onUse(LivingEntity entity, IAbility ability)
    {
        if (!(entity instanceof PlayerEntity))
            return;

        if (this.continuousComponent.isContinuous())
            return;

        this.continuousComponent.triggerContinuity(entity, COMPRESS_TIME);
    }

    private void onStart(LivingEntity entity, IAbility ability)
    {
        if (!(entity instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) entity;

        // Sessions exist only when field_72995_K is false, which keeps ACTIVE populated from just
        // one side.
        if (player.field_70170_p.field_72995_K)
            return;

        // The target is chosen at the start and stored by UUID or position, so onEnd acts on what
        // was aimed at, not where the player looks after a second.
        LockedTarget lockedTarget = this.getLockedTarget(player);

        ACTIVE.put(player.func_110124_au(), new CompressSession(this, player.func_213303_ch(), lockedTarget));

        if (lockedTarget.type == LockedTargetType.BLOCK)
            player.func_146105_b(new StringTextComponent("Compressing block..."), true);
        else if (lockedTarget.type == LockedTargetType.ENTITY)
            player.func_146105_b(new StringTextComponent("Compressing target..."), true);
        else
            player.func_146105_b(new StringTextComponent("Compressing..."), true);

        this.spawnStartParticles(player);
    }

    /**
     * Does nothing unless onStart registered a session, so a cast started where field_72995_K was
     * true never freezes the player.
     */
    private void onTick(LivingEntity entity, IAbility ability)
    {
        if (!(entity instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) entity;

        if (player.field_70170_p.field_72995_K)
            return;

        CompressSession session = ACTIVE.get(player.func_110124_au());

        if (session == null)
            return;

        try
        {
            // Reapplied every tick with a 4-tick duration, so the effect stays on through the cast
            // and lapses shortly after it ends; any failure is swallowed so the rest of the tick
            // still runs.
            player.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 4, 0, false, false));
        }
        catch (Throwable ignored)
        {
        }

        // Zeroing the two horizontal motion components while keeping the vertical one stops
        // walking but still lets the player fall.
        player.field_70143_R = 0.0F;
        player.func_213293_j(0.0D, player.func_213322_ci().field_72448_b, 0.0D);

        // Particles only when field_70173_aa is a multiple of 4, giving a burst on every fourth
        // tick instead of every tick.
        if (player.field_70170_p instanceof ServerWorld && player.field_70173_aa % 4 == 0)
        {
            ServerWorld world = (ServerWorld) player.field_70170_p;

            world.func_195598_a(
                    ParticleTypes.field_197599_J,
                    player.func_226277_ct_(), player.func_226278_cu_() + 1.0D, player.func_226281_cx_(),
                    10,
                    0.35D, 0.45D, 0.35D,
                    0.02D
            );
        }
    }

    /**
     * Cooldown is picked in order: cancelled gives 10 ticks; captured by a hit gives 100 with
     * nothing more compressed, since onLivingHurt already handed out the item; otherwise the
     * locked target is tried, then a fresh look trace, the held item or air.
     */
    private void onEnd(LivingEntity entity, IAbility ability)
    {
        if (!(entity instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) entity;

        if (player.field_70170_p.field_72995_K)
            return;

        CompressSession session = ACTIVE.remove(player.func_110124_au());

        if (session == null)
            return;

        if (session.cancelled)
        {
            this.cooldownComponent.startCooldown(player, FAIL_COOLDOWN);
            return;
        }

        if (session.capturedByHit)
        {
            this.cooldownComponent.startCooldown(player, COOLDOWN);
            return;
        }

        boolean success = this.compressLockedTarget(player, session.lockedTarget);

        // Covers a locked entity that has since despawned or a block that was mined, by retracing
        // from the player's current view.
        if (!success)
            success = this.compressLookTargetOrHand(player);

        this.cooldownComponent.startCooldown(player, success ? COOLDOWN : FAIL_COOLDOWN);
    }

    /**
     * Players are never locked. If the trace hits a player, the method falls to the block check
     * and, since the hit is not a BlockRayTraceResult, returns none.
     */
    private LockedTarget getLockedTarget(PlayerEntity player)
    {
        RayTraceResult position = this.getReliableLookTarget(player, 35.0D);

        if (position instanceof EntityRayTraceResult)
        {
            Entity hit = ((EntityRayTraceResult) position).func_216348_a();

            if (hit != null && hit != player && !(hit instanceof PlayerEntity))
                return LockedTarget.entity(hit);
        }

        if (position instanceof BlockRayTraceResult && position.func_216346_c() == RayTraceResult.Type.BLOCK)
        {
            BlockPos pos = ((BlockRayTraceResult) position).func_216350_a();
            BlockState state = player.field_70170_p.func_180495_p(pos);

            // Blocks for which func_196958_f is true are skipped, so the lock stays NONE, matching
            // the same check in compressBlock.
            if (!state.func_196958_f())
                return LockedTarget.block(pos);
        }

        return LockedTarget.none();
    }

    private boolean compressLockedTarget(PlayerEntity player, LockedTarget lockedTarget)
    {
        if (lockedTarget == null)
            return false;

        if (!(player.field_70170_p instanceof ServerWorld))
            return false;

        ServerWorld world = (ServerWorld) player.field_70170_p;

        if (lockedTarget.type == LockedTargetType.BLOCK && lockedTarget.blockPos != null)
            return this.compressBlock(player, lockedTarget.blockPos);

        // The entity is looked up again by UUID in this world. A null result, for example from an
        // entity that left in the meantime, makes this return false and triggers the fallback.
        if (lockedTarget.type == LockedTargetType.ENTITY && lockedTarget.entityId != null)
        {
            Entity entity = world.func_217461_a(lockedTarget.entityId);

            if (entity instanceof ItemEntity)
                return this.compressItemEntity(player, (ItemEntity) entity);

            if (entity != null && entity != player && !(entity instanceof PlayerEntity))
                return this.compressEntity(player, entity, CompressedObjectHelper.isProjectileLike(entity));
        }

        return false;
    }

    /**
     * Always returns true once it reaches the held-item or air branches, so a cast with no target
     * still earns the full 100-tick cooldown.
     */
    private boolean compressLookTargetOrHand(PlayerEntity player)
    {
        if (player.field_70170_p.field_72995_K)
            return false;

        RayTraceResult position = this.getReliableLookTarget(player, RANGE);

        if (position instanceof EntityRayTraceResult)
        {
            Entity hit = ((EntityRayTraceResult) position).func_216348_a();

            if (hit instanceof ItemEntity)
                return this.compressItemEntity(player, (ItemEntity) hit);

            if (hit != null && hit != player && !(hit instanceof PlayerEntity))
                return this.compressEntity(player, hit, CompressedObjectHelper.isProjectileLike(hit));
        }

        if (position instanceof BlockRayTraceResult && position.func_216346_c() == RayTraceResult.Type.BLOCK)
            return this.compressBlock(player, ((BlockRayTraceResult) position).func_216350_a());

        ItemStack held = player.func_184614_ca();

        if (!held.func_190926_b())
            return this.compressHeldItem(player, held);

        // With nothing hit and an empty hand, the player gets a compressed air item.
        ItemStack air = CompressedObjectHelper.createAirStack();

        CompressedObjectHelper.giveCompressed(player, air);
        player.func_146105_b(new StringTextComponent("Compressed Air"), true);

        return true;
    }

    /**
     * Combines a block trace with a manual entity sweep over the same start and end points and
     * picks one of them, or null when neither hits.
     */
    private RayTraceResult getReliableLookTarget(PlayerEntity player, double range)
    {
        World world = player.field_70170_p;

        Vector3d start = player.func_174824_e(1.0F);
        Vector3d look = player.func_70676_i(1.0F);
        Vector3d end = start.func_72441_c(
                look.field_72450_a * range,
                look.field_72448_b * range,
                look.field_72449_c * range
        );

        RayTraceContext context = new RayTraceContext(
                start,
                end,
                RayTraceContext.BlockMode.OUTLINE,
                RayTraceContext.FluidMode.NONE,
                player
        );

        BlockRayTraceResult blockTrace = world.func_217299_a(context);

        // Distances are squared, so the default when nothing is hit is range*range, e.g. 35*35 =
        // 1225.
        double blockDistance = range * range;

        if (blockTrace != null && blockTrace.func_216346_c() == RayTraceResult.Type.BLOCK)
            blockDistance = start.func_72436_e(blockTrace.func_216347_e());

        EntityRayTraceResult entityTrace = this.getEntityLookTarget(player, start, end, range);

        double entityDistance = range * range;

        if (entityTrace != null)
            entityDistance = start.func_72436_e(entityTrace.func_216347_e());

        // An entity wins unless it lies clearly behind the block that was hit.
        if (entityTrace != null && entityDistance <= blockDistance + 1.5D)
            return entityTrace;

        if (blockTrace != null && blockTrace.func_216346_c() == RayTraceResult.Type.BLOCK)
            return blockTrace;

        return null;
    }

    /**
     * Finds the nearest accepted entity whose box, widened by 0.8, is crossed by the start–end
     * segment; null if none is within range*range.
     */
    private EntityRayTraceResult getEntityLookTarget(PlayerEntity player, Vector3d start, Vector3d end, double range)
    {
        World world = player.field_70170_p;

        // The search box is the player's box stretched along the look vector by range and then
        // grown by 2, so entities just off the ray line are still considered.
        AxisAlignedBB searchBox = player.func_174813_aQ()
                .func_216361_a(player.func_70676_i(1.0F).func_186678_a(range))
                .func_186662_g(2.0D);

        Entity bestEntity = null;
        Vector3d bestHit = null;
        double bestDistance = range * range;

        for (Entity entity : world.func_175674_a(player, searchBox, candidate ->
        {
            if (candidate == player)
                return false;

            if (!candidate.func_70089_S())
                return false;

            if (candidate instanceof PlayerEntity)
                return false;

            // Besides entities where func_70067_L is true, dropped items and living entities are
            // always candidates, so they can be targeted even when that check is false.
            return candidate.func_70067_L() || candidate instanceof ItemEntity || candidate instanceof LivingEntity;
        }))
        {
            // Widening by 0.80 on every side makes small or thin targets, such as dropped items
            // and projectiles, easier to hit with the ray.
            AxisAlignedBB entityBox = entity.func_174813_aQ().func_186662_g(0.80D);
            Optional<Vector3d> optional = entityBox.func_216365_b(start, end);

            if (!optional.isPresent())
                continue;

            Vector3d hit = optional.get();
            double distance = start.func_72436_e(hit);

            if (distance < bestDistance)
            {
                bestDistance = distance;
                bestEntity = entity;
                bestHit = hit;
            }
        }

        if (bestEntity == null)
            return null;

        return new EntityRayTraceResult(bestEntity, bestHit);
    }

    /**
     * Refuses three cases: func_196958_f true, func_185887_b returning -1.0, or a non-null
     * func_175625_s at the position. The last two get a message and a false result, which in onEnd
     * leads to the fallback and then the cooldown.
     */
    private boolean compressBlock(PlayerEntity player, BlockPos pos)
    {
        BlockState state = player.field_70170_p.func_180495_p(pos);

        if (state.func_196958_f())
            return false;

        if (state.func_185887_b(player.field_70170_p, pos) == -1.0F)
        {
            player.func_146105_b(new StringTextComponent("That block cannot be compressed."), true);
            return false;
        }

        if (player.field_70170_p.func_175625_s(pos) != null)
        {
            player.func_146105_b(new StringTextComponent("That block is too complicated to compress."), true);
            return false;
        }

        ItemStack compressed = CompressedObjectHelper.createBlockStack(state);

        player.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        player.func_146105_b(new StringTextComponent("Compressed " + CompressedObjectHelper.getDisplay(compressed)), true);
        CompressedObjectHelper.giveCompressed(player, compressed);

        return true;
    }

    private boolean compressItemEntity(PlayerEntity player, ItemEntity itemEntity)
    {
        ItemStack stored = itemEntity.func_92059_d();

        if (stored.func_190926_b())
            return false;

        // The compressed stack carries the whole dropped count, e.g. a drop of 32 becomes one
        // compressed item of 32.
        ItemStack compressed = CompressedObjectHelper.createItemStack(stored, stored.func_190916_E());

        itemEntity.func_70106_y();

        player.func_146105_b(new StringTextComponent("Compressed " + CompressedObjectHelper.getDisplay(compressed)), true);
        CompressedObjectHelper.giveCompressed(player, compressed);

        return true;
    }

    private boolean compressHeldItem(PlayerEntity player, ItemStack held)
    {
        // The copy is cut to one before shrinking the held stack, so a hand of 16 yields a
        // compressed item of 1 and keeps 15.
        ItemStack one = held.func_77946_l();
        one.func_190920_e(1);

        ItemStack compressed = CompressedObjectHelper.createItemStack(one, 1);

        held.func_190918_g(1);

        player.func_146105_b(new StringTextComponent("Compressed " + CompressedObjectHelper.getDisplay(compressed)), true);
        CompressedObjectHelper.giveCompressed(player, compressed);

        return true;
    }

    /**
     * Repeats the null, self and player checks so that either caller gets false, and not a
     * removal, for those cases.
     */
    private boolean compressEntity(PlayerEntity player, Entity entity, boolean projectileLike)
    {
        if (entity == null || entity == player || entity instanceof PlayerEntity)
            return false;

        ItemStack compressed = CompressedObjectHelper.createEntityStack(entity, projectileLike);

        entity.func_70106_y();

        player.func_146105_b(new StringTextComponent("Compressed " + CompressedObjectHelper.getDisplay(compressed)), true);
        CompressedObjectHelper.giveCompressed(player, compressed);

        return true;
    }

    private void spawnStartParticles(PlayerEntity player)
    {
        if (!(player.field_70170_p instanceof ServerWorld))
            return;

        ServerWorld world = (ServerWorld) player.field_70170_p;

        world.func_195598_a(
                ParticleTypes.field_239819_as_,
                player.func_226277_ct_(), player.func_226278_cu_() + 1.0D, player.func_226281_cx_(),
                28,
                0.45D, 0.65D, 0.45D,
                0.04D
        );
    }

    /**
     * Runs at HIGHEST priority so the damage is cancelled before lower-priority Forge handlers of
     * this event see it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingHurt(LivingHurtEvent event)
    {
        if (!(event.getEntityLiving() instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) event.getEntityLiving();
        CompressSession session = ACTIVE.get(player.func_110124_au());

        // Only the first hit of an active cast is captured; later hits in the same cast are not
        // cancelled here.
        if (session == null || session.cancelled || session.capturedByHit)
            return;

        Entity direct = event.getSource().func_76364_f();
        Entity source = event.getSource().func_76346_g();

        // Prefers the direct entity (func_76364_f, such as an arrow) over the one from
        // func_76346_g, and ignores either when it is the player.
        Entity captured = null;

        if (direct != null && direct != player)
            captured = direct;
        else if (source != null && source != player)
            captured = source;

        // Negate damage only after the cast has already started.
        event.setAmount(0.0F);
        event.setCanceled(true);

        if (captured != null && !(captured instanceof PlayerEntity))
        {
            boolean projectileLike = CompressedObjectHelper.isProjectileLike(captured);
            ItemStack compressed = CompressedObjectHelper.createEntityStack(captured, projectileLike);

            // The entity is only removed when its field_72995_K is false, but the item is given
            // regardless.
            if (!captured.field_70170_p.field_72995_K)
                captured.func_70106_y();

            player.func_146105_b(new StringTextComponent("Compressed " + CompressedObjectHelper.getDisplay(compressed)), true);
            CompressedObjectHelper.giveCompressed(player, compressed);

            // The flag is set before stopContinuity so that onEnd, the component's end event,
            // takes the capturedByHit branch and does not also compress the locked target.
            session.capturedByHit = true;
            session.ability.continuousComponent.stopContinuity(player);

            return;
        }

        // Hits with no usable entity, or from another player, give a compressed air item with the
        // message "Compressed Impact".
        ItemStack air = CompressedObjectHelper.createAirStack();
        CompressedObjectHelper.giveCompressed(player, air);
        player.func_146105_b(new StringTextComponent("Compressed Impact"), true);

        session.capturedByHit = true;
        session.ability.continuousComponent.stopContinuity(player);
    }

    /**
     * NONE is the default for a new LockedTarget and makes compressLockedTarget return false.
     */
    private enum LockedTargetType
    {
        ENTITY,
        BLOCK,
        NONE
    }

    /**
     * Holds either an entity UUID or a block position, matching the type; the other field stays
     * null.
     */
    private static class LockedTarget
    {
        LockedTargetType type = LockedTargetType.NONE;
        UUID entityId;
        BlockPos blockPos;

        static LockedTarget none()
        {
            return new LockedTarget();
        }

        static LockedTarget entity(Entity entity)
        {
            LockedTarget target = new LockedTarget();
            target.type = LockedTargetType.ENTITY;
            target.entityId = entity.func_110124_au();

            return target;
        }

        static LockedTarget block(BlockPos pos)
        {
            LockedTarget target = new LockedTarget();
            target.type = LockedTargetType.BLOCK;
            target.blockPos = pos.func_185334_h();

            return target;
        }
    }

    /**
     * Per-cast state stored in ACTIVE; the ability reference lets the static hurt handler reach
     * the instance's continuous component to stop the cast.
     */
    private static class CompressSession
    {
        final CompressAbility ability;
        final Vector3d startPos;
        final LockedTarget lockedTarget;

        /**
         * Both flags are read in onEnd and onLivingHurt; capturedByHit is set only by
         * onLivingHurt.
         */
        boolean cancelled;
        boolean capturedByHit;

        CompressSession(CompressAbility ability, Vector3d startPos, LockedTarget lockedTarget)
        {
            this.ability = ability;
            this.startPos = startPos;
            this.lockedTarget = lockedTarget;
        }
    }
}
