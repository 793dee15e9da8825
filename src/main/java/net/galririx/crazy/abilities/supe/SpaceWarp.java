/*
 * Teleports the caster to the block they look at, up to 55 blocks away, and then zeroes the next
 * DamageSource.field_76379_h hit they take. The constructor registers useEvent and a damage-taken
 * component. useEvent picks a destination, plays effects at both ends, moves the entity, clears
 * hasFallDamage and starts a cooldown that grows with missing health. onDamageTaken is the
 * component's callback; it sets the flag back the first time it zeroes a matching hit.
 */
package net.galririx.crazy.abilities.supe;

import net.galririx.crazy.init.CrazyParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.mrmagicalcart.cartaddon.init.CartSounds;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SpaceWarp extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "space_warp",
            ImmutablePair.of("The user warps wherever they are looking.", null)
    );
    public static final AbilityCore<SpaceWarp> INSTANCE = new AbilityCore.Builder<>("Space Warp", AbilityCategory.DEVIL_FRUITS, SpaceWarp::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(100.0F,200.0F),
                    RangeComponent.getTooltip(SpaceWarp.MAX_TELEPORT_DISTANCE, RangeComponent.RangeType.LINE)
            )
            .build();

    private static final float MAX_TELEPORT_DISTANCE = 55.0F;
    private static final int COOLDOWN = 60;

    /**
     * Hands each hit taken in the ATTACK state to onDamageTaken, whose return value is the amount
     * that is kept.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    /**
     * Starts true, so nothing is zeroed before the first warp. Each warp clears it and
     * onDamageTaken sets it again, so at most one matching hit is zeroed per warp.
     */
    private boolean hasFallDamage = true;

    public SpaceWarp(AbilityCore<SpaceWarp> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.damageTakenComponent);
        // useEvent runs only when AbilityHelper.canUseMomentumAbilities allows it.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // lower health means a longer cooldown
        float percentHp = ((entity.func_110143_aJ() * 100.0f) / entity.func_110138_aP());
        BlockRayTraceResult mop = WyHelper.rayTraceBlocks(entity, MAX_TELEPORT_DISTANCE);

        BlockPos blockpos = null; // teleport location

        // A missed or absent ray hit falls back to rayTraceBlockSafe at 50 blocks. A real hit is
        // passed to getClearPositionForPlayer through mop.func_216350_a().
        if (mop == null || mop.func_216346_c() == RayTraceResult.Type.MISS)
            blockpos = WyHelper.rayTraceBlockSafe(entity, 50.0F);
        else
            blockpos = WyHelper.getClearPositionForPlayer(entity, mop.func_216350_a());

        // Second fallback, for when getClearPositionForPlayer returns null.
        if (blockpos == null)
            blockpos = WyHelper.rayTraceBlockSafe(entity, 50.0F);

        WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(),entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_() );
        WyHelper.spawnParticleEffect(CrazyParticleEffects.SPACE_AURA.get(),entity, blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p() );

        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), CartSounds.WAPU_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
        entity.func_184210_p();
        entity.func_223102_j(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p());
        // The same sound call is repeated after func_223102_j, so the position is read again once
        // the entity has moved.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), CartSounds.WAPU_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);

        this.hasFallDamage = false;
        // The cooldown is 100 plus the missing percent. For example, percentHp 40 gives 100 + 60 =
        // 160. The 100 to 200 tooltip range matches full and zero percentHp.
        cooldownComponent.startCooldown(entity, 100.0F + (100.0F - percentHp));
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        // Only the first matching hit after a warp returns 0. Every other hit passes through
        // unchanged.
        if (!this.hasFallDamage && damageSource == DamageSource.field_76379_h)
        {
            this.hasFallDamage = true;
            return 0.0F;
        }

        return damage;
    }
}
