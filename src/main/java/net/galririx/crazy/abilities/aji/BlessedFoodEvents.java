/*
 * Two Forge-bus subscribers react to stacks that carry BlessedBite's flag. When an entity finishes
 * using such a stack, ServerHandler gives it four beneficial effects. TooltipHandler is registered
 * only on the client and adds a gold marker line to the item's tooltip. Both handlers ignore empty
 * stacks, stacks with no tag, and stacks whose flag is missing or false.
 */
package net.galririx.crazy.abilities.aji;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class BlessedFoodEvents {
    private BlessedFoodEvents() {}

    @Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ServerHandler {

        @SubscribeEvent
        public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
            ItemStack stack = event.getItem();
            // Empty stacks are skipped before their tag is read.
            if (stack.func_190926_b() || stack.func_77973_b() == null) return;

            // A missing tag or a false or absent flag ends the handler, so unblessed food has no
            // extra effect.
            if (stack.func_77978_p() == null || !stack.func_77978_p().func_74767_n(BlessedBite.TAG_BLESSED)) return;

            LivingEntity entity = event.getEntityLiving();

            // Enchanted Golden Apple effect set (approximation)
            entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 20 * 20, 1)); // Regeneration II, 20s
            entity.func_195064_c(new EffectInstance(Effects.field_76444_x, 20 * 120, 3)); // Absorption IV, 2min
            entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 20 * 300, 0)); // Resistance I, 5min
            entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 20 * 300, 0)); // Fire Resistance, 5min
        }
    }

    @Mod.EventBusSubscriber(modid = "crazyfruits", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class TooltipHandler {
        @SubscribeEvent
        public static void onTooltip(ItemTooltipEvent event) {
            ItemStack stack = event.getItemStack();
            // A stack with no tag cannot carry the flag, so no tooltip line is added.
            if (stack.func_190926_b() || stack.func_77978_p() == null) return;
            if (stack.func_77978_p().func_74767_n(BlessedBite.TAG_BLESSED)) {
                // An empty line separates the marker from the tooltip lines above it.
                event.getToolTip().add(StringTextComponent.field_240750_d_);
                event.getToolTip().add(new StringTextComponent(TextFormatting.GOLD + "" + TextFormatting.BOLD + "Blessed Snack"));
            }
        }
    }
}
