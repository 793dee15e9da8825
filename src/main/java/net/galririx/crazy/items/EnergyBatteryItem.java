/*
 * Drinkable battery that refills energy for holders of the EnergyCore passive and punishes
 * everyone else. Right-click starts a 32-tick eat-style use. On finishing, the server checks the
 * player's ability data and adds ENERGY_REFILL through EnergyHelper when the passive is present.
 * Otherwise it applies wither, poison and nausea, plus doku poison and paralysis when those
 * resolve. One battery is consumed per finished use outside creative mode.
 */
package net.galririx.crazy.items;

import net.galririx.crazy.abilities.eneru.EnergyCore;
import net.galririx.crazy.energy.EnergyHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModFoods;

public class EnergyBatteryItem extends Item {

    /**
     * Amount passed to EnergyHelper.addEnergy per finished use; any cap on the total is left to
     * that helper.
     */
    public static final int ENERGY_REFILL = 200;

    public EnergyBatteryItem() {
        super(new Properties()
                .func_200916_a(ModCreativeTabs.MISC)
                .func_200917_a(16)
                .func_221540_a(ModFoods.COLA));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        // Starting the active hand is what leads to the finish method after the use duration;
        // nothing is granted here.
        playerIn.func_184598_c(handIn);
        return ActionResult.func_226248_a_(itemstack);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.EAT;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) {
        // Client-side calls and non-player users fall through and get the stack back unchanged.
        if (worldIn.field_72995_K == false && entityLiving instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entityLiving;

            boolean hasEnergyCore = false;
            IAbilityData data = AbilityDataCapability.get(player);
            // Missing ability data counts as no EnergyCore, so such a player takes the penalty
            // effects.
            if (data != null) {
                if (data.getPassiveAbility(EnergyCore.INSTANCE) != null) {
                    hasEnergyCore = true;
                }
            }

            if (hasEnergyCore) {
                EnergyHelper.addEnergy(player, ENERGY_REFILL);
                if (player instanceof ServerPlayerEntity) {
                }
            } else {
                // 200 ticks, 10 seconds, shared by every penalty effect.
                int duration = 200;
                // Amplifier 2 makes this Wither III; the nausea below uses 3, which is Nausea IV.
                player.func_195064_c(new EffectInstance(Effects.field_82731_v, duration, 2, false, true, true));
                player.func_195064_c(new EffectInstance(Effects.field_76436_u, duration, 0, false, true, true));
                // Registry-backed effects are added only when they resolve to non-null, while the
                // vanilla ones are always added.
                if (ModEffects.DOKU_POISON.get() != null) {
                    player.func_195064_c(new EffectInstance(ModEffects.DOKU_POISON.get(), duration, 0, false, true, true));
                }
                player.func_195064_c(new EffectInstance(Effects.field_76431_k, duration, 3, false, true, true));
                if (ModEffects.PARALYSIS.get() != null) {
                    player.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), duration, 0, false, true, true));
                }
            }

            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }
        }
        return stack;
    }
    
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }
}
