/*
 * Moves the user to the point they are looking at, up to 55 blocks away, then cancels the next
 * fall damage they take. useEvent picks a destination from a block ray trace, moves the entity
 * with a sound at each end and clears the shared hasFallDamage flag. onDamageTaken, run through
 * the damage-taken component, zeroes the first fall damage after that and sets the flag again. The
 * cooldown grows as the user's health drops.
 */
package net.galririx.crazy.abilities.kami;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.mrmagicalcart.cartaddon.init.CartSounds;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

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

public class Teleportation extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "teleportation",
            ImmutablePair.of("The user warps wherever they are looking.", null)
    );
    private static final float MAX_TELEPORT_DISTANCE = 55F;
    private static final int COOLDOWN = 60;
    /**
     * Cleared by each teleport and set again by the first fall damage afterwards, so exactly one
     * fall is absorbed per teleport.
     */
    private boolean hasFallDamage = true;

    public Teleportation(AbilityCore<Teleportation> core) {
        super(core);
        this.isNew = true;

        // damageTakenComponent is declared further down, but instance field initializers run
        // before this constructor body, so the field is already set here.
        this.addComponents(this.damageTakenComponent);

        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Health as a percentage of maximum, read at cast time; for example, 10 of 20 gives 50.
        float percentHp = (entity.func_110143_aJ() * 100) / (entity.func_110138_aP());

        BlockPos blockpos;
        // On a miss or a null result, the fallback position along the look line is used. On a hit,
        // a clear position is looked up from the struck block, and if none is found the same
        // fallback is used.
        BlockRayTraceResult mop = WyHelper.rayTraceBlocks(entity, MAX_TELEPORT_DISTANCE);
        if (mop == null || mop.func_216346_c() == RayTraceResult.Type.MISS) {
            blockpos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE);
        } else {
            blockpos = WyHelper.getClearPositionForPlayer(entity, mop.func_216350_a());
        }
        if (blockpos == null) {
            blockpos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE);
        }
        // The same sound plays once before and once after the position call, each time at the
        // entity's block position at that moment.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), CartSounds.WAPU_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
        entity.func_184210_p();
        entity.func_223102_j(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p());
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), CartSounds.WAPU_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);

        hasFallDamage = false;

        // The cooldown in ticks is 100 plus the missing health percentage: 100 at full health, 150
        // at 50% health, nearing 200 as health approaches zero. This matches the 100 to 200 range
        // shown in the tooltip.
        cooldownComponent.startCooldown(entity, 100F + (100F - percentHp));
    }

    public static final AbilityCore<Teleportation> INSTANCE = new AbilityCore.Builder<>("Teleportation", AbilityCategory.DEVIL_FRUITS, Teleportation::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(100F, 200F), RangeComponent.getTooltip(MAX_TELEPORT_DISTANCE, RangeComponent.RangeType.LINE))
            .build();

    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // The source is compared by identity with DamageSource.field_76379_h. Any other damage, or
        // a match while the flag is set, passes through unchanged.
        if (!hasFallDamage && damageSource == DamageSource.field_76379_h) {
            hasFallDamage = true;
            return 0;
        }
        return damage;
    }

}
