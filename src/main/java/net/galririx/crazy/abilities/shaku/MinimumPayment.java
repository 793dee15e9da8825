/*
 * Spends part of the player's stored Bank on an entity carrying debt recorded by DebtDebtData,
 * then hurts, slows and knocks that entity back. onUse runs the whole flow on the server: it picks
 * a target through getLookTarget, checks the bank and the target's debt, and lets DebtDebtData
 * decide how much debt is actually consumed. Damage is scaled from that amount, and then
 * applyStagger, spawnDebtParticles and playDebtSounds run in that order. DebtDebtData holds the
 * shared bank and debt state, and its no-conversion flag is switched on only around the damage
 * call. Every failed check starts a short 20-tick cooldown; a successful payment starts the full
 * one.
 */
package net.galririx.crazy.abilities.shaku;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MinimumPayment extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "minimum_payment",
        ImmutablePair.of("Releases 10% of the user's Bank into a debt-marked target, staggering and interrupting them.", null)
    );

    /**
     * The tooltip literals 2, 120 and 16 repeat DAMAGE_MULTIPLIER, COOLDOWN and RANGE by hand, so
     * changing a constant below does not update the tooltip.
     */
    public static final AbilityCore<MinimumPayment> INSTANCE = new AbilityCore.Builder<>("Minimum Payment", AbilityCategory.DEVIL_FRUITS, MinimumPayment::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(2), CooldownComponent.getTooltip(120), RangeComponent.getTooltip(16, RangeComponent.RangeType.AOE))
        .build();

    /**
     * Used both as the ray-trace length and as the half-size and distance limit of the fallback
     * search in getLookTarget.
     */
    private static final float RANGE = 16.0F;
    private static final int COOLDOWN = 120;
    /**
     * The share of the current bank requested per use, before the floor of 1 is applied. A bank of
     * 50 asks for 5, and a bank of 4 asks for 0.4, which is raised to 1.
     */
    private static final float BANK_PERCENT_USED = 0.10F;
    private static final float DAMAGE_MULTIPLIER = 2.0F;

    /**
     * The components are registered in the constructor. cooldownComponent, used throughout onUse,
     * comes from Ability rather than from this list.
     */
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent damageComponent = new DealDamageComponent(this);

    public MinimumPayment(AbilityCore<MinimumPayment> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.damageComponent);
        this.addUseEvent(this::onUse);
    }

    /**
     * Any non-player user, and any call on the client side, returns before a cooldown is started,
     * so only the server-side player path ever spends Bank.
     */
    private void onUse(LivingEntity entity, IAbility ability)
    {
        if(!(entity instanceof PlayerEntity))
        {
            return;
        }

        PlayerEntity user = (PlayerEntity) entity;
        if(user.field_70170_p.field_72995_K)
        {
            return;
        }

        // A null target means neither the ray trace nor the cone search found a living entity
        // within RANGE.
        LivingEntity target = this.getLookTarget(user, RANGE);
        if(target == null)
        {
            user.func_146105_b(new StringTextComponent("No debt target found."), true);
            // A failed attempt costs 20 ticks of cooldown instead of COOLDOWN, so the player can
            // retry quickly.
            this.cooldownComponent.startCooldown(user, 20);
            return;
        }

        float bank = DebtDebtData.getBank(user);
        if(bank <= 0.0F)
        {
            user.func_146105_b(new StringTextComponent("Your Bank is empty."), true);
            this.cooldownComponent.startCooldown(user, 20);
            return;
        }

        // A debt value of zero or less counts as having no tag, and the player is told so.
        float targetDebt = DebtDebtData.getTargetDebt(user, target);
        if(targetDebt <= 0.0F)
        {
            user.func_146105_b(new StringTextComponent("That target has no debt tag."), true);
            this.cooldownComponent.startCooldown(user, 20);
            return;
        }

        float requestedSpend = Math.max(1.0F, bank * BANK_PERCENT_USED);
        // The amount actually consumed can be lower than the amount requested, and every later
        // value uses spent rather than requestedSpend.
        float spent = DebtDebtData.consumeTargetDebt(user, target, requestedSpend);
        if(spent <= 0.0F)
        {
            user.func_146105_b(new StringTextComponent("The debt could not be collected."), true);
            this.cooldownComponent.startCooldown(user, 20);
            return;
        }

        // Spending 5 debt gives 10 damage, and any positive spend still deals at least 1.
        float damage = Math.max(1.0F, spent * DAMAGE_MULTIPLIER);
        AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(user, this.getCore()).setInternal();
        // Keep this hit from being turned into new debt while it is dealt
        DebtDebtData.setNoDebtConversion(user, true);
        // The finally block clears the flag even if hurtTarget throws, so the user is not left
        // with debt conversion switched off.
        try
        {
            this.damageComponent.hurtTarget(user, target, damage, source);
        }
        finally
        {
            DebtDebtData.setNoDebtConversion(user, false);
        }

        this.applyStagger(user, target);
        this.spawnDebtParticles(user, target, spent);
        this.playDebtSounds(user, target);

        // The bank is read again after consumeTargetDebt, so the message shows the value after
        // this payment.
        float remainingBank = DebtDebtData.getBank(user);
        float capacity = DebtDebtData.getBankCapacity(user);
        user.func_146105_b(new StringTextComponent("Minimum Payment collected " + this.oneDecimal(spent) + " Debt. Bank: "
            + this.oneDecimal(remainingBank) + " / " + this.oneDecimal(capacity)), true);

        // The full cooldown is started only on this path, after all effects and the message.
        this.cooldownComponent.startCooldown(user, COOLDOWN);
    }

    /**
     * Applies two vanilla effects for 60 ticks, at amplifiers 2 and 1, then two mod effects, then
     * a horizontal shove away from the user.
     */
    private void applyStagger(PlayerEntity user, LivingEntity target)
    {
        target.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 2, false, false));
        target.func_195064_c(new EffectInstance(Effects.field_76437_t, 60, 1, false, false));

        // If the mod effects cannot be fetched or applied, the Throwable is swallowed, so the
        // knockback below still runs.
        try
        {
            target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 45, 0, false, false));
            target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 12, 0, false, false));
        }
        catch(Throwable ignored)
        {
        }

        Vector3d push = target.func_213303_ch().func_178788_d(user.func_213303_ch());
        // Normalizing a near-zero vector would have no usable direction, so a target standing on
        // the user's position gets no shove. Otherwise it is pushed 0.35 horizontally along the
        // normalized direction and 0.25 upward.
        if(push.func_189985_c() > 0.001)
        {
            push = push.func_72432_b();
            target.func_213293_j(push.field_72450_a * 0.35, 0.25, push.field_72449_c * 0.35);
            // Flags the entity so the motion that was just set is synced.
            target.field_70133_I = true;
        }

        // The fall distance is reset after the upward push.
        target.field_70143_R = 0.0F;
    }

    private void spawnDebtParticles(PlayerEntity user, LivingEntity target, float spent)
    {
        // Server-side particle spawning needs a ServerWorld, so in any other world this method
        // returns without spawning particles.
        if(!(user.field_70170_p instanceof ServerWorld))
        {
            return;
        }

        ServerWorld world = (ServerWorld) user.field_70170_p;
        double x = target.func_226277_ct_();
        // Particles are centred at 55% of the target's height.
        double y = target.func_226278_cu_() + target.func_213302_cg() * 0.55;
        double z = target.func_226281_cx_();

        // One particle is added per whole point of debt spent, on top of a base of 15, capped at
        // 80. A spend of 20 gives 35 particles, and a spend of 70 or more gives 80.
        int count = Math.min(80, 15 + (int) spent);
        world.func_195598_a(ParticleTypes.field_197623_p, x, y, z, count, target.func_213311_cf() * 0.6, target.func_213302_cg() * 0.4, target.func_213311_cf() * 0.6, 0.18);
        world.func_195598_a(ParticleTypes.field_197614_g, x, y, z, 12, 0.35, 0.45, 0.35, 0.08);
    }

    private void playDebtSounds(PlayerEntity user, LivingEntity target)
    {
        // With a null player argument the sounds play for everyone near the target's block
        // position. The first is low-pitched and the second high-pitched.
        user.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 1.3F, 0.55F);
        user.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187689_f, SoundCategory.PLAYERS, 0.7F, 1.55F);
    }

    /**
     * Returns the living entity the user is looking at, or null. A direct ray-trace hit is tried
     * first, and a cone search around the look direction is used if the trace fails or hits
     * nothing usable.
     */
    private LivingEntity getLookTarget(PlayerEntity user, float range)
    {
        try
        {
            // Any Throwable from the ray trace is swallowed so the cone search below still runs.
            RayTraceResult result = WyHelper.rayTraceBlocksAndEntities(user, range);
            if(result instanceof EntityRayTraceResult)
            {
                Entity hit = ((EntityRayTraceResult) result).func_216348_a();
                // Ray-trace hits that are not living, or that are the user, fall through to the
                // cone search.
                if(hit instanceof LivingEntity && hit != user)
                {
                    return (LivingEntity) hit;
                }
            }
        }
        catch(Throwable ignored)
        {
        }

        // Fall back to the nearby living entity closest to the look direction
        Vector3d eye = user.func_174824_e(1.0F);
        Vector3d look = user.func_70040_Z().func_72432_b();
        AxisAlignedBB box = user.func_174813_aQ().func_186662_g(range);
        // Candidates come from the user's bounding box grown by range on every side, and are then
        // limited to living entities other than the user within range blocks.
        List<LivingEntity> targets = user.field_70170_p.func_175647_a(LivingEntity.class, box, candidate -> candidate != user && candidate.func_70089_S() && candidate.func_70032_d(user) <= range);
        LivingEntity best = null;
        // A dot product above 0.86 means the target's centre lies within roughly 31 degrees of the
        // look direction, so anything outside that cone is never chosen.
        double bestScore = 0.86;
        for(LivingEntity target : targets)
        {
            // The aim point is the target's mid-height, measured from the user's eye position.
            Vector3d toTarget = target.func_213303_ch().func_72441_c(0.0, target.func_213302_cg() * 0.5, 0.0).func_178788_d(eye);
            if(toTarget.func_189985_c() <= 0.001)
            {
                continue;
            }

            Vector3d dir = toTarget.func_72432_b();
            double dot = look.func_72430_b(dir);
            // The closest alignment wins. Because the comparison is strict, on a tie the candidate
            // that appears earlier in the list keeps the spot.
            if(dot > bestScore)
            {
                bestScore = dot;
                best = target;
            }
        }
        return best;
    }

    private String oneDecimal(float value)
    {
        // String.format uses the default locale, so the decimal separator in the message can
        // differ between systems.
        return String.format("%.1f", value);
    }
}
