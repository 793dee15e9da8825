/*
 * Turns whatever the user is looking at into a bubble projectile, and only runs when field_72995_K
 * is false on the user's world. A combined ray trace of RANGE first looks for a qualifying living
 * target; on success func_70106_y is called on the target and a bubble appears at its mid-height.
 * Otherwise a second trace picks a block; if that block qualifies, func_217377_a is called on it
 * and a bubble appears at its centre. The cooldown starts only when one of the two paths succeeds,
 * so a miss costs nothing.
 */
package net.galririx.crazy.abilities.genjitsu;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.awa.RelaxHourProjectile;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BubbleConvertAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "bubble_convert",
            ImmutablePair.of("Turns weak enemies or blocks into bubbles.", null));

    public BubbleConvertAbility(AbilityCore<BubbleConvertAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K)
            return;

        // The entity path is tried first. Any other ray result, or an entity that is not a
        // LivingEntity, falls through to the block path below.
        RayTraceResult ray = WyHelper.rayTraceBlocksAndEntities(entity, RANGE);
        if (ray instanceof EntityRayTraceResult && ((EntityRayTraceResult)ray).func_216348_a() instanceof LivingEntity) {
            LivingEntity target = (LivingEntity) ((EntityRayTraceResult)ray).func_216348_a();
            // A target whose func_110143_aJ is exactly 5.0F does not qualify and falls through to
            // the block path, as do the user and other players.
            if (target != entity && !(target instanceof PlayerEntity) && target.func_70089_S() && target.func_110143_aJ() < 5.0F) {
                spawnBubbleFromEntity(entity, target);
                target.func_70106_y();
                cooldownComponent.startCooldown(entity, COOLDOWN);
                // Returning here stops a successful entity conversion from also converting a block
                // behind it.
                return;
            }
        }

        // A separate trace picks the block. A null result means there is nothing to convert, and
        // no cooldown is started.
        BlockPos pos = WyHelper.rayTraceBlockSafe(entity, RANGE);
        if (pos == null)
            return;

        BlockState state = entity.field_70170_p.func_180495_p(pos);
        // Unbreakable blocks report a negative hardness
        if (!state.func_196958_f() && state.func_185887_b(entity.field_70170_p, pos) >= 0.0F) {
            spawnBubbleFromBlock(entity, pos);
            entity.field_70170_p.func_217377_a(pos, false);
            cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    private void spawnBubbleFromEntity(LivingEntity user, LivingEntity target) {
        RelaxHourProjectile bubble = new RelaxHourProjectile(user.field_70170_p, user);
        // The bubble is placed at the target's position raised by half of func_213302_cg(). For
        // example, a target at y 70 with func_213302_cg() of 1.8 gets a bubble at y 70.9.
        bubble.func_70107_b(target.func_226277_ct_(), target.func_226278_cu_() + target.func_213302_cg() * 0.5D, target.func_226281_cx_());
        bubble.func_213293_j(0.0D, 0.15D, 0.0D);
        user.field_70170_p.func_217376_c(bubble);
    }

    private void spawnBubbleFromBlock(LivingEntity user, BlockPos pos) {
        RelaxHourProjectile bubble = new RelaxHourProjectile(user.field_70170_p, user);
        // The +0.5 offsets centre the bubble on the block, so pos (10, 64, -3) gives a bubble at
        // (10.5, 64.5, -2.5).
        bubble.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
        // Both helpers build the same projectile and make the same func_213293_j(0, 0.15, 0) call.
        // They differ only in where the bubble is placed.
        bubble.func_213293_j(0.0D, 0.15D, 0.0D);
        user.field_70170_p.func_217376_c(bubble);
    }

    private static final float RANGE = 18F;
    private static final float COOLDOWN = 120F;

    public static final AbilityCore<BubbleConvertAbility> INSTANCE = new AbilityCore.Builder<>("Bubble Convert", AbilityCategory.DEVIL_FRUITS, BubbleConvertAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .build();
}
