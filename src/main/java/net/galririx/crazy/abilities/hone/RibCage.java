/*
 * Implements an ability that, while a bone-structure flag is set in the user's persistent data,
 * grabs the nearest enemy within 3 blocks and holds it in front of the user for a timed continuous
 * phase, damaging it at fixed intervals. The use event picks the target, stores its UUID in
 * targetId, then starts the continuous component, whose start, tick and end events call onStart,
 * onTick and onEnd. Each of those looks the target up again by that UUID. The phase stops early on
 * any tick where the flag is gone or the target can't be found, fails the func_70089_S check or is
 * in another world; onEnd clears the UUID and starts the cooldown.
 */
package net.galririx.crazy.abilities.hone;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class RibCage extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "rib_cage",
            new Pair[] {
                    ImmutablePair.of("Requires Bone Structure to be active.", null),
                    ImmutablePair.of("Grabs the nearest enemy (≤3 blocks), pins them 1 block in front of you, and cages them for 5s, dealing 10 damage every 0.5s.", null)
            });

    public static final AbilityCore<RibCage> INSTANCE = new AbilityCore.Builder("Rib Cage",
            AbilityCategory.DEVIL_FRUITS, RibCage::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(500F),
                    ContinuousComponent.getTooltip(100F))
            .build();

    /**
     * At the game's 20 ticks per second, 100 ticks is the 5 seconds the description promises, and
     * a TICK_INTERVAL of 10 is its 0.5 second damage spacing.
     */
    private static final int CAGE_DURATION_TICKS = 100;
    private static final int TICK_INTERVAL = 10;
    private static final float DMG_PER_TICK = 10F;
    /**
     * Matches the 500 passed to the cooldown tooltip in INSTANCE, so changing one without the
     * other makes the tooltip disagree with the real cooldown.
     */
    private static final float COOLDOWN_TICKS = 500F;
    /**
     * findNearestEnemy compares squared distances, so this is checked against 3 * 3 = 9.
     */
    private static final double GRAB_RANGE = 3.0;

    public static final String NBT_BONE_ACTIVE = "crimszsaddon_bone_structure_active";

    private final ContinuousComponent continuous = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    private final DealDamageComponent dealDamage = new DealDamageComponent(this);
    private final Interval damageInterval = new Interval(TICK_INTERVAL);

    /**
     * Holds only the chosen target's UUID from the use event until onEnd; every tick resolves the
     * entity again through resolveTarget. Null means no target is held.
     */
    private UUID targetId = null;

    public RibCage(AbilityCore<RibCage> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuous, this.dealDamage);

        // Both failure paths send a message and return before startContinuity, so onStart and
        // onTick never run without a stored target.
        this.addUseEvent((user, ability) -> {
            if (!isBoneStructureActive(user))
            {
                user.func_145747_a(new StringTextComponent("§7[Rib Cage]§r This move can only be used while §fBone Structure§r is active."), user.func_110124_au());
                return;
            }

            LivingEntity target = this.findNearestEnemy(user, GRAB_RANGE);
            if (target == null)
            {
                user.func_145747_a(new StringTextComponent("§7[Rib Cage]§r No target in range."), user.func_110124_au());
                return;
            }

            // Must be set before startContinuity, because onStart resolves the target from this
            // UUID straight away.
            this.targetId = target.func_110124_au();
            this.continuous.startContinuity(user, CAGE_DURATION_TICKS);
        });
    }

    private void onStart(LivingEntity user, IAbility ability)
    {
        this.damageInterval.restartIntervalToZero();

        // Lock user's movement for the cage duration (optional effect)
        try { user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), CAGE_DURATION_TICKS + 2, 0, false, false, true)); } catch (Throwable ignored) {}

        // Try to pin the target once at the start
        if (!user.field_70170_p.field_72995_K)
        {
            LivingEntity target = this.resolveTarget(user);
            if (target != null && target.func_70089_S() && target.field_70170_p == user.field_70170_p)
            {
                // The look vector is normalized and only its x and z parts are used, so the target
                // lands 1 block horizontally along the user's facing, at the user's own y.
                Vector3d look = user.func_70040_Z().func_72432_b();
                double tx = user.func_226277_ct_() + look.field_72450_a * 1.0;
                double ty = user.func_226278_cu_();
                double tz = user.func_226281_cx_() + look.field_72449_c * 1.0;

                target.func_70634_a(tx, ty, tz);
                target.func_213293_j(0, 0, 0);
                target.field_70133_I = true; // networking hint
                // This effect lasts only TICK_INTERVAL ticks; onTick then keeps re-applying a
                // 6-tick one on each call.
                try { target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), TICK_INTERVAL, 0, false, false, true)); } catch (Throwable ignored) {}
            }
        }

        // Start sound
        try
        {
            // Falls back to a vanilla sound when the mod's sound isn't registered.
            SoundEvent snd = ModSounds.GURA_SFX.isPresent()
                    ? ModSounds.GURA_SFX.get()
                    : SoundEvents.field_187596_cD;
            user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), snd, SoundCategory.PLAYERS, 0.7f, 0.9f);
        }
        catch (Throwable ignored) {}
    }

    private void onTick(LivingEntity user, IAbility ability)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        // The flag is re-read every tick, so clearing it while the cage is up ends the phase and
        // goes through onEnd.
        if (!isBoneStructureActive(user))
        {
            this.continuous.stopContinuity(user);
            return;
        }

        LivingEntity target = this.resolveTarget(user);
        if (target == null || !target.func_70089_S() || target.field_70170_p != user.field_70170_p)
        {
            // target lost, died or switched dimension → end
            this.continuous.stopContinuity(user);
            return;
        }

        // Hold the target around a point 1 block in front of the user
        Vector3d look = user.func_70040_Z().func_72432_b();
        double cx = user.func_226277_ct_() + look.field_72450_a * 1.0;
        // The hold point sits at the user's y plus 0.9 of the user's func_213302_cg value, and is
        // compared below with the target's y plus half of its own func_213302_cg value.
        double cy = user.func_226278_cu_() + user.func_213302_cg() * 0.9;
        double cz = user.func_226281_cx_() + look.field_72449_c * 1.0;

        // Softly pull them toward the cage center each tick (no teleport)
        double dx = cx - target.func_226277_ct_();
        double dy = cy - (target.func_226278_cu_() + target.func_213302_cg() * 0.5);
        double dz = cz - target.func_226281_cx_();
        // The 1e-4 floor prevents division by zero when the target already sits on the hold point.
        double len = Math.max(1e-4, Math.sqrt(dx * dx + dy * dy + dz * dz));
        // The pull adds a fixed step to the current motion rather than setting it: a target 2
        // blocks off along x only gives dx = 2, len = 2, so 0.15 is added to x each tick. The
        // vertical part is scaled to at most 0.09.
        double pullStrength = 0.15;

        target.func_213293_j(
                target.func_213322_ci().field_72450_a + (dx / len) * pullStrength,
                target.func_213322_ci().field_72448_b + (dy / len) * pullStrength * 0.6,
                target.func_213322_ci().field_72449_c + (dz / len) * pullStrength
        );
        target.field_70133_I = true; // networking hint

        // keep them immobilized with a tiny effect refresh each tick
        try { target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 6, 0, false, false, true)); } catch (Throwable ignored) {}

        // Deal damage every TICK_INTERVAL
        if (this.damageInterval.canTick())
        {
            // The hit sound plays only when hurtTarget reports that the damage landed.
            if (this.dealDamage.hurtTarget(user, target, DMG_PER_TICK))
            {
                try { user.field_70170_p.func_184133_a(null, new BlockPos(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()),
                        SoundEvents.field_187864_fh, SoundCategory.PLAYERS, 0.9f, 1.0f); } catch (Throwable ignored) {}
            }
        }
    }

    private void onEnd(LivingEntity user, IAbility ability)
    {
        // cleanup
        this.targetId = null;
        // Only the user's effect is removed here; the target's short effect is not touched.
        try { user.func_195063_d(ModEffects.MOVEMENT_BLOCKED.get()); } catch (Throwable ignored) {}

        // start cooldown
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    private static boolean isBoneStructureActive(LivingEntity entity)
    {
        return entity.getPersistentData().func_74767_n(NBT_BONE_ACTIVE);
    }

    private LivingEntity resolveTarget(LivingEntity user)
    {
        if (this.targetId == null) return null;
        // search nearby for the stored UUID
        List<LivingEntity> list = user.field_70170_p.func_175647_a(LivingEntity.class, user.func_174813_aQ().func_186662_g(12.0),
                it -> this.targetId.equals(it.func_110124_au()));
        return list.isEmpty() ? null : list.get(0);
    }

    private LivingEntity findNearestEnemy(LivingEntity user, double range)
    {
        // The box is a cube, so entities in its corners can be up to about 5.2 blocks away, more
        // than GRAB_RANGE. Those are dropped by the distance check below.
        AxisAlignedBB box = user.func_174813_aQ().func_186662_g(range);
        List<LivingEntity> list = user.field_70170_p.func_175647_a(
                LivingEntity.class,
                box,
                ModEntityPredicates.getEnemyFactions(user)
        );

        // Drops the user itself, entities failing func_70089_S or matching func_175149_v, and
        // anything farther than range using squared distance, so no square root is needed.
        list.removeIf(e -> e == user || !e.func_70089_S() || e.func_175149_v() || user.func_70068_e(e) > range * range);
        if (list.isEmpty()) return null;

        // The nearest entity is chosen with the same squared-distance measure used in the range
        // filter.
        return list.stream()
                .min(Comparator.comparingDouble(user::func_70068_e))
                .orElse(null);
    }
}
