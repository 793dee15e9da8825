/*
 * Builds the OilShots ability's projectile, which deals 20 damage, oils any living entity it hits
 * and coats the ground around the impact with seki blocks. Unlike the crude wave, it sets no life
 * limit, no pass-through and no physical flag. The entity handler applies OIL_COVERED for 300
 * ticks and then reuses the block handler at the target's position.
 */
package net.galririx.crazy.entities.projectiles.seki;

import net.galririx.crazy.abilities.seki.OilShots;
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

public class OilSpitsProjectile extends AbilityProjectileEntity {
    /**
     * Constructor for the entity type factory; it binds no handlers.
     */
    public OilSpitsProjectile(EntityType type, World world) {
        super(type, world);
    }

    public OilSpitsProjectile(World world, LivingEntity player) {
        super((EntityType) SekiProjectiles.OIL_SHOTS.get(), world, player, OilShots.INSTANCE);
        // The handlers are bound only in this spawning constructor.
        this.setDamage(20F);

        this.onEntityImpactEvent = this::onEntityImpactEvent;
        this.onBlockImpactEvent = this::onBlockImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity target) {
        target.func_195064_c(new EffectInstance(ModEffects.OIL_COVERED.get(), 300, 0));
        onBlockImpactEvent(target.func_233580_cy_());
    }

    private void onBlockImpactEvent(BlockPos hit) {
        BlockPos.Mutable mutpos = new BlockPos.Mutable();
        // Scatters 20 random positions on each of six layers around the hit, trying at most 120
        // placements.
        for (int hs = -3; hs < 3; hs++) {
            for (int i = 0; i < 20; i++) {
                double x = WyHelper.randomWithRange(-3, 3),
                        z = WyHelper.randomWithRange(-3, 3);;
                mutpos.func_189532_c(hit.func_177958_n() + x , hit.func_177956_o() + hs, hit.func_177952_p() + z);
                BlockPos belowPos = mutpos.func_177977_b();

                // The block below must pass the material check and must not already be SEKI_BLOCK.
                if (this.field_70170_p.func_180495_p(belowPos).func_185904_a().func_76220_a() && this.field_70170_p.func_180495_p(belowPos).func_177230_c() != CrazyBlocks.SEKI_BLOCK.get()) {
                    // placeBlockIfAllowed applies the thrower and the AIR_FOLIAGE rule before it
                    // places anything.
                    AbilityHelper.placeBlockIfAllowed(this.getThrower(), mutpos.func_185334_h(), CrazyBlocks.SEKI_BLOCK.get().func_176223_P(), DefaultProtectionRules.AIR_FOLIAGE);
                }
            }
        }
    }
}
