/*
 * Lets a player catch themselves in mid-fall for a timed window. onUse starts the
 * ContinuousComponent for ACTIVE_TIME_TICKS. While it runs, onTick checks the player's vertical
 * velocity, pitch and main-hand block item, and if the spot under them passes the material check,
 * it places that block's default state there, spends one item and zeroes their vertical velocity.
 * onEnd starts the cooldown. Each callback returns early when field_72995_K is set on the entity's
 * world.
 */
package net.galririx.crazy.abilities.rokku;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class LockCatch extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "exampleaddon",
            "lock_catch",
            ImmutablePair.of("For 10 seconds, the user can \"lock\" themselves in the air by placing blocks beneath "
                    + "their feet while falling and looking down. Consumes the block held in their main hand.", null)
    );

    /**
     * The tooltip literals 200 and 400 repeat ACTIVE_TIME_TICKS and COOLDOWN_TICKS, so change them
     * together.
     */
    public static final AbilityCore<LockCatch> INSTANCE = new AbilityCore.Builder<>(
            "Lock Catch",
            AbilityCategory.DEVIL_FRUITS,
            LockCatch::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(200.0F),
                    CooldownComponent.getTooltip(400.0F)
            )
            .build();

    private static final float ACTIVE_TIME_TICKS = 200.0F; // 10s
    private static final float COOLDOWN_TICKS = 400.0F;

    /**
     * Compared against field_70125_A, so a tick where that value is under 45 places nothing.
     */
    private static final float LOOK_DOWN_ANGLE = 45.0F;
    /**
     * A tick only proceeds when vertical velocity is at or below this: -0.2 proceeds, -0.05 is
     * skipped, and exactly -0.08 still passes.
     */
    private static final double MIN_FALL_SPEED = -0.08D; // "falling"

    private final ContinuousComponent continuous;

    public LockCatch(AbilityCore<LockCatch> core)
    {
        super(core);

        this.continuous = new ContinuousComponent(this, true)
                .addStartEvent(this::onStart)
                .addTickEvent(this::onTick)
                .addEndEvent(this::onEnd);

        this.isNew = true;

        this.addComponents(this.continuous);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        // Checking the cooldown here means the window cannot be restarted until the cooldown from
        // the previous onEnd runs out.
        if (this.cooldownComponent.isOnCooldown())
            return;

        this.continuous.startContinuity(user, ACTIVE_TIME_TICKS);
    }

    private void onStart(LivingEntity user, IAbility ability)
    {

    }

    private void onTick(LivingEntity user, IAbility ability)
    {
        if (user.field_70170_p.field_72995_K)
            return;

        // The casts on the next lines need a ServerWorld and a PlayerEntity, so other worlds and
        // non-player users are ignored.
        if (!(user.field_70170_p instanceof ServerWorld))
            return;
        if (!(user instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) user;
        ServerWorld world = (ServerWorld) player.field_70170_p;

        double vy = player.func_213322_ci().field_72448_b;
        if (vy > MIN_FALL_SPEED)
            return;

        // A tick where func_233570_aj_ returns true places nothing even when the other conditions
        // hold.
        if (player.func_233570_aj_())
            return;

        if (player.field_70125_A < LOOK_DOWN_ANGLE)
            return;

        ItemStack held = player.func_184614_ca();
        if (held.func_190926_b())
            return;

        if (!(held.func_77973_b() instanceof BlockItem))
            return;

        BlockItem blockItem = (BlockItem) held.func_77973_b();
        Block block = blockItem.func_179223_d();

        // A block item whose block is Blocks.field_150350_a is skipped, so it is never placed or
        // consumed.
        if (block == Blocks.field_150350_a)
            return;

        BlockState catchBlock = block.func_176223_P();

        // Flooring rather than casting keeps negative coordinates correct, since floor(-0.5) is -1
        // where a cast would give 0; with y at 70.3 the target row is floor(69.3) = 69.
        int blockX = MathHelper.func_76128_c(player.func_226277_ct_());
        int blockY = MathHelper.func_76128_c(player.func_226278_cu_() - 1.0D); // block under player
        int blockZ = MathHelper.func_76128_c(player.func_226281_cx_());

        BlockPos belowPos = new BlockPos(blockX, blockY, blockZ);
        BlockState current = world.func_180495_p(belowPos);

        // If the material check fails, the tick does nothing at all, so no item is spent and
        // velocity is left unchanged.
        if (!current.func_185904_a().func_76222_j())
        {
            return;
        }

        world.func_180501_a(belowPos, catchBlock, 3);

        // Unless field_75098_d is set, one item leaves the held stack for each block placed.
        if (!player.field_71075_bZ.field_75098_d)
        {
            held.func_190918_g(1);
        }

        // Velocity is rebuilt with x and z kept and y set to 0, so horizontal momentum carries on
        // while the fall stops on the placed block.
        player.field_70143_R = 0.0F;
        player.func_213293_j(
                player.func_213322_ci().field_72450_a,
                0.0D,
                player.func_213322_ci().field_72449_c
        );
        player.field_70133_I = true;

        // Pitch is 0.9 plus a random 0 to 0.2, giving a value between 0.9 and 1.1.
        world.func_184133_a(
                null,
                belowPos,
                SoundEvents.field_187845_fY,
                SoundCategory.BLOCKS,
                1.0F,
                0.9F + (world.field_73012_v.nextFloat() * 0.2F)
        );
    }

    private void onEnd(LivingEntity user, IAbility ability)
    {
        if (!user.field_70170_p.field_72995_K)
        {
            // The cooldown only starts when the window ends, so the ability is unusable for 400
            // ticks after the 200-tick window closes.
            this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
        }
    }
}
