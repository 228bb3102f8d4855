/*
 * Adds gray weight lines to item tooltips: mass per item, the stack total when there are several
 * items, and a separate contents line, with a number formatter that the overlay messages also use.
 */
package dev.melberel.encumbrance;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Tooltip-appending logic. */
public final class TooltipHandler {

    private TooltipHandler() {}

    public static void appendTooltip(ItemStack stack, List<Component> lines) {
        EncumbranceConfig config = EncumbranceConfig.get();
        if (!config.enabled || !config.showTooltips || stack.isEmpty()) {
            return;
        }
        double perItem = MassLookup.massPerItem(stack);
        // Contents stay on their own line, so the stack total here is perItem times count and
        // leaves them out.
        double contents = WeightCalculator.contentsWeight(stack, config, 0);
        if (perItem <= 0 && contents <= 0) {
            return;
        }
        if (stack.getCount() > 1) {
            lines.add(Component.translatable("tooltip.encumbrance.weight_stack",
                    format(perItem), format(perItem * stack.getCount())
            ).withStyle(ChatFormatting.GRAY));
        } else {
            lines.add(Component.translatable("tooltip.encumbrance.weight", format(perItem))
                    .withStyle(ChatFormatting.GRAY));
        }
        if (contents > 0) {
            lines.add(Component.translatable("tooltip.encumbrance.contents", format(contents))
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    /** Compact number format: two decimals max, trailing zeros stripped. */
    public static String format(double kpg) {
        // Whole numbers and anything at 100 or above become integers: 150.6 shows as 151.
        if (kpg >= 100 || kpg == Math.rint(kpg)) {
            return String.valueOf(Math.round(kpg));
        }
        String text = String.format(Locale.ROOT, "%.2f", kpg);
        // Drops trailing zeros and then a bare point: 2.001 prints as 2.00 and ends as 2.
        return text.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
