/*
 * Defines a projectile that poisons a living target it strikes and, for entity and block hits
 * alike, scatters acid blocks on solid ground around the impact. The entity handler feeds the
 * target's position into the block handler, so both paths end in the same placement loop.
 */
package net.galririx.crazy.entities.projectiles.kagaku;

import net.galririx.crazy.abilities.kagaku.Plutonium;
import net.galririx.crazy.init.CrazyBlocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PlutoniumProjectile
        extends AbilityProjectileEntity
{
    /**
     * Sets no damage and no handlers, so instances made this way keep the base class defaults.
     */
    public PlutoniumProjectile(EntityType type, World world) 
    {
        super(type, world);
    }


    
    public PlutoniumProjectile(World world, LivingEntity player)
    {
        super(KagakuProjectiles.PLUTONIUM.get(), world, player, Plutonium.INSTANCE);
        this.setDamage(20);
        
        // Handlers are bound only here, so only projectiles built with a thrower run the poison
        // and acid logic.
        this.onEntityImpactEvent = this::onEntityImpactEvent;
        this.onBlockImpactEvent = this::onBlockImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity target)
    {
        // Poison lasts 300 ticks, about 15 seconds, at the lowest amplifier.
        target.func_195064_c(new EffectInstance(ModEffects.DOKU_POISON.get(), 300, 0));
        this.onBlockImpactEvent(target.func_233580_cy_());
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        BlockPos.Mutable mutpos = new BlockPos.Mutable();

        // Six layers, from three below the hit to two above, each trying 20 random columns, giving
        // up to 120 placement attempts per impact.
        for (int heightSpread = -3; heightSpread < 3; heightSpread++)
        {
            for (int i = 0; i < 20; i++)
            {
                double offsetX = WyHelper.randomWithRange(-3, 3);
                double offsetZ = WyHelper.randomWithRange(-3, 3);

                mutpos.func_189532_c(
                        hit.func_177958_n() + offsetX,
                        hit.func_177956_o() + heightSpread,
                        hit.func_177952_p() + offsetZ);

                BlockPos belowPos = mutpos.func_177977_b();
                // Places only where the block beneath is solid and is not already acid, so acid
                // lands on ground rather than on other acid.
                if (field_70170_p.func_180495_p(belowPos).func_185904_a().func_76220_a() && field_70170_p.func_180495_p(belowPos).func_177230_c() != CrazyBlocks.ACID_BLOCK.get())
                {
                    // An immutable copy is handed on because the mutable position is overwritten
                    // on the next iteration.
                    AbilityHelper.placeBlockIfAllowed(this.getThrower(), mutpos.func_185334_h(), CrazyBlocks.ACID_BLOCK.get().func_176223_P(), DefaultProtectionRules.AIR_FOLIAGE);
                }
            }
        }
    }
}
