/*
 * Lets an entity stand on air by keeping one owned platform block under its feet while the ability
 * runs. The toggle only writes a flag into the entity's persistent NBT. The static Forge handlers
 * read that flag and call tickAirWalk each tick, which picks the target cell and hands it to
 * placeOrMovePlatform. The platform position is kept as a packed long in the same NBT. Each
 * platform's tile entity stores its owner's UUID, and every removal checks that owner, so one
 * entity never clears another's platform. Ending the ability, death and dimension travel all clear
 * the platform through removeOwnedPlatform.
 */
package net.galririx.crazy.abilities.sanpo;

import java.util.UUID;

import net.galririx.crazy.init.CrazyBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;

@Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AirWalkAbility extends Ability {
    public static final AbilityCore<AirWalkAbility> INSTANCE;
    /**
     * NBT keys on the entity. State lives here, not in the ability instance, so the static event
     * handlers can read it.
     */
    private static final String TAG_ACTIVE = "fruitdev_airwalk_active";
    private static final String TAG_PLATFORM_POS = "fruitdev_airwalk_platform_pos";
    private static final String TAG_DROPPING = "fruitdev_airwalk_dropping";
    private static final String TAG_DROP_TARGET_Y = "fruitdev_airwalk_drop_target_y";
    private final ContinuousComponent continuous;
    
    public AirWalkAbility(final AbilityCore<AirWalkAbility> core) {
        super((AbilityCore)core);
        this.continuous = new ContinuousComponent((IAbility)this, true).addStartEvent(this::onStart).addEndEvent(this::onEnd);
        this.isNew = true;
        this.addComponents(new AbilityComponent[] { (AbilityComponent)this.continuous });
        // A server-side toggle. The very large duration keeps the ability running until it is used
        // again.
        this.addUseEvent((user, ability) -> {
            if (user.field_70170_p.field_72995_K) {
                return;
            }
            else if (this.continuous.isContinuous()) {
                this.continuous.stopContinuity(user);
            }
            else {
                this.continuous.startContinuity(user, 999999.0f);
            }
        });
    }
    
    private void onStart(final LivingEntity user, final IAbility ability) {
        // Only the flag is set here; the platform first appears on the next living tick.
        user.getPersistentData().func_74757_a("fruitdev_airwalk_active", true);
    }
    
    private void onEnd(final LivingEntity user, final IAbility ability) {
        final CompoundNBT data = user.getPersistentData();
        data.func_74757_a("fruitdev_airwalk_active", false);
        data.func_74757_a("fruitdev_airwalk_dropping", false);
        // The platform must be removed before its position key is deleted, because
        // removeOwnedPlatform reads that key.
        removeOwnedPlatform(user);
        data.func_82580_o("fruitdev_airwalk_platform_pos");
        data.func_82580_o("fruitdev_airwalk_drop_target_y");
    }
    
    @SubscribeEvent
    public static void onJump(final LivingEvent.LivingJumpEvent event) {
        final LivingEntity entity = event.getEntityLiving();
        if (!(entity.field_70170_p instanceof ServerWorld)) {
            return;
        }
        final CompoundNBT data = entity.getPersistentData();
        if (!data.func_74767_n("fruitdev_airwalk_active")) {
            return;
        }
        if (!(entity instanceof ServerPlayerEntity)) {
            return;
        }
        final ServerWorld world = (ServerWorld)entity.field_70170_p;
        final ServerPlayerEntity serverPlayer = (ServerPlayerEntity)entity;
        final double x = entity.func_226277_ct_();
        final double y = entity.func_174813_aQ().field_72338_b + 0.05;
        final double z = entity.func_226281_cx_();
        world.func_195600_a(serverPlayer, ParticleTypes.field_197613_f, true, x, y, z, 18, 0.25, 0.05, 0.25, 0.01);
        world.func_195600_a(serverPlayer, ParticleTypes.field_197598_I, true, x, y, z, 10, 0.18, 0.04, 0.18, 0.01);
    }
    
    @SubscribeEvent
    public static void onLivingTick(final LivingEvent.LivingUpdateEvent event) {
        final LivingEntity entity = event.getEntityLiving();
        if (!(entity.field_70170_p instanceof ServerWorld)) {
            return;
        }
        final CompoundNBT data = entity.getPersistentData();
        if (!data.func_74767_n("fruitdev_airwalk_active")) {
            return;
        }
        // Dead entities keep their flag but get no platform updates.
        if (!entity.func_70089_S()) {
            return;
        }
        final ServerWorld world = (ServerWorld)entity.field_70170_p;
        tickAirWalk(world, entity);
    }
    
    @SubscribeEvent
    public static void onDeath(final LivingDeathEvent event) {
        final LivingEntity entity = event.getEntityLiving();
        final CompoundNBT data = entity.getPersistentData();
        if (!data.func_74767_n("fruitdev_airwalk_active")) {
            return;
        }
        data.func_74757_a("fruitdev_airwalk_active", false);
        data.func_74757_a("fruitdev_airwalk_dropping", false);
        removeOwnedPlatform(entity);
        data.func_82580_o("fruitdev_airwalk_platform_pos");
        data.func_82580_o("fruitdev_airwalk_drop_target_y");
    }
    
    @SubscribeEvent
    public static void onTravelToDimension(final EntityTravelToDimensionEvent event) {
        if (!(event.getEntity() instanceof LivingEntity)) {
            return;
        }
        final LivingEntity entity = (LivingEntity)event.getEntity();
        final CompoundNBT data = entity.getPersistentData();
        if (!data.func_74767_n("fruitdev_airwalk_active")) {
            return;
        }
        removeOwnedPlatform(entity);
        data.func_82580_o("fruitdev_airwalk_platform_pos");
    }
    
    /**
     * Three branches in priority order: start a sneak-drop, wait while dropping, or follow the
     * feet.
     */
    private static void tickAirWalk(final ServerWorld world, final LivingEntity entity) {
        final CompoundNBT data = entity.getPersistentData();
        final BlockPos currentPlat = getPlatformPos(data);
        final boolean onOwnedPlatform = currentPlat != null && isOwnedPlatformAt(world, currentPlat, entity.func_110124_au());
        // Sneaking on the platform removes it and drops the entity one block lower
        if (onOwnedPlatform && entity.func_225608_bj_() && !data.func_74767_n("fruitdev_airwalk_dropping")) {
            // Example: with the platform at Y 64, the target is 63. The platform is removed and
            // the method returns, so the entity falls with no platform under it this tick.
            data.func_74757_a("fruitdev_airwalk_dropping", true);
            data.func_74768_a("fruitdev_airwalk_drop_target_y", currentPlat.func_177956_o() - 1);
            removePlatformIfOwned(world, currentPlat, entity.func_110124_au());
            return;
        }
        if (data.func_74767_n("fruitdev_airwalk_dropping")) {
            // For target 63, targetTop is 64.0. Once the feet are at or below 64.03, the platform
            // is rebuilt at Y 63 under the current X/Z. Until then, no platform is placed.
            final int targetY = data.func_74762_e("fruitdev_airwalk_drop_target_y");
            final double targetTop = targetY + 1.0;
            if (entity.func_174813_aQ().field_72338_b <= targetTop + 0.03) {
                data.func_74757_a("fruitdev_airwalk_dropping", false);
                final BlockPos desired = new BlockPos(MathHelper.func_76128_c(entity.func_226277_ct_()), targetY, MathHelper.func_76128_c(entity.func_226281_cx_()));
                placeOrMovePlatform(world, entity, desired);
            }
            return;
        }
        final Vector3d motion = entity.func_213322_ci();
        int desiredY;
        // Keep the platform height while rising, otherwise follow the entity's feet
        if (currentPlat != null && motion.field_72448_b > 0.0) {
            // Holding the old height during a jump lets the entity come back down onto the same
            // platform.
            desiredY = currentPlat.func_177956_o();
        }
        else {
            // Feet at 65.5, or standing at 65.0, give floor(65.x) - 1 = 64.
            desiredY = MathHelper.func_76128_c(entity.func_174813_aQ().field_72338_b) - 1;
        }
        final BlockPos desired2 = new BlockPos(MathHelper.func_76128_c(entity.func_226277_ct_()), desiredY, MathHelper.func_76128_c(entity.func_226281_cx_()));
        final BlockState blockState = world.func_180495_p(desired2);
        // If the target cell holds any other block, including another entity's platform, the own
        // platform is removed and its position forgotten. This lets real ground or obstacles take
        // over.
        if (!blockState.isAir(world, desired2) && !isOwnedPlatformAt(world, desired2, entity.func_110124_au())) {
            removeOwnedPlatform(entity);
            data.func_82580_o("fruitdev_airwalk_platform_pos");
            return;
        }
        placeOrMovePlatform(world, entity, desired2);
    }
    
    private static void placeOrMovePlatform(final ServerWorld world, final LivingEntity entity, final BlockPos desired) {
        final CompoundNBT data = entity.getPersistentData();
        final UUID owner = entity.func_110124_au();
        final BlockPos old = getPlatformPos(data);
        // At an unchanged position only the owner is reasserted. Otherwise the new block is set
        // before the old one is cleared, and the new position is stored last.
        if (old != null && old.equals((Object)desired)) {
            setOwnerIfNeeded(world, desired, owner);
            return;
        }
        placePlatform(world, desired, owner);
        if (old != null) {
            removePlatformIfOwned(world, old, owner);
        }
        data.func_74772_a("fruitdev_airwalk_platform_pos", desired.func_218275_a());
    }
    
    // A stored value of 0 means no platform
    private static BlockPos getPlatformPos(final CompoundNBT data) {
        final long packed = data.func_74763_f("fruitdev_airwalk_platform_pos");
        return (packed == 0L) ? null : BlockPos.func_218283_e(packed);
    }
    
    private static void placePlatform(final ServerWorld world, final BlockPos pos, final UUID owner) {
        final BlockState state = world.func_180495_p(pos);
        // Never overwrites a non-air block unless it is this owner's platform already.
        if (!state.isAir(world, pos) && !isOwnedPlatformAt(world, pos, owner)) {
            return;
        }
        world.func_180501_a(pos, CrazyBlocks.AIR_WALK_PLATFORM.get().func_176223_P(), 18);
        setOwnerIfNeeded(world, pos, owner);
    }
    
    private static void setOwnerIfNeeded(final ServerWorld world, final BlockPos pos, final UUID owner) {
        final TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof AirWalkPlatformTileEntity) {
            final AirWalkPlatformTileEntity platform = (AirWalkPlatformTileEntity)tileEntity;
            // Writes the owner when it is missing or different, so a freshly placed tile entity
            // always ends up tied to the entity.
            if (platform.getOwner() == null || !platform.getOwner().equals(owner)) {
                platform.setOwner(owner);
            }
        }
    }
    
    private static boolean isOwnedPlatformAt(final ServerWorld world, final BlockPos pos, final UUID owner) {
        // A cell counts as owned only if both the block type and the stored owner UUID match.
        if (world.func_180495_p(pos).func_177230_c() != CrazyBlocks.AIR_WALK_PLATFORM.get()) {
            return false;
        }
        final TileEntity tileEntity = world.func_175625_s(pos);
        if (!(tileEntity instanceof AirWalkPlatformTileEntity)) {
            return false;
        }
        final UUID platformOwner = ((AirWalkPlatformTileEntity)tileEntity).getOwner();
        return platformOwner != null && platformOwner.equals(owner);
    }
    
    private static void removePlatformIfOwned(final ServerWorld world, final BlockPos pos, final UUID owner) {
        // Only the owner's platform is turned back into air; any other block at the position is
        // left as it is.
        if (world.func_180495_p(pos).func_177230_c() != CrazyBlocks.AIR_WALK_PLATFORM.get()) {
            return;
        }
        final TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof AirWalkPlatformTileEntity) {
            final UUID platformOwner = ((AirWalkPlatformTileEntity)tileEntity).getOwner();
            if (platformOwner != null && platformOwner.equals(owner)) {
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 18);
            }
        }
    }
    
    private static void removeOwnedPlatform(final LivingEntity entity) {
        // Does nothing off the server, or when no position is stored.
        if (!(entity.field_70170_p instanceof ServerWorld)) {
            return;
        }
        final ServerWorld world = (ServerWorld)entity.field_70170_p;
        final CompoundNBT data = entity.getPersistentData();
        final BlockPos old = getPlatformPos(data);
        if (old != null) {
            removePlatformIfOwned(world, old, entity.func_110124_au());
        }
    }
    
    static {
        INSTANCE = new AbilityCore.Builder("Air Walk", AbilityCategory.DEVIL_FRUITS, AirWalkAbility::new).setSourceType(new SourceType[] { SourceType.INDIRECT }).build();
    }
}
