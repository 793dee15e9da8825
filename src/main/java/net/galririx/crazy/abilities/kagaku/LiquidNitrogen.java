/*
 * Runs a charge-then-release cast and coordinates it with Hydrogen through static hooks. A use
 * reports the charge start to Hydrogen on the server and begins a 20-tick charge. When the charge
 * ends, the server reports the end, asks Hydrogen whether the normal cast should be skipped, and
 * runs freezeArea only if not. freezeArea hurts living targets in an 8-block area and gives them
 * two effects, swaps two block types in that area, and sends out a burst of particles. The
 * cooldown starts at the end of every charge on the server, combo or not.
 */
package net.galririx.crazy.abilities.kagaku;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Charges for PRECHARGE_TICKS, then sprays liquid nitrogen around the user: targets in RANGE are
 * hurt and frozen, and water and lava in range turn to ice and obsidian. If Hydrogen is charged
 * at the same time, the two combine into Hydrogen's freezing bomb instead (see the Liquid Nitrogen
 * hooks in Hydrogen) and this normal cast is skipped.
 */
public class LiquidNitrogen extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "liquid_nitrogen",
            Pair.of("Sprays liquid nitrogen around the user, freezing everything nearby. Combined with Hydrogen it becomes a freezing bomb.", null));

    /**
     * Declared as an int and widened to float when passed to startCooldown and the tooltip.
     */
    private static final int COOLDOWN = 300;
    private static final int PRECHARGE_TICKS = 20;
    /**
     * Used for the target search and the block scan, and halved for the particle spread.
     */
    private static final int RANGE = 8;
    private static final float DAMAGE = 15.0F;
    /**
     * The first effect lasts 60 ticks; the second lasts FREEZE_TICKS * 2, that is 120.
     */
    private static final int FREEZE_TICKS = 60;

    public static final AbilityCore<LiquidNitrogen> INSTANCE = new AbilityCore.Builder<>("Liquid Nitrogen", AbilityCategory.DEVIL_FRUITS, LiquidNitrogen::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ChargeComponent.getTooltip(PRECHARGE_TICKS),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceElement(SourceElement.ICE)
            .build();

    /**
     * The charge end event is the only place the cast fires, so the use event just starts
     * charging.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addEndEvent(this::onChargeEnd);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public LiquidNitrogen(AbilityCore<LiquidNitrogen> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The combo state is kept on the server only, like Hydrogen's side of it.
        if (!entity.field_70170_p.field_72995_K) {
            // Reported before charging starts, so Hydrogen hears of the charge before its end can
            // arrive.
            Hydrogen.onLiquidNitrogenChargeStart(entity);
        }
        // Charges for 20 ticks; onChargeEnd runs when the charge completes.
        this.chargeComponent.startCharging(entity, PRECHARGE_TICKS);
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        // The client returns here, so the hooks, the freeze and the cooldown below all run on the
        // server only.
        if (entity.field_70170_p.field_72995_K) return;

        Hydrogen.onLiquidNitrogenChargeEnd(entity);
        // The combo's bomb is Hydrogen's to fire; this cast only takes its cooldown.
        if (!Hydrogen.shouldLiquidNitrogenSkipNormalCast(entity)) {
            this.freezeArea(entity);
        }
        // Sits outside the if, so a combo still costs the full 300.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void freezeArea(LivingEntity entity) {
        World world = entity.field_70170_p;

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets) {
            // Skips the caster, who is also inside the area, and any target for which func_70089_S
            // is false.
            if (target == entity || !target.func_70089_S()) continue;
            // Each target takes 15 damage before its two effects are applied.
            this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
            target.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), FREEZE_TICKS, 0));
            // Amplifier 2 for 120 ticks, twice FREEZE_TICKS; the first effect uses amplifier 0.
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, FREEZE_TICKS * 2, 2));
        }

        // Only the two matched block types change; every other block in range is left as it is.
        for (BlockPos pos : WyHelper.getNearbyBlocks(entity, RANGE)) {
            Block block = world.func_180495_p(pos).func_177230_c();
            if (block == Blocks.field_150355_j) {
                world.func_175656_a(pos, Blocks.field_150432_aD.func_176223_P());
            } else if (block == Blocks.field_150353_l) {
                world.func_175656_a(pos, Blocks.field_150343_Z.func_176223_P());
            }
        }

        // Particles are spawned only through a ServerWorld: 120 of them around a point one block
        // above the user, spread 4.0 (8 / 2.0) horizontally and 1.0 vertically.
        if (world instanceof ServerWorld) {
            ((ServerWorld) world).func_195598_a(ParticleTypes.field_197613_f,
                    entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0D, entity.func_226281_cx_(),
                    120, RANGE / 2.0D, 1.0D, RANGE / 2.0D, 0.05D);
        }
    }
}
