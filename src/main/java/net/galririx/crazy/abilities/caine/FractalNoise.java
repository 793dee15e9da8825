/*
 * Warps the user to a point along their line of sight within MAX_TELEPORT_DISTANCE (55) and
 * cancels the next fall damage they take. The use event picks a destination from a block ray
 * trace, plays a sound before and after moving the entity, then clears hasFallDamage. The damage
 * component's callback zeroes the first matching damage and sets the flag again. Each use starts a
 * cooldown that depends on percentHp, which the tooltip lists as 100 to 200.
 */
package net.galririx.crazy.abilities.caine;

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

public class FractalNoise extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "fractal_noise",
            ImmutablePair.of("The user warps wherever they are looking.", null));
    private static final float MAX_TELEPORT_DISTANCE = 55;
    private static final int COOLDOWN = 60;

    /**
     * Registered with the ATTACK state and routed to onDamageTaken, whose return value is the
     * damage amount passed on.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    public FractalNoise(AbilityCore<FractalNoise> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.damageTakenComponent);
        // Use is refused unless the library's momentum-ability check passes.
        addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // percentHp is the ratio of the two entity values scaled to 100; for example, 5 of 20
        // gives 25, which later yields a cooldown of 175.
        float percentHp = (entity.func_110143_aJ() * 100) / entity.func_110138_aP();

        RayTraceResult ray = WyHelper.rayTraceBlocks(entity, MAX_TELEPORT_DISTANCE);
        BlockPos blockpos;
        // Any result other than MISS is treated as a block hit and cast to BlockRayTraceResult;
        // its position is then adjusted by getClearPositionForPlayer.
        if(ray != null && ray.func_216346_c() != RayTraceResult.Type.MISS) {
            BlockRayTraceResult result = (BlockRayTraceResult) ray;
            blockpos = WyHelper.getClearPositionForPlayer(entity, result.func_216350_a());
        }
        else {
            // With no hit, the destination comes from the safe ray trace over the same range.
            blockpos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE);
        }
        // getClearPositionForPlayer can give null, and the safe ray trace is then used instead so
        // that a destination is still chosen.
        if(blockpos == null) {
            blockpos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE);
        }

        // The same sound call is made before and after the move, reading the entity's position
        // again each time, so the sound is issued once at each end of the warp.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), CartSounds.WAPU_SFX.get(), SoundCategory.PLAYERS, 2.0f, 1.0f);
        entity.func_184210_p();
        entity.func_223102_j(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p());
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), CartSounds.WAPU_SFX.get(), SoundCategory.PLAYERS, 2.0f, 1.0f);
        // Arms the cancel in onDamageTaken for the next matching damage after this warp.
        this.hasFallDamage = false;

        // The lower the user's health, the longer the cooldown
        this.cooldownComponent.startCooldown(entity, 100 + (100 - percentHp));
    }

    // Cancels the first fall damage taken after a warp
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // Only the source DamageSource.field_76379_h matches, and any other damage passes through
        // unchanged; once the flag is true again, later falls are not cancelled until the next
        // use.
        if (!this.hasFallDamage && damageSource == DamageSource.field_76379_h) {
            this.hasFallDamage = true;
            return 0;
        }
        return damage;
    }

    public static final AbilityCore<FractalNoise> INSTANCE =
            new AbilityCore.Builder<>("Fractal Noise", AbilityCategory.DEVIL_FRUITS, FractalNoise::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(100, 200),
                            RangeComponent.getTooltip(MAX_TELEPORT_DISTANCE, RangeComponent.RangeType.LINE)
                    ).build();
    /**
     * Starts true, so nothing is cancelled before the first use.
     */
    private boolean hasFallDamage = true;

}
