/*
 * Charged forward slash. onUse starts a CHARGE_TICKS charge unless the user's world has
 * field_72995_K set, the cooldown is running or a charge is already active. The charge component
 * then calls onChargeStart, onChargeTick during the charge, and onChargeEnd. onChargeEnd walks
 * STEPS points along the normalized look direction, drawing particles, clearing weak blocks on
 * even steps, and hitting each living entity found in any point's cube once through
 * applyRealityDeletion. The cooldown starts only after the slash resolves.
 */
package net.galririx.crazy.abilities.kuu;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RealitySlice extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "reality_slice",
            Pair.of("The user slashes forward, splitting reality itself. Enemies caught in the tear are heavily damaged, corrupted, and temporarily broken apart.", null)
    );

    /**
     * The tooltip uses literals that match CHARGE_TICKS, COOLDOWN_TICKS and STEPS × STEP_DISTANCE
     * (18 × 1.35 = 24.3), so changing those constants needs the same change here.
     */
    public static final AbilityCore<RealitySlice> INSTANCE = new AbilityCore.Builder<RealitySlice>("Reality Slice", AbilityCategory.DEVIL_FRUITS, RealitySlice::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(12.0F),
                    CooldownComponent.getTooltip(480F),
                    RangeComponent.getTooltip(24.3F, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    private static final int CHARGE_TICKS = 12;
    private static final float COOLDOWN_TICKS = 480F;
    /**
     * Consecutive points are 1.35 apart while each hit cube is 4.5 wide, so neighbouring cubes
     * overlap and the line has no gaps.
     */
    private static final int STEPS = 18;
    private static final double STEP_DISTANCE = 1.35D;
    private static final double HIT_RADIUS = 2.25D;
    private static final float DAMAGE = 65F;
    /**
     * Constant true; blocks are still filtered by canRealityDeleteBlock before removal.
     */
    private static final boolean DESTROY_WEAK_BLOCKS = true;

    private final ChargeComponent charge = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    private final DealDamageComponent damage = new DealDamageComponent(this);
    private final RangeComponent range = new RangeComponent(this);

    public RealitySlice(AbilityCore<RealitySlice> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.charge, this.damage, this.range);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        // Checked here because the cooldown itself is started only in onChargeEnd.
        if (this.cooldownComponent.isOnCooldown())
            return;

        if (this.charge.isCharging())
            return;

        this.charge.startCharging(user, CHARGE_TICKS);
    }

    private void onChargeStart(LivingEntity user, IAbility ability)
    {
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187925_gy, SoundCategory.PLAYERS, 1F, 0.55F);
    }

    private void onChargeTick(LivingEntity user, IAbility ability)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        // Uses the same 0.65 height factor as the slash start in onChargeEnd, pushed 1.2 along the
        // normalized direction so the particle sits in front of the user.
        Vector3d hand = user.func_213303_ch().func_72441_c(0.0D, user.func_213302_cg() * 0.65D, 0.0D).func_178787_e(user.func_70040_Z().func_72432_b().func_186678_a(1.2D));
        this.spawnVoidParticle(user, hand.field_72450_a, hand.field_72448_b, hand.field_72449_c);
    }

    private void onChargeEnd(LivingEntity user, IAbility ability)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        Vector3d look = user.func_70040_Z().func_72432_b();
        Vector3d start = user.func_213303_ch().func_72441_c(0.0D, user.func_213302_cg() * 0.65D, 0.0D);
        // Shared across all steps; without it, an entity inside several overlapping cubes would
        // take damage and effects several times in one slash.
        Set<LivingEntity> alreadyHit = new HashSet<>();

        for (int i = 1; i <= STEPS; i++)
        {
            // Step i sits i × 1.35 from the start, so the first point is 1.35 out and the last is
            // 24.3 out.
            Vector3d center = start.func_178787_e(look.func_186678_a(i * STEP_DISTANCE));
            this.spawnSliceParticles(user, center, look, i);

            // Runs on steps 2, 4, … 18, nine times in all, each checking 27 positions.
            if (DESTROY_WEAK_BLOCKS && (i % 2 == 0))
            {
                this.tearBlocks(user, center);
            }

            AxisAlignedBB hitBox = new AxisAlignedBB(
                    center.field_72450_a - HIT_RADIUS, center.field_72448_b - HIT_RADIUS, center.field_72449_c - HIT_RADIUS,
                    center.field_72450_a + HIT_RADIUS, center.field_72448_b + HIT_RADIUS, center.field_72449_c + HIT_RADIUS
            );

            List<LivingEntity> targets = user.field_70170_p.func_175647_a(LivingEntity.class, hitBox, candidate ->
            {
                if (candidate == null || !candidate.func_70089_S() || candidate == user || candidate.func_175149_v())
                    return false;

                return true;
            });

            for (LivingEntity target : targets)
            {
                if (alreadyHit.contains(target))
                    continue;

                alreadyHit.add(target);
                this.applyRealityDeletion(user, target, look);
            }
        }

        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187730_dW, SoundCategory.PLAYERS, 2F, 0.35F);
        user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187539_bB, SoundCategory.PLAYERS, 1F, 1.55F);

        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    /**
     * Applied once per target per slash: 65 damage through the damage component, library effects
     * of 60 to 160 ticks, non-HAKI abilities disabled for 160, then a push along the look
     * direction.
     */
    private void applyRealityDeletion(LivingEntity user, LivingEntity target, Vector3d look)
    {
        this.damage.hurtTarget(user, target, DAMAGE);

        try
        {
            Effect movementBlocked = ModEffects.MOVEMENT_BLOCKED.get();
            target.func_195064_c(new EffectInstance(movementBlocked, 80, 0, false, false));
        }
        catch (Throwable ignored)
        {
        }

        // Any Throwable from the registry lookup or from applying the effect is swallowed, so the
        // remaining steps still run.
        try
        {
            Effect dizzy = ModEffects.DIZZY.get();
            target.func_195064_c(new EffectInstance(dizzy, 120, 0, false, false));
        }
        catch (Throwable ignored)
        {
        }

        // Amplifiers 2 and 3 make these two stronger than the amplifier-0 effects elsewhere in
        // this ability.
        target.func_195064_c(new EffectInstance(Effects.field_76437_t, 160, 2, false, false));
        target.func_195064_c(new EffectInstance(Effects.field_76421_d, 160, 3, false, false));
        target.func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 0, false, false));

        AbilityHelper.disableAbilities(target, 160, ability ->
        {
            // Null abilities or null cores are excluded, so getCategory is never called on null.
            if (ability == null || ability.getCore() == null)
                return false;

            return ability.getCore().getCategory() != AbilityCategory.HAKI;
        });

        Vector3d knock = look.func_186678_a(1.7D);
        // Horizontal speed is the normalized look scaled by 1.7 and vertical speed is fixed at
        // 0.35, so aiming steeply up or down shrinks the horizontal push.
        target.func_213293_j(knock.field_72450_a, 0.35D, knock.field_72449_c);
        target.field_70133_I = true;

        if (target instanceof PlayerEntity)
        {
            PlayerEntity player = (PlayerEntity) target;
            player.func_146105_b(new StringTextComponent("Reality around you has been sliced apart."), true);
        }

        this.spawnVoidParticle(user, target.func_226277_ct_(), target.func_226278_cu_() + target.func_213302_cg() * 0.5D, target.func_226281_cx_());
    }

    private void tearBlocks(LivingEntity user, Vector3d center)
    {
        // The vector is floored to block coordinates, and the loops cover the 3×3×3 cube around
        // that block.
        BlockPos base = new BlockPos(center);

        for (int x = -1; x <= 1; x++)
        {
            for (int y = -1; y <= 1; y++)
            {
                for (int z = -1; z <= 1; z++)
                {
                    BlockPos pos = base.func_177982_a(x, y, z);
                    BlockState state = user.field_70170_p.func_180495_p(pos);

                    if (!this.canRealityDeleteBlock(user, pos, state))
                        continue;

                    // The particle is placed at the centre of the cleared block.
                    user.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                    ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197599_J, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, 0, 0.0D, 0.05D, 0.0D, 1.0D);
                }
            }
        }
    }

    /**
     * Rejects, in order: null or func_196958_f states, five listed blocks, positions where
     * func_175625_s returns non-null, and states whose func_185887_b value is negative or above 8;
     * for example, 1.5 passes and 50 does not.
     */
    private boolean canRealityDeleteBlock(LivingEntity user, BlockPos pos, BlockState state)
    {
        if (state == null || state.func_196958_f())
            return false;

        if (state.func_177230_c() == Blocks.field_150357_h || state.func_177230_c() == Blocks.field_180401_cv || state.func_177230_c() == Blocks.field_150483_bI || state.func_177230_c() == Blocks.field_185777_dd || state.func_177230_c() == Blocks.field_185776_dc)
            return false;

        if (user.field_70170_p.func_175625_s(pos) != null)
            return false;

        float destroySpeed = state.func_185887_b(user.field_70170_p, pos);
        if (destroySpeed < 0.0F)
            return false;

        return destroySpeed <= 8.0F;
    }

    private void spawnSliceParticles(LivingEntity user, Vector3d center, Vector3d look, int step)
    {
        // A horizontal vector at right angles to look, made by swapping x and z and negating one;
        // the particles are spread along it.
        Vector3d side = new Vector3d(-look.field_72449_c, 0.0D, look.field_72450_a).func_72432_b();

        for (int i = -3; i <= 3; i++)
        {
            // Offsets run from −1.35 to 1.35 in steps of 0.45. The wave term moves each particle
            // up or down by up to 0.75, with a phase that changes per step and per position.
            double offset = i * 0.45D;
            double wave = Math.sin((step + i) * 0.7D) * 0.75D;

            double x = center.field_72450_a + side.field_72450_a * offset;
            double y = center.field_72448_b + wave;
            double z = center.field_72449_c + side.field_72449_c * offset;

            ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197599_J, x, y, z, 0, -look.field_72450_a * 0.2D, 0.0D, -look.field_72449_c * 0.2D, 1.0D);
            ((ServerWorld) user.field_70170_p).func_195598_a(ParticleTypes.field_197601_L, x, y, z, 0, 0.0D, 0.02D, 0.0D, 1.0D);
        }

        this.spawnVoidParticle(user, center.field_72450_a, center.field_72448_b, center.field_72449_c);
    }

    private void spawnVoidParticle(LivingEntity user, double x, double y, double z)
    {
        try
        {
            // Any Throwable from the lookup or the spawn is swallowed, so the slash itself
            // continues without the effect.
            WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(), user, x, y, z);
        }
        catch (Throwable ignored)
        {
        }
    }
}
