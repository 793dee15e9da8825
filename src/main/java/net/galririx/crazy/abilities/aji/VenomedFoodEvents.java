/*
 * When an entity finishes using a stack that carries CursedBite's flag, ServerHandler gives it a
 * set of harmful effects. TooltipHandler, which runs only on the client, marks such stacks in
 * their tooltips. The durations and amplifiers are kept in class constants, except blindness and
 * hunger, which are written inline. A stack that also carries the blessed flag triggers
 * BlessedFoodEvents too, so the eater receives both effect sets.
 */
package net.galririx.crazy.abilities.aji;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Handles applying "venom" cursed effects when an entity eats food that was tainted with Cursed Bite,
 * and shows a tooltip marker on such foods.
 */
public final class VenomedFoodEvents {

    /**
     * Durations are seconds multiplied by 20 ticks: venom 400, nausea 700, wither 400, poison 500
     * and fatigue 600.
     */
    private static final int VENOM_T = 20 * 20;
    private static final int NAUSEA_T = 35 * 20;
    private static final int WITHER_T = 20 * 20;
    private static final int POISON_T = 25 * 20;
    private static final int FATIGUE_T = 30 * 20;

    private static final int VENOM_AMP = 0;
    private static final int NAUSEA_AMP = 0;
    private static final int WITHER_AMP = 1;
    private static final int POISON_AMP = 1;
    private static final int FATIGUE_AMP = 1;

    private VenomedFoodEvents() {}

    /** Server-side application of the curse when the food is eaten. */
    @Mod.EventBusSubscriber(modid = "crazyfruits", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ServerHandler {
        @SubscribeEvent
        public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
            ItemStack stack = event.getItem();
            // Empty stacks are skipped before their tag is inspected.
            if (stack.func_190926_b() || stack.func_77973_b() == null) return;

            // The handler returns when the stack has no tag or its venom flag is absent or false.
            if (stack.func_77978_p() == null || !stack.func_77978_p().func_74767_n(CursedBite.TAG_VENOMED)) return;

            LivingEntity entity = event.getEntityLiving();

            // Apply custom venom if available
            tryApply(entity, getVenomEffect(), VENOM_T, VENOM_AMP);

            // Vanilla baseline afflictions
            entity.func_195064_c(new EffectInstance(Effects.field_76431_k, NAUSEA_T, NAUSEA_AMP));
            // The remaining afflictions are applied unconditionally once the flag has matched,
            // whether or not venom was applied.
            entity.func_195064_c(new EffectInstance(Effects.field_82731_v, WITHER_T, WITHER_AMP));
            entity.func_195064_c(new EffectInstance(Effects.field_76436_u, POISON_T, POISON_AMP));
            entity.func_195064_c(new EffectInstance(Effects.field_76419_f, FATIGUE_T, FATIGUE_AMP));

            // Blindness and hunger
            entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 700, 0));
            // Both effects last a fixed 700 ticks (35 seconds) at level I. These values do not
            // come from the constants above.
            entity.func_195064_c(new EffectInstance(Effects.field_76438_s, 700, 0));
        }

        /**
         * Any Throwable raised while fetching the venom effect is caught and turned into null.
         * Venom is then skipped and the other effects are still applied.
         */
        private static Effect getVenomEffect() {
            try { return ModEffects.DOKU_POISON.get(); } catch (Throwable ignored) { return null; }
        }

        /**
         * A null effect is ignored, which lets onFoodEaten pass the result of getVenomEffect
         * straight in.
         */
        private static void tryApply(LivingEntity target, Effect effect, int duration, int amp) {
            if (effect != null) target.func_195064_c(new EffectInstance(effect, duration, amp));
        }
    }

    /** Client-side tooltip line so players can spot tainted foods. */
    @Mod.EventBusSubscriber(modid = "crazyfruits", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class TooltipHandler {
        @SubscribeEvent
        public static void onTooltip(ItemTooltipEvent event) {
            ItemStack stack = event.getItemStack();
            // Stacks with no tag cannot carry the flag, so their tooltip is left unchanged.
            if (stack.func_190926_b() || stack.func_77978_p() == null) return;
            if (stack.func_77978_p().func_74767_n(CursedBite.TAG_VENOMED)) {
                // An empty line is added before the purple marker to separate it from the tooltip
                // lines above.
                event.getToolTip().add(StringTextComponent.field_240750_d_);
                event.getToolTip().add(new StringTextComponent(TextFormatting.DARK_PURPLE + "" + TextFormatting.BOLD + "Cursed Snack"));
            }
        }
    }
}
