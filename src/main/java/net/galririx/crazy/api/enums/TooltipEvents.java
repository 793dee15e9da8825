/*
 * Rewrites item tooltips on the client so that chosen fruits show a god category instead of their
 * ordinary one. For each tooltip event, the handler compares the stack's item against fixed fruit
 * sets from CrazyAbilities. On a match, it deletes every tooltip line whose text contains the base
 * category word and appends a new label whose colour is taken from the clock. The three tests run
 * one after another, so a stack belonging to more than one set would receive each rewrite.
 */
package net.galririx.crazy.api.enums;

import java.util.List;

import net.galririx.crazy.init.CrazyAbilities;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "crazyfruits", value = {Dist.CLIENT})
public class TooltipEvents {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        if (isGodParameciaFruit(stack)) {
            List<ITextComponent> tooltip = event.getToolTip();
            // The match is on a substring of the line's text, so any line mentioning Paramecia is
            // dropped, not only the category line. The new label always lands at the end of the
            // list.
            tooltip.removeIf(line -> line.getString().contains("Paramecia"));
            tooltip.add(createGodParameciaComponent());
        }
        if (isGodZoanFruit(stack)) {
            List<ITextComponent> tooltip = event.getToolTip();
            tooltip.removeIf(line -> line.getString().contains("Zoan"));
            tooltip.add(createGodZoanComponent());
        }
        if (isGodLogiaFruit(stack)) {
            List<ITextComponent> tooltip = event.getToolTip();
            tooltip.removeIf(line -> line.getString().contains("Logia"));
            tooltip.add(createGodLogiaComponent());
        }
    }

    // Membership is by identity against the listed item constants, so a fruit counts only if it is
    // named here.
    private static boolean isGodParameciaFruit(ItemStack stack) {
        return stack.func_77973_b() == CrazyAbilities.RURU_RURU_NO_MI ||
                stack.func_77973_b() == CrazyAbilities.BICHI_BICHI_NO_MI ||
                stack.func_77973_b() == CrazyAbilities.SEIKATSU_SEIKATSU_NO_MI;
    }

    private static boolean isGodZoanFruit(ItemStack stack) {
        return stack.func_77973_b() == CrazyAbilities.HITO_HITO_NO_MI_MODEL_CAINE ||
                stack.func_77973_b() == CrazyAbilities.KAMI_KAMI_NO_MI ||
                stack.func_77973_b() == CrazyAbilities.HITO_HITO_NO_MI_MODEL_SAIYAN;
    }

    // Only one item counts as a God Logia fruit.
    private static boolean isGodLogiaFruit(ItemStack stack) {
        return stack.func_77973_b() == CrazyAbilities.KUU_KUU_NO_MI;
    }

    // The colour is read once, when the component is built, so the label pulses only because each
    // new tooltip event builds a fresh component.
    private static IFormattableTextComponent createGodParameciaComponent() {
        return new StringTextComponent("God Paramecia")
                .func_240700_a_(style -> style.func_240713_a_(true)
                        .func_240712_a_(getPulsingGodColor()));
    }

    private static IFormattableTextComponent createGodZoanComponent() {
        return new StringTextComponent("God Zoan")
                .func_240700_a_(style -> style.func_240713_a_(true)
                        .func_240712_a_(getPulsingGodColor()));
    }

    private static IFormattableTextComponent createGodLogiaComponent() {
        return new StringTextComponent("God Logia")
                .func_240700_a_(style -> style.func_240713_a_(true)
                        .func_240712_a_(getPulsingGodColor()));
    }

    // Couleur qui change selon l'heure, cycle de 1,2 s
    private static TextFormatting getPulsingGodColor() {
        long time = System.currentTimeMillis();
        long cycleDurationMs = 1200;
        int steps = 6; // GOLD -> YELLOW -> WHITE -> AQUA -> WHITE -> YELLOW

        // Maps the position within the 1200 ms cycle to a step from 0 to 5. For example, time %
        // 1200 = 500 gives 500 * 6 / 1200 = 2, which selects WHITE, and the largest remainder,
        // 1199, gives 5.
        int idx = (int) ((time % cycleDurationMs) * steps / cycleDurationMs);

        switch (idx) {
            case 1:
                return TextFormatting.YELLOW;
            case 2:
                return TextFormatting.WHITE;
            case 3:
                return TextFormatting.AQUA;
            case 4:
                return TextFormatting.WHITE;
            case 5:
                return TextFormatting.YELLOW;
            // Step 0 lands here, and GOLD also covers any value outside 1 to 5.
            default:
                return TextFormatting.GOLD;
        }
    }
}
