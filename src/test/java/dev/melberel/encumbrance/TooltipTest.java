/*
 * Checks the weight lines a tooltip gets: per item for one item, per item and in total for a stack
 * (4 × 64 = 256), plus a contents line for a filled container (10 obsidian × 4 = 40). A weightless
 * item with no contents gets no lines, and so does any item while showTooltips is off.
 */
package dev.melberel.encumbrance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class TooltipTest extends ModTest {
    static {
        loadMod();
    }

    final BlockItem obsidian = block("obsidian", true);

    static List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines().stream().map(Component::getString).toList();
    }

    @Test
    void itemsShowTheirWeightEachInAllAndOfTheirContents() {
        assertEquals(List.of("Weight: 4 kpg"), tooltip(new ItemStack(obsidian, 1)));
        assertEquals(List.of("Weight: 4 kpg each, 256 kpg in all"), tooltip(new ItemStack(obsidian, 64)));
        assertEquals(List.of("Weight: 0.5 kpg", "Contents: 40 kpg"),
                tooltip(holding(block("chest", true), new ItemStack(obsidian, 10))));
    }

    @Test
    void nothingWhenTurnedOffOrForAnEmptyWeightlessItem() {
        assertEquals(List.of(), tooltip(new ItemStack(block("cobweb", true), 1)));
        config.showTooltips = false;
        assertEquals(List.of(), tooltip(new ItemStack(obsidian, 1)));
    }
}
