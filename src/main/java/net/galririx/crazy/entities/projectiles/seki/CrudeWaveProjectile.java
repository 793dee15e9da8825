/*
 * Spawns the Wave ability's short-lived physical projectile, which passes through entities and
 * spreads seki blocks around where it lands. The spawning constructor sets 20 damage and a 20-tick
 * life, then binds both impact handlers. An entity hit applies OIL_COVERED for 300 ticks at
 * amplifier 0 and then runs the block handler at the target's position, so both kinds of impact
 * coat the ground the same way.
 */
package net.galririx.crazy.entities.projectiles.seki;

import net.galririx.crazy.abilities.mizu.Wave;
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

public class CrudeWaveProjectile extends AbilityProjectileEntity {
    /**
     * Constructor for the entity type factory; it binds no impact handlers.
     */
    public CrudeWaveProjectile(EntityType type, World world) {
        super(type, world);
    }

    public CrudeWaveProjectile(World world, LivingEntity player) {
        super((EntityType) SekiProjectiles.CRUDE_WAVE.get(), world, player, Wave.INSTANCE);
        this.setDamage(20F);
        this.setMaxLife(20);
        this.setPassThroughEntities();
        this.setPhysical();

        this.onEntityImpactEvent = this::onEntityImpactEvent;
        this.onBlockImpactEvent = this::onBlockImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity target) {
        target.func_195064_c(new EffectInstance(ModEffects.OIL_COVERED.get(), 300, 0));
        onBlockImpactEvent(target.func_233580_cy_());
    }

    private void onBlockImpactEvent(BlockPos hit) {
        BlockPos.Mutable mutpos = new BlockPos.Mutable();
        // Six layers, hs from -3 to 2, with 20 random tries each, give at most 120 placement
        // attempts; the same position may be picked more than once.
        for (int hs = -3; hs < 3; hs++) {
            for (int i = 0; i < 20; i++) {
                double x = WyHelper.randomWithRange(-3, 3),
                        z = WyHelper.randomWithRange(-3, 3);;
                // The single mutable position is reused for every attempt.
                mutpos.func_189532_c(hit.func_177958_n() + x , hit.func_177956_o() + hs, hit.func_177952_p() + z);
                BlockPos belowPos = mutpos.func_177977_b();

                // A block is placed only where the block beneath passes the material check and is
                // not already SEKI_BLOCK, so repeated attempts do not stack seki on seki.
                if (this.field_70170_p.func_180495_p(belowPos).func_185904_a().func_76220_a() && this.field_70170_p.func_180495_p(belowPos).func_177230_c() != CrazyBlocks.SEKI_BLOCK.get()) {
                    // Placement goes through placeBlockIfAllowed with the thrower and the
                    // AIR_FOLIAGE rule, so the protection rules decide the final result.
                    AbilityHelper.placeBlockIfAllowed(this.getThrower(), mutpos.func_185334_h(), CrazyBlocks.SEKI_BLOCK.get().func_176223_P(), DefaultProtectionRules.AIR_FOLIAGE);
                }
            }
        }
    }
}
