/*
 * Edible bone whose effect depends on the eater's passives. Using it starts the normal eating
 * hold. When the 32-tick use finishes on the server, a player with the HungerAura passive is
 * healed by HEAL_AMOUNT_HP up to max health, while anyone else gets doku poison and strong nausea.
 * One bone is used up per finished bite outside creative mode.
 */
package net.galririx.crazy.items;

import net.galririx.crazy.abilities.gashadokuro.HungerAura;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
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

public class CursedBoneItem extends Item {

    // Tweakables
    public static final int HEAL_AMOUNT_HP = 20;            // 10 hearts if Bone-Eat passive present
    /**
     * 100 ticks; the nausea below lasts twice this, 200 ticks.
     */
    public static final int BAD_EFFECT_DURATION = 20 * 5;   // 5s of doku poison if no passive
    /**
     * Passed as the effect amplifier, so 3 shows as Nausea IV.
     */
    public static final int NAUSEA_AMPLIFIER = 3;           // higher = stronger nausea

    public CursedBoneItem() {
        super(new Properties()
                .func_200916_a(ModCreativeTabs.MISC)
                .func_200917_a(64));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Only starts the use; the effect is applied later in the finish method, so releasing
        // early gives nothing.
        player.func_184598_c(hand); // start eating animation/delay
        return ActionResult.func_226248_a_(stack);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32; // same as vanilla food
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.EAT;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        if (!world.field_72995_K && entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;

            boolean hasBoneEatPassive = false;
            IAbilityData data = AbilityDataCapability.get(player);
            // Missing ability data counts as no passive and leads to the poison branch.
            if (data != null && data.getPassiveAbility(HungerAura.INSTANCE) != null) {
                hasBoneEatPassive = true;
            }

            if (hasBoneEatPassive) {
                float maxHealth = player.func_110138_aP();
                float newHealth = player.func_110143_aJ() + HEAL_AMOUNT_HP;
                // Clamped to max health: at 15 of 20 health, 15 + 20 = 35 becomes 20.
                if (newHealth > maxHealth) newHealth = maxHealth;
                player.func_70606_j(newHealth);
            } else {
                // Dokuroshi Poison + Nausea
                if (ModEffects.DOKU_POISON.get() != null) {
                    player.func_195064_c(new EffectInstance(ModEffects.DOKU_POISON.get(),
                            BAD_EFFECT_DURATION, 0, false, true, true));
                }
                // Nausea is applied whether or not doku poison resolved.
                player.func_195064_c(new EffectInstance(Effects.field_76431_k,
                        BAD_EFFECT_DURATION * 2, NAUSEA_AMPLIFIER, false, true, true));
            }

            // Consumption only happens on this server path for players; other living entities
            // finishing the use keep the stack.
            if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
        }
        return stack;
    }
}
