// Plain stand-in for xyz.pixelatedw.mineminenomi.wypi.WyHelper, written for this project.
package xyz.pixelatedw.mineminenomi.wypi;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/** The host's general helpers: names, randoms, nearby entities/blocks, ray traces, particles. */
public class WyHelper {
    private static final Random RANDOM = new Random();

    /** "Gomu Gomu no Mi" -> "gomu_gomu_no_mi": lower case, spaces to underscores, other characters dropped. */
    public static String getResourceName(String text) {
        return text.toLowerCase().trim().replace(' ', '_').replaceAll("[^a-z0-9_]", "");
    }

    public static Color hexToRGB(String hex) {
        String h = hex.startsWith("#") ? hex.substring(1) : hex;
        return new Color(Integer.parseInt(h, 16));
    }

    /** A random double between -1 and 1. */
    public static double randomDouble() {
        return RANDOM.nextDouble() * 2 - 1;
    }

    public static int randomWithRange(int min, int max) {
        return min + RANDOM.nextInt(Math.max(1, max - min + 1));
    }

    /** A colour component near {@code tolerance}: a random value from it up to 1. */
    public static float colorTolerance(float tolerance) {
        return tolerance + RANDOM.nextFloat() * (1.0F - tolerance);
    }

    public static boolean isInCombat(PlayerEntity player) {
        return player.func_70643_av() != null && player.field_70173_aa - player.func_142015_aE() < 100;
    }

