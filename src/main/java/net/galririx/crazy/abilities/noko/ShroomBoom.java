/*
 * Detonates every block whose registry path contains "mushroom" or "fungus" within a 20-block disc
 * around the user, spanning 4 blocks below to 6 above the user's block. Each use runs only on a
 * ServerWorld: it plays a sound, walks the disc column by column and hands each match to
 * triggerMushroomExplosion. That method clears the block, spawns particles and a sound, then
 * damages and applies DOKU_POISON to nearby living entities other than the caster. The cooldown
 * starts only when at least one block matched, so a use with no matches costs nothing.
 */
package net.galririx.crazy.abilities.noko;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShroomBoom extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "shroom_boom",
            ImmutablePair.of("ShroomBOOM: Detonates all mushroom-like blocks within 20 blocks, causing toxic explosions that deal damage and inflict Doku Poison.", null));

    public static final AbilityCore<ShroomBoom> INSTANCE = new AbilityCore.Builder<>(
            "ShroomBOOM", AbilityCategory.DEVIL_FRUITS, ShroomBoom::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(400F),
                    RangeComponent.getTooltip(20.0F, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(25.0F))
            .setSourceElement(SourceElement.POISON)
            .build();

    /**
     * Together with Y_SCAN_DOWN and Y_SCAN_UP this defines the scan: a disc of radius 20 on each
     * of 11 layers, dy from -4 to 6.
     */
    private static final int RADIUS_BLOCKS = 20;
    private static final int Y_SCAN_UP = 6;
    private static final int Y_SCAN_DOWN = -4;
    /**
     * Damage and the box around each block apply per detonated block, so an entity standing near
     * three mushrooms is hit three times.
     */
    private static final float EXPLOSION_DAMAGE = 25.0f;
    private static final double EXPLOSION_RADIUS = 3.0D;
    private static final int DOKU_DURATION_TICKS = 20 * 5;
    private static final int COOLDOWN_TICKS = 20 * 20;

    private final AnimationComponent animation = new AnimationComponent(this);
    private final DealDamageComponent dealDamage = new DealDamageComponent(this);
    /**
     * Alias of the inherited cooldownComponent, so the component passed to addComponents is the
     * same one startCooldown is called on.
     */
    private final CooldownComponent cooldown = this.cooldownComponent;

    public ShroomBoom(AbilityCore<ShroomBoom> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.animation, this.dealDamage, this.cooldown);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability)
    {
        // Client-side calls stop here, before any animation, sound or scan.
        if (!(user.field_70170_p instanceof ServerWorld))
            return;

        ServerWorld world = (ServerWorld) user.field_70170_p;
        this.animation.start(user, null);
        SoundEvent sound = SoundEvents.field_187539_bB;
        world.func_184133_a(null, user.func_233580_cy_(), sound, SoundCategory.PLAYERS, 1.5F, 0.8F + user.func_70681_au().nextFloat() * 0.4F);

        BlockPos origin = user.func_233580_cy_();

        boolean explodedAny = false;

        // Scan a cylinder around the user for mushroom blocks
        for (int dx = -RADIUS_BLOCKS; dx <= RADIUS_BLOCKS; dx++)
            for (int dz = -RADIUS_BLOCKS; dz <= RADIUS_BLOCKS; dz++)
            {
                // Keeps the scan circular: dx=12, dz=16 gives 144+256=400, not above 400, so it is
                // scanned; dx=15, dz=15 gives 450 and is skipped.
                if (dx * dx + dz * dz > RADIUS_BLOCKS * RADIUS_BLOCKS)
                    continue;

                for (int dy = Y_SCAN_DOWN; dy <= Y_SCAN_UP; dy++)
                {
                    BlockPos pos = origin.func_177982_a(dx, dy, dz);
                    BlockState state = world.func_180495_p(pos);

                    if (!isMushroomBlock(state))
                        continue;

                    // Blocks are detonated as they are found, so the scan continues over positions
                    // whose neighbours have already been cleared.
                    triggerMushroomExplosion(world, user, pos);
                    explodedAny = true;
                }
            }

        this.animation.stop(user);

        // With no match the player, if the user is one, gets a chat message, and the return skips
        // startCooldown, leaving the ability usable at once.
        if (!explodedAny)
        {
            if (user instanceof PlayerEntity)
                ((PlayerEntity) user).func_145747_a(new StringTextComponent("ShroomBOOM: No mushrooms nearby to detonate."),
                        user.func_110124_au());
            return;
        }

        this.cooldown.startCooldown(user, COOLDOWN_TICKS);
    }

    /**
     * Matches by substring on the registry path only, ignoring the namespace; a block with no
     * registry name never counts.
     */
    private boolean isMushroomBlock(BlockState state)
    {
        Block b = state.func_177230_c();

        ResourceLocation name = b.getRegistryName();
        if (name == null)
            return false;

        String path = name.func_110623_a();

        return path.contains("mushroom") || path.contains("fungus");
    }

    private void triggerMushroomExplosion(ServerWorld world, LivingEntity caster, BlockPos pos)
    {
        BlockState state = world.func_180495_p(pos);

        // The state is read again here; an air position ends the call with no particles, sound or
        // damage.
        if (state.isAir(world, pos))
            return;

        world.func_217377_a(pos, false);


        // The +0.5 moves from the block's corner to its centre, which anchors the particles, the
        // sound position and the damage box.
        double cx = pos.func_177958_n() + 0.5;
        double cy = pos.func_177956_o() + 0.5;
        double cz = pos.func_177952_p() + 0.5;

        for (int i = 0; i < 12; i++)
        {
            // Horizontal offsets span (0..1 - 0.5) * 1.5, that is -0.75 to 0.75 blocks; the
            // vertical offset is 0 to 1 block above the centre.
            double ox = (caster.func_70681_au().nextDouble() - 0.5) * (EXPLOSION_RADIUS * 0.5);
            double oy = caster.func_70681_au().nextDouble() * 1.0;
            double oz = (caster.func_70681_au().nextDouble() - 0.5) * (EXPLOSION_RADIUS * 0.5);
            WyHelper.spawnParticles(ParticleTypes.field_197627_t, world, cx + ox, cy + oy, cz + oz);
        }

        world.func_184133_a(null, pos, SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 1.0F, 0.8F + caster.func_70681_au().nextFloat() * 0.4F);

        AxisAlignedBB box = new AxisAlignedBB(
                cx - EXPLOSION_RADIUS, cy - EXPLOSION_RADIUS, cz - EXPLOSION_RADIUS,
                cx + EXPLOSION_RADIUS, cy + EXPLOSION_RADIUS, cz + EXPLOSION_RADIUS);

        // The box reaches 3 blocks from the centre on every axis, a 6-block cube; the caster and
        // entities failing func_70089_S are filtered out.
        List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, box,
                e -> e.func_70089_S() && e != caster);

        if (targets.isEmpty())
            return;

        // One damage source is built per explosion and shared by every target of it.
        AbilityDamageSource damageSource = (AbilityDamageSource) this.dealDamage.getDamageSource(caster);

        for (LivingEntity target : targets)
        {
            this.dealDamage.hurtTarget(caster, target, EXPLOSION_DAMAGE, damageSource);
            Effect dokuEffect = ModEffects.DOKU_POISON.get();
            // Amplifier 0 for DOKU_DURATION_TICKS, 100 ticks, is applied to each target after its
            // damage.
            target.func_195064_c(new EffectInstance(dokuEffect, DOKU_DURATION_TICKS, 0, false, true, true));
        }
    }
}
