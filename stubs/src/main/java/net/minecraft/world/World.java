// Plain stand-in for net.minecraft.world.World, written for this project.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.border.WorldBorder;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;

/**
 * A world in memory: blocks set in a map over a flat ground (stone up to y=62, grass block at
 * y=63, air above), a list of entities, time of day, weather, and public lists of the sounds and
 * particles played so a run can print them.
 */
public class World implements IWorld {
    private static final RegistryKey<?> DIMENSIONS = RegistryKey.func_240904_a_(new ResourceLocation("dimension"));
    public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(DIMENSIONS, new ResourceLocation("overworld"));
    public static final RegistryKey<World> field_234919_h_ = RegistryKey.func_240903_a_(DIMENSIONS, new ResourceLocation("the_nether"));
    public static final RegistryKey<World> field_234920_i_ = RegistryKey.func_240903_a_(DIMENSIONS, new ResourceLocation("the_end"));
    public static final int GROUND_Y = 63;

    public final boolean field_72995_K;
    /** Mapped name of field_72995_K (same value). */
    public final boolean isClientSide;
    public final Random field_73012_v = new Random();
    /** Every sound played ("name at x y z (category, volume, pitch)"), in order. */
    public final List<String> playedSounds = new ArrayList<>();
    /** Every particle spawned ("type at x y z"), in order. */
    public final List<String> spawnedParticles = new ArrayList<>();
    /** Entity status bytes sent to clients ("17 for entity 5"), in order. */
    public final List<String> entityStates = new ArrayList<>();
    /** Blocks set away from the flat ground, by position. */
    public final Map<BlockPos, BlockState> placedBlocks = new LinkedHashMap<>();

    protected final List<Entity> entities = new ArrayList<>();
    protected final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final RegistryKey<World> dimension;
    private final WorldBorder worldBorder = new WorldBorder();
    private final Biome biome = new Biome(Biome.Category.PLAINS);
    protected long gameTime;
    protected long dayTime;
    protected boolean raining;
    protected boolean thundering;
    private int updateDepth;
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long tickSeq;
    private final ITickList<Block> pendingBlockTicks = (pos, block, delay, priority) ->
            scheduledTicks.add(new ScheduledTick(pos.func_185334_h(), block, gameTime + delay, priority, tickSeq++));

    public World(boolean isRemote, RegistryKey<World> dimension) {
        this.field_72995_K = isRemote;
        this.isClientSide = isRemote;
        this.dimension = dimension;
    }