    /** The look direction scaled by x/z horizontally and y vertically. */
    public static Vector3d propulsion(LivingEntity entity, double extraX, double extraZ) {
        Vector3d look = entity.func_70040_Z();
        return new Vector3d(look.field_72450_a * extraX, look.field_72448_b, look.field_72449_c * extraZ);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Entity> List<T> getNearbyEntities(Vector3d pos, World world, double radius, @Nullable Predicate filter, Class<? extends T>... classes) {
        // no classes: every entity (callers then sort projectiles from living ones)
        List<Class<? extends Entity>> types = classes.length == 0 ? Arrays.asList(Entity.class) : (List) Arrays.asList(classes);
        AxisAlignedBB box = new AxisAlignedBB(pos.field_72450_a - radius, pos.field_72448_b - radius, pos.field_72449_c - radius,
            pos.field_72450_a + radius, pos.field_72448_b + radius, pos.field_72449_c + radius);
        List<T> out = new ArrayList<>();
        for (Entity entity : world.func_175674_a(null, box, e -> true)) {
            if (types.stream().anyMatch(c -> c.isInstance(entity)) && (filter == null || filter.test(entity))
                && entity.func_195048_a(pos) <= radius * radius) {
                out.add((T) entity);
            }
        }
        return out;
    }

    public static List<LivingEntity> getNearbyLiving(Vector3d pos, World world, double radius, @Nullable Predicate filter) {
        return getNearbyEntities(pos, world, radius, filter, LivingEntity.class);
    }

    /** Living entities in the box of the given half sizes around the position. */
    public static List<LivingEntity> getNearbyLiving(Vector3d pos, World world, double sizeX, double sizeY, double sizeZ, @Nullable Predicate filter) {
        AxisAlignedBB box = new AxisAlignedBB(pos.field_72450_a - sizeX, pos.field_72448_b - sizeY, pos.field_72449_c - sizeZ,
            pos.field_72450_a + sizeX, pos.field_72448_b + sizeY, pos.field_72449_c + sizeZ);
        return world.func_175647_a(LivingEntity.class, box, e -> filter == null || filter.test(e));
    }

    public static List<BlockPos> getNearbyBlocks(LivingEntity entity, int radius) {
        return getNearbyBlocks(entity.func_233580_cy_(), entity.field_70170_p, radius, radius, radius, state -> !state.func_196958_f());
    }

    public static List<BlockPos> getNearbyBlocks(BlockPos center, World world, int radiusX, int radiusY, int radiusZ, Predicate<BlockState> filter) {
        List<BlockPos> out = new ArrayList<>();
        for (int x = -radiusX; x <= radiusX; x++) {
            for (int y = -radiusY; y <= radiusY; y++) {
                for (int z = -radiusZ; z <= radiusZ; z++) {
                    BlockPos pos = center.func_177982_a(x, y, z);
                    if (filter.test(world.func_180495_p(pos))) {
                        out.add(pos);
                    }
                }
            }
        }
        return out;
    }

    public static BlockRayTraceResult rayTraceBlocks(Entity entity, double distance) {
        Vector3d start = entity.func_174824_e(1.0F);
        Vector3d look = entity.func_70040_Z();
        Vector3d end = start.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return entity.field_70170_p.func_217299_a(new RayTraceContext(start, end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity));
    }

    /** The block position looked at (or the end of the look when nothing is hit). */
    public static BlockPos rayTraceBlockSafe(Entity entity, float distance) {
        return rayTraceBlocks(entity, distance).func_216350_a();
    }

    @Nullable
    public static EntityRayTraceResult rayTraceEntities(Entity entity, double distance) {
        Vector3d start = entity.func_174824_e(1.0F);
        Vector3d look = entity.func_70040_Z();
        Vector3d end = start.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        AxisAlignedBB box = entity.func_174813_aQ().func_216361_a(look.func_186678_a(distance)).func_186662_g(1.0);
        return ProjectileHelper.func_221273_a(entity, start, end, box, e -> e != entity && e.func_70089_S(), distance * distance);
    }

    /** The nearer of the entity and the block along the look. */
    public static RayTraceResult rayTraceBlocksAndEntities(Entity entity, double distance) {
        BlockRayTraceResult block = rayTraceBlocks(entity, distance);
        EntityRayTraceResult hit = rayTraceEntities(entity, distance);
        Vector3d eyes = entity.func_174824_e(1.0F);
        if (hit != null && (block.func_216346_c() == RayTraceResult.Type.MISS
                || hit.func_216347_e().func_72436_e(eyes) < block.func_216347_e().func_72436_e(eyes))) {
            return hit;
        }
        return block;
    }

    /** The first free two-block space at or above the position. */
    @Nullable
    public static BlockPos getClearPositionForPlayer(LivingEntity entity, BlockPos pos) {
        World world = entity.field_70170_p;
        for (int i = 0; i < 32; i++) {
            BlockPos at = pos.func_177981_b(i);
            if (world.func_175623_d(at) && world.func_175623_d(at.func_177984_a())) {
                return at;
            }
        }
        return null;
    }

    /** Spawns the host particle effect for the entity and records it on the world. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void spawnParticleEffect(ParticleEffect effect, Entity entity, double posX, double posY, double posZ) {
        if (effect == null || entity == null) {
            return;
        }
        // Vanilla World has no spawnedParticles field, so this text record of the effect and its
        // position is kept only by this stub; the mod's own helper has no such list on the world
        // to write to.
        entity.field_70170_p.spawnedParticles.add(String.format("effect %s at %.2f %.2f %.2f",
            effect.getRegistryName() != null ? effect.getRegistryName() : effect.getClass().getSimpleName(), posX, posY, posZ));
        effect.spawn(entity, entity.field_70170_p, posX, posY, posZ, null);
    }

    /** Spawns the host particle effect with its details and records it on the world. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void spawnParticleEffect(ParticleEffect effect, Entity entity, double posX, double posY, double posZ, ParticleEffect.Details details) {
        if (effect == null || entity == null) {
            return;
        }
        // This is the same stub-only record as in the overload without details. The details
        // argument goes only to the effect's spawn call and is not written into the record.
        entity.field_70170_p.spawnedParticles.add(String.format("effect %s at %.2f %.2f %.2f",
            effect.getRegistryName() != null ? effect.getRegistryName() : effect.getClass().getSimpleName(), posX, posY, posZ));
        effect.spawn(entity, entity.field_70170_p, posX, posY, posZ, details);
    }

    public static void spawnParticles(IParticleData data, @Nullable ServerWorld world, double posX, double posY, double posZ) {
        if (world != null) {
            world.func_195598_a(data, posX, posY, posZ, 1, 0, 0, 0, 0);
        }
    }

    /** Draws the text with a dark outline: four offset dark copies, then the text. */
    public static void drawStringWithBorder(FontRenderer font, MatrixStack matrixStack, String text, int posX, int posY, int color) {
        font.func_238421_b_(matrixStack, text, posX + 1, posY, 0);
        font.func_238421_b_(matrixStack, text, posX - 1, posY, 0);
        font.func_238421_b_(matrixStack, text, posX, posY + 1, 0);
        font.func_238421_b_(matrixStack, text, posX, posY - 1, 0);
        font.func_238421_b_(matrixStack, text, posX, posY, color);
    }
}
