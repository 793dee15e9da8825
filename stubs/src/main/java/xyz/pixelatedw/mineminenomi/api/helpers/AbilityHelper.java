// Plain stand-in for xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper, written for this project.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.apache.commons.lang3.tuple.Pair;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/** The host's ability helpers: description texts, motion, block placing in shapes, checks. */
public class AbilityHelper {
    /**
     * Registers each line as "ability.&lt;modid&gt;.&lt;key&gt;.description[.n]" and gives back the lines,
     * formatted with their arguments (a single object or an array).
     */
    @SafeVarargs
    public static ITextComponent[] registerDescriptionText(String modid, String key, Pair<String, ?>... lines) {
        ITextComponent[] out = new ITextComponent[lines.length];
        for (int i = 0; i < lines.length; i++) {
            String text = lines[i].getKey();
            Object value = lines[i].getValue();
            Object[] args = value == null ? new Object[0] : value instanceof Object[] ? (Object[]) value : new Object[] { value };
            WyRegistry.registerName("ability." + modid + "." + key + ".description" + (i == 0 ? "" : "." + i), text);
            out[i] = new StringTextComponent(args.length == 0 ? text : String.format(text, args));
        }
        return out;
    }

    public static void setDeltaMovement(Entity entity, Vector3d motion) {
        setDeltaMovement(entity, motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
    }

    public static void setDeltaMovement(Entity entity, Vector3d motion, boolean markChanged) {
        setDeltaMovement(entity, motion);
    }

    public static void setDeltaMovement(Entity entity, double x, double y, double z) {
        entity.func_213293_j(x, y, z);
        entity.field_70133_I = true;
    }

    public static void setDeltaMovement(Entity entity, double x, double y, double z, boolean markChanged) {
        setDeltaMovement(entity, x, y, z);
    }

    public static void setPose(LivingEntity entity, Pose pose) {
        entity.func_213301_b(pose);
    }

    public static boolean isJumping(LivingEntity entity) {
        return !entity.func_233570_aj_() && entity.func_213322_ci().field_72448_b > 0;
    }

    /** Halves a fall and clears the fall distance. */
    public static void slowEntityFall(LivingEntity entity) {
        Vector3d motion = entity.func_213322_ci();
        if (motion.field_72448_b < 0) {
            entity.func_213293_j(motion.field_72450_a, motion.field_72448_b * 0.5, motion.field_72449_c);
        }
        entity.field_70143_R = 0;
    }

    public static boolean isDodging(LivingEntity entity) {
        return entity.getPersistentData().func_74767_n("isDodging");
    }

    /** The target guards: crouching behind an off hand item (a shield). */
    public static boolean isTargetBlocking(LivingEntity user, LivingEntity target) {
        return target.func_225608_bj_() && !target.func_184592_cb().func_190926_b();
    }

    public static boolean isHakiBlocking(LivingEntity user, LivingEntity target) {
        return isTargetBlocking(user, target) && HakiHelper.hasHardeningActive(target);
    }

    public static void setSecondsOnFireBy(Entity target, int seconds, Entity attacker) {
        target.func_70015_d(seconds);
    }

    /** Raises the target's frostbite amplifier by the stacks (refreshing it to 10 seconds). */
    public static void addFrostbiteStacks(LivingEntity target, LivingEntity attacker, int stacks) {
        EffectInstance current = target.func_70660_b(ModEffects.FROSTBITE.get());
        int amplifier = current == null ? stacks - 1 : current.func_76458_c() + stacks;
        target.func_195064_c(new EffectInstance(ModEffects.FROSTBITE.get(), 200, amplifier));
    }

    public static void disableAbilities(LivingEntity entity, int ticks, Predicate<IAbility> check) {
        AbilityDataCapability.get(entity).disableAbilities(ticks, check);
    }

    /** Momentum abilities need the user free to move: not riding anything. */
    public static boolean canUseMomentumAbilities(LivingEntity entity) {
        return entity.func_184187_bx() == null;
    }

    public static AbilityUseResult canUseMomentumAbilities(LivingEntity entity, IAbility ability) {
        return canUseMomentumAbilities(entity) ? AbilityUseResult.success() : AbilityUseResult.fail(new StringTextComponent("Cannot be used while riding"));
    }

    public static AbilityUseResult canUseSwordsmanAbilities(LivingEntity entity, IAbility ability) {
        return !entity.func_184614_ca().func_190926_b() ? AbilityUseResult.success() : AbilityUseResult.fail(new StringTextComponent("A weapon is needed"));
    }

    public static AbilityUseResult canUseBrawlerAbilities(LivingEntity entity, IAbility ability) {
        return entity.func_184614_ca().func_190926_b() ? AbilityUseResult.success() : AbilityUseResult.fail(new StringTextComponent("Hands must be empty"));
    }

    public static ExplosionAbility newExplosion(Entity entity, World world, double x, double y, double z, float size) {
        return new ExplosionAbility(entity, world, x, y, z, size);
    }

    public static boolean canPlaceBlock(World world, double x, double y, double z, BlockState state, int flags, BlockProtectionRule rule) {
        return rule.check(world, new BlockPos(x, y, z), state);
    }

    public static boolean placeBlockIfAllowed(LivingEntity entity, BlockPos pos, BlockState state, BlockProtectionRule rule) {
        return placeBlockIfAllowed(entity, pos, state, 3, rule);
    }

    public static boolean placeBlockIfAllowed(LivingEntity entity, BlockPos pos, BlockState state, int flags, BlockProtectionRule rule) {
        if (!rule.check(entity.field_70170_p, pos, state)) {
            return false;
        }
        return entity.field_70170_p.func_180501_a(pos, state, flags);
    }

    public static List<BlockPos> createFilledSphere(World world, int x, int y, int z, int radius, Block block, BlockProtectionRule rule) {
        return createSphere(world, new BlockPos(x, y, z), radius, radius, false, block, 3, rule);
    }

    public static List<BlockPos> createEmptySphere(World world, int x, int y, int z, int radius, Block block, BlockProtectionRule rule) {
        return createSphere(world, new BlockPos(x, y, z), radius, 1, true, block, 3, rule);
    }

    /** Places the block in a sphere (a shell of the given thickness when hollow) where the rule allows; gives the placed positions. */
    public static List<BlockPos> createSphere(World world, BlockPos center, int radius, int thickness, boolean hollow, Block block, int flags, BlockProtectionRule rule) {
        List<BlockPos> placed = new ArrayList<>();
        BlockState state = block.func_176223_P();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    if (dist > radius + 0.5 || (hollow && dist < radius + 0.5 - thickness)) {
                        continue;
                    }
                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    if (rule.check(world, pos, state) && world.func_180501_a(pos, state, flags)) {
                        placed.add(pos);
                    }
                }
            }
        }
        return placed;
    }
}