    // ---- blocks ----

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        // Reads only the placedBlocks map and the fixed flat ground; there are no chunks to load,
        // so every position answers at once.
        BlockState state = placedBlocks.get(pos);
        if (state != null) return state;
        int y = pos.func_177956_o();
        if (y < 0 || y > GROUND_Y) return Blocks.field_150350_a.func_176223_P();
        return y == GROUND_Y ? Blocks.field_196658_i.func_176223_P() : Blocks.field_150348_b.func_176223_P();
    }

    @Override
    public FluidState func_204610_c(BlockPos pos) {
        return func_180495_p(pos).func_204520_s();
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    /**
     * setBlockState: stores the state, replaces the tile entity, calls onBlockAdded and lets the
     * six neighbours update their shape (updatePostPlacement), as the game does.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        // Of the flags only 16 is read here: flag 1 never makes neighbours run neighborChanged and
        // flag 2 sends nothing to clients, unlike the game, and shape updates stop once 64 are
        // nested.
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= func_217301_I()) return false;
        BlockPos key = pos.func_185334_h();
        BlockState old = func_180495_p(key);
        if (old == state) return false;
        placedBlocks.put(key, state);
        TileEntity oldTe = tileEntities.remove(key);
        if (oldTe != null) oldTe.func_145843_s();
        if (state.hasTileEntity()) {
            TileEntity te = state.func_177230_c().createTileEntity(state, this);
            if (te != null) {
                te.func_226984_a_(this, key);
                tileEntities.put(key, te);
            }
        }
        state.func_177230_c().func_220082_b(state, this, key, old, false);
        if ((flags & 16) == 0 && updateDepth < 64) {
            updateDepth++;
            try {
                for (Direction dir : Direction.values()) {
                    BlockPos other = key.func_177972_a(dir);
                    BlockState otherState = func_180495_p(other);
                    BlockState updated = otherState.func_177230_c().func_196271_a(otherState, opposite(dir), state, this, other, key);
                    if (updated != otherState) func_180501_a(other, updated, flags & ~1);
                }
            } finally {
                updateDepth--;
            }
        }
        return true;
    }

    private static Direction opposite(Direction d) {
        return Direction.values()[d.ordinal() ^ 1];
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /** removeBlock: air, or nothing changes if it already is. */
    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3 | (isMoving ? 64 : 0));
    }

    /** destroyBlock: plays the break event and sets air. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        BlockState state = func_180495_p(pos);
        if (state.func_196958_f()) return false;
        func_217379_c(2001, pos, Block.func_196246_j(state));
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_196958_f();
    }

    /** notifyBlockUpdate: would send the change to clients; there are none in this process. */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** getPendingBlockTicks: block ticks run when their time comes (server worlds). */
    public ITickList<Block> func_205220_G_() {
        return pendingBlockTicks;
    }

    private void runBlockTicks() {
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick t : scheduledTicks) if (t.time <= gameTime) due.add(t);
        if (due.isEmpty()) return;
        scheduledTicks.removeAll(due);
        due.sort(Comparator.comparingLong((ScheduledTick t) -> t.time).thenComparing(t -> t.priority).thenComparingLong(t -> t.seq));
        for (ScheduledTick t : due) {
            BlockState state = func_180495_p(t.pos);
            if (state.func_177230_c() == t.block) t.block.func_225534_a_(state, (ServerWorld) this, t.pos, field_73012_v);
        }
    }

    private static final class ScheduledTick {
        final BlockPos pos;
        final Block block;
        final long time;
        final TickPriority priority;
        final long seq;

        ScheduledTick(BlockPos pos, Block block, long time, TickPriority priority, long seq) {
            this.pos = pos;
            this.block = block;
            this.time = time;
            this.priority = priority;
            this.seq = seq;
        }
    }

    public boolean func_175667_e(BlockPos pos) {
        return pos.func_177958_n() >= worldBorder.func_177726_b() && pos.func_177958_n() < worldBorder.func_177728_d()
                && pos.func_177952_p() >= worldBorder.func_177736_c() && pos.func_177952_p() < worldBorder.func_177733_e();
    }

    public int func_217301_I() {
        return 256;
    }

    /** getHeight: one above the highest block of the kind the heightmap counts. */
    public int func_201676_a(Heightmap.Type type, int x, int z) {
        BlockPos.Mutable pos = new BlockPos.Mutable();
        for (int y = func_217301_I() - 1; y >= 0; y--) {
            BlockState state = func_180495_p(pos.func_181079_c(x, y, z));
            // MOTION_BLOCKING_NO_LEAVES takes the same branch as MOTION_BLOCKING, so leaves count
            // for it here, unlike the game, and the height comes from scanning the column down
            // rather than from a stored heightmap.
            boolean counts = type == Heightmap.Type.WORLD_SURFACE ? !state.func_196958_f()
                    : state.func_185904_a().func_76230_c() || !state.func_204520_s().func_206888_e();
            if (counts) return y + 1;
        }
        return 0;
    }

    public BlockPos func_205770_a(Heightmap.Type type, BlockPos pos) {
        return new BlockPos(pos.func_177958_n(), func_201676_a(type, pos.func_177958_n(), pos.func_177952_p()), pos.func_177952_p());
    }

    public boolean func_226660_f_(BlockPos pos) {
        return pos.func_177956_o() >= func_201676_a(Heightmap.Type.MOTION_BLOCKING, pos.func_177958_n(), pos.func_177952_p());
    }

    public Biome func_226691_t_(BlockPos pos) {
        return biome;
    }

    public WorldBorder func_175723_af() {
        return worldBorder;
    }

    // ---- light, time and weather ----

    /** Sky light is 15 where the sky is visible, else 0; block light is the block's own light. */
    public int func_226658_a_(LightType type, BlockPos pos) {
        if (type == LightType.SKY) return func_226660_f_(pos) ? 15 : 0;
        BlockState state = func_180495_p(pos);
        return state.func_177230_c().getLightValue(state, this, pos);
    }

    public int func_175657_ab() {
        // Fixed at 0 by day and 11 by night; rain, thunder and the sun's angle don't change it as
        // they do in the game.
        return func_72935_r() ? 0 : 11;
    }

    public long func_82737_E() {
        return gameTime;
    }

    public long func_72820_D() {
        return dayTime;
    }

    public boolean func_72935_r() {
        return dayTime % 24000L < 13000L;
    }

    /** getMoonPhase: 0 (full moon) to 7, one step per day. */
    public int func_242414_af() {
        return (int) (dayTime / 24000L % 8L);
    }

    public boolean func_72896_J() {
        return raining;
    }

    public boolean func_72911_I() {
        return thundering;
    }

    public boolean func_175727_C(BlockPos pos) {
        // Any spot open to the sky gets rain; biome and temperature aren't checked, so it never
        // turns to snow here as it can in the game.
        return raining && func_226660_f_(pos);
    }

    public RegistryKey<World> func_234923_W_() {
        return dimension;
    }

    @Override
    public boolean func_201670_d() {
        return field_72995_K;
    }

    @Override
    public Random func_201674_k() {
        return field_73012_v;
    }

    public MinecraftServer func_73046_m() {
        return null;
    }

    /** setEntityState: the status byte goes to the clients watching; recorded here. */
    public void func_72960_a(Entity entity, byte state) {
        entityStates.add(state + " for entity " + entity.func_145782_y());
    }

    // ---- sounds and particles ----

    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // Nothing is played or sent to players; the call is only recorded as text.
        playedSounds.add(sound + " at " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p()
                + " (" + category + ", " + volume + ", " + pitch + ")");
    }

    /** playEvent, e.g. 2001 = block broken (data is the state id). */
    public void func_217379_c(int type, BlockPos pos, int data) {
        playedSounds.add("event " + type + " at " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + " (" + data + ")");
    }

    public void func_195594_a(IParticleData data, double x, double y, double z, double dx, double dy, double dz) {
        recordParticle(data, x, y, z, 1);
    }

    public void func_195590_a(IParticleData data, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        recordParticle(data, x, y, z, 1);
    }

    protected void recordParticle(IParticleData data, double x, double y, double z, int count) {
        spawnedParticles.add(data + " at " + String.format("%.2f %.2f %.2f", x, y, z) + (count != 1 ? " x" + count : ""));
    }

    // ---- entities ----

    /** addEntity: sets the entity's world and adds it to the list. */
    public boolean func_217376_c(Entity entity) {
        if (entity == null || entities.contains(entity)) return false;
        entity.func_70029_a(this);
        entities.add(entity);
        return true;
    }

    /** All entities in the world, live order. */
    public List<Entity> loadedEntities() {
        return new ArrayList<>(entities);
    }

    public Entity func_73045_a(int id) {
        for (Entity e : entities) if (e.func_145782_y() == id) return e;
        return null;
    }

    public PlayerEntity func_217371_b(UUID uuid) {
        for (Entity e : entities) if (e instanceof PlayerEntity && e.func_110124_au().equals(uuid)) return (PlayerEntity) e;
        return null;
    }

    public List<? extends PlayerEntity> func_217369_A() {
        List<PlayerEntity> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof PlayerEntity) players.add((PlayerEntity) e);
        return players;
    }

    /** getEntitiesWithinAABB: live entities of the class whose box meets the given box and pass the filter. */
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities)) {
            if (!type.isInstance(e) || !e.func_70089_S() || !e.func_174813_aQ().func_72326_a(box)) continue;
            T t = type.cast(e);
            if (filter == null || filter.test(t)) out.add(t);
        }
        return out;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_175647_a(type, box, null);
    }

    /** getEntitiesInAABBexcluding: every entity but the given one. */
    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        return func_175647_a(Entity.class, box, e -> e != except && (filter == null || filter.test(e)));
    }

    /**
     * Ticks the world: time goes on, every live entity ticks and touches the blocks it stands
     * in, dead or removed ones leave the list.
     */
    public void tick() {
        gameTime++;
        dayTime++;
        if (this instanceof ServerWorld) runBlockTicks();
        for (Entity e : new ArrayList<>(entities)) {
            if (e.func_70089_S()) {
                e.func_70071_h_();
                touchBlocks(e);
            }
            if (!e.func_70089_S()) entities.remove(e);
        }
    }

    private void touchBlocks(Entity e) {
        AxisAlignedBB box = e.func_174813_aQ();
        // Only placed blocks are checked, so the flat ground's stone and grass never get
        // onEntityCollision for an entity standing in them.
        for (Map.Entry<BlockPos, BlockState> placed : new ArrayList<>(placedBlocks.entrySet())) {
            BlockPos pos = placed.getKey();
            if (e.func_70089_S() && box.func_72326_a(new AxisAlignedBB(pos)))
                placed.getValue().func_177230_c().func_196262_a(placed.getValue(), this, pos, e);
        }
    }

    // ---- ray traces and explosions ----

    /** rayTraceBlocks: walks the segment in small steps and hits the first block with a shape. */
    public BlockRayTraceResult func_217299_a(RayTraceContext ctx) {
        Vector3d start = ctx.func_222253_b();
        Vector3d end = ctx.func_222250_a();
        Vector3d delta = end.func_178788_d(start);
        int steps = Math.max(1, (int) Math.ceil(delta.func_72433_c() / 0.05D));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            BlockPos pos = new BlockPos(start.func_178787_e(delta.func_186678_a((double) i / steps)));
            if (pos.equals(last)) continue;
            last = pos;
            BlockState state = func_180495_p(pos);
            boolean fluidHit = ctx.fluidMode() != RayTraceContext.FluidMode.NONE && !state.func_204520_s().func_206888_e();
            VoxelShape shape = ctx.blockMode() == RayTraceContext.BlockMode.COLLIDER
                    ? state.func_177230_c().func_220071_b(state, this, pos, ISelectionContext.func_216374_a(ctx.entity()))
                    : state.func_177230_c().func_220053_a(state, this, pos, ISelectionContext.func_216374_a(ctx.entity()));
            if (shape.func_197766_b() && !fluidHit) continue;
            AxisAlignedBB box = new AxisAlignedBB(pos);
            // The hit point and face come from the full cube box, not from the block's shape, so a
            // partial block reports the cube's surface instead of its own.
            Vector3d hit = box.func_216365_b(start, end).orElse(start.func_178787_e(delta.func_186678_a((double) i / steps)));
            return new BlockRayTraceResult(hit, faceOf(box, hit), pos, false);
        }
        // A miss always reports UP as its face, whatever the ray's direction, where the game
        // derives the face from the ray.
        Direction back = Direction.UP;
        return BlockRayTraceResult.func_216352_a(end, back, new BlockPos(end));
    }

    private static Direction faceOf(AxisAlignedBB b, Vector3d hit) {
        double[] d = {hit.y - b.field_72338_b, b.field_72337_e - hit.y, hit.z - b.field_72339_c, b.field_72334_f - hit.z,
                hit.x - b.field_72340_a, b.field_72336_d - hit.x};
        int best = 0;
        for (int i = 1; i < 6; i++) if (Math.abs(d[i]) < Math.abs(d[best])) best = i;
        return Direction.values()[best];
    }

    /** createExplosion: hurts and pushes entities in range, may break blocks and light fires. */
    public Explosion func_217398_a(Entity exploder, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode) {
        Explosion explosion = new Explosion(this, exploder, x, y, z, size, causesFire, mode);
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        return explosion;
    }

    @Override
    public String toString() {
        return "World[" + dimension.func_240901_a_() + (field_72995_K ? ", client" : "") + "]";
    }
}
