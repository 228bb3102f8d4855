/*
 * Checks how weight is worked out. MassLookup.massPerItem gives one item's kpg from overrides,
 * Sable masses, tags or the non-solid fraction. WeightCalculator.stackWeight adds the contents of
 * containers and bundles down to the depth limit, and effectiveWeight totals a player's load with
 * the Mechanical Spine cut. Tests change fields of the default config that ModTest sets up.
 */
package dev.melberel.encumbrance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.ryanhcode.sable.physics.config.block_properties.PhysicsBlockPropertyTypes;

import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import org.junit.jupiter.api.Test;

class WeightTest extends ModTest {
    static {
        loadMod();
    }

    final BlockItem obsidian = block("obsidian", true);
    final BlockItem chest = block("chest", true);

    @Test
    void mainSlotsArmourOffhandAndCursorAllCount() {
        // Main slot 0, armour slots 36 and 38, offhand 40 and the cursor give 5 × 80 = 400 kpg,
        // which gives a speed factor of 0.9.
        for (int slot : new int[] {0, 36, 38, 40}) {
            player.getInventory().setItem(slot, new ItemStack(ONE_KPG, 80));
        }
        player.containerMenu.setCarried(new ItemStack(ONE_KPG, 80));
        tick(1);
        assertEquals(0.1 * 0.9, speed(), 1e-9);
    }

    @Test
    void containerAndBundleContentsCountPerItemTimesCount() {
        ItemStack chests = new ItemStack(chest, 3);
        chests.set(DataComponents.CONTAINER, new ItemContainerContents(List.of(new ItemStack(obsidian, 10))));
        ItemStack bundle = new ItemStack(new Item(Identifier.withDefaultNamespace("bundle")), 1);
        bundle.set(DataComponents.BUNDLE_CONTENTS, new BundleContents(List.of(new ItemStackTemplate(obsidian, 2))));
        // Per chest, 0.5 + 10 × 4 = 40.5, times 3 chests gives 121.5. The bundle counts 2 × 4 = 8,
        // with nothing for the bundle itself, since it is not a block.
        assertEquals((0.5 + 40) * 3, WeightCalculator.stackWeight(chests, config, 0));
        assertEquals(8, WeightCalculator.stackWeight(bundle, config, 0));

        config.countContainerContents = false;
        // Without contents, only the chests count: 3 × 0.5.
        assertEquals(1.5, WeightCalculator.stackWeight(chests, config, 0));
        assertEquals(0, WeightCalculator.stackWeight(bundle, config, 0));
    }

    @Test
    void nestedContentsCountDownToMaxContainerDepth() {
        ItemStack nested = holding(chest, holding(chest, new ItemStack(obsidian, 10)));
        // Depth 2 counts the outer chest, the inner chest and the obsidian (0.5 + 0.5 + 40), depth
        // 1 stops after the inner chest (1), and depth 0 counts the outer chest alone (0.5).
        config.maxContainerDepth = 2;
        assertEquals(41, WeightCalculator.stackWeight(nested, config, 0));
        config.maxContainerDepth = 1;
        assertEquals(1, WeightCalculator.stackWeight(nested, config, 0));
        config.maxContainerDepth = 0;
        assertEquals(0.5, WeightCalculator.stackWeight(nested, config, 0));
    }

    @Test
    void mechanicalSpineCutsTheWeightOnlyOnTheChest() {
        ItemStack chestplate = new ItemStack(new Item(Identifier.withDefaultNamespace("iron_chestplate")), 1);
        chestplate.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(level.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(WeightCalculator.MECHANICAL_SPINE), 1)));
        // 1000 kpg with the enchanted chestplate in slot 38 counts as 250, a cut of 0.75, the
        // default reduction; the same chestplate in slot 37 cuts nothing.
        carry(1000);
        player.getInventory().setItem(38, chestplate);
        assertEquals(250, WeightCalculator.effectiveWeight(player));
        player.getInventory().setItem(38, ItemStack.EMPTY);
        player.getInventory().setItem(37, chestplate);
        assertEquals(1000, WeightCalculator.effectiveWeight(player));
    }

    @Test
    void overridesWinOverTagsAlsoForItemsThatAreNotBlocks() {
        // An override of 7 replaces obsidian's tag mass of 4, and a negative override gives 0.
        config.massOverrides.put("minecraft:obsidian", 7.0);
        assertEquals(7, MassLookup.massPerItem(new ItemStack(obsidian, 1)));
        assertEquals(1, MassLookup.massPerItem(new ItemStack(ONE_KPG, 1)));
        config.massOverrides.put("minecraft:obsidian", -3.0);
        assertEquals(0, MassLookup.massPerItem(new ItemStack(obsidian, 1)));
    }

    /** The test data adds each block also to the tag that blockMass checks after its own. */
    @Test
    void eachTagGivesItsKpgInTheOrderBlockMassChecksThem() {
        // A solid block in none of the tags weighs 1.0.
        Map<String, Double> expected = Map.of("cobweb", 0.0, "white_wool", 0.25, "stone", 1.0,
                "obsidian", 4.0, "iron_block", 2.0, "oak_planks", 0.5, "untagged_block", 1.0);
        expected.forEach((path, kpg) -> assertEquals(kpg, MassLookup.massPerItem(new ItemStack(block(path, true), 1)), path));
    }

    @Test
    void sableMassesAreNotUsedWhileSableIsNotLoaded() {
        BlockItem heavyBySable = block("obsidian", true);
        PhysicsBlockPropertyTypes.MASS.get().set(heavyBySable.getBlock(), 12.5);
        // No "sable" id was passed to loadMod here, so the Sable mass is ignored and the tag mass
        // 4 stands.
        assertEquals(4, MassLookup.massPerItem(new ItemStack(heavyBySable, 1)));
    }

    @Test
    void nonSolidBlocksWeighAFractionAndOtherItemsNothing() {
        // A non-solid iron block gives 2 × 0.1; an item that is not a block weighs 0.
        assertEquals(0.2, MassLookup.massPerItem(new ItemStack(block("iron_block", false), 1)), 1e-9);
        assertEquals(0, MassLookup.massPerItem(new ItemStack(new Item(Identifier.withDefaultNamespace("stick")), 1)));
    }
}
