package dev.melberel.encumbrance;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/** Inventory scanning and weight totaling. Shared by the encumbrance
 *  handler and the tooltip. */
public final class WeightCalculator {

    public static final ResourceKey<Enchantment> MECHANICAL_SPINE =
            ResourceKey.create(Registries.ENCHANTMENT, Constants.id("mechanical_spine"));

    /** Number of slots copied out of a container component. */
    private static final int MAX_CONTAINER_SLOTS = 256;

    private WeightCalculator() {}

    /** Total weight in kpg of the player's inventory plus the held stack. */
    public static double rawWeight(Player player) {
        EncumbranceConfig config = EncumbranceConfig.get();
        Inventory inventory = player.getInventory(); // includes armor and offhand
        double total = 0;
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            // Top-level stacks start at depth 0. With maxContainerDepth 4, contents count up to
            // four levels down.
            total += stackWeight(inventory.getItem(i), config, 0);
        }
        // Stack held on the cursor in an open screen.
        total += stackWeight(player.containerMenu.getCarried(), config, 0);
        return total;
    }

    /** {@link #rawWeight} after enchantment reductions: currently only Mechanical
     *  Spine. */
    public static double effectiveWeight(Player player) {
        double raw = rawWeight(player);
        // E.g. 1000 kpg with reduction 0.75 gives 250 kpg. A reduction of 1 makes the player
        // weightless.
        return hasMechanicalSpine(player) ? raw * (1 - EncumbranceConfig.get().mechanicalSpineReduction) : raw;
    }

    /** Mechanical Spine only works worn on the chest; carrying it in a pocket does
     *  nothing. False if the enchantment is not registered. */
    public static boolean hasMechanicalSpine(Player player) {
        Optional<Holder.Reference<Enchantment>> spine =
                player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(MECHANICAL_SPINE);
        if (spine.isEmpty()) {
            return false;
        }
        ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
        ItemEnchantments enchantments = chest.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        return enchantments.getLevel(spine.get()) > 0;
    }

    /** Weight of a stack including everything it contains (recursively). */
    public static double stackWeight(ItemStack stack, EncumbranceConfig config, int depth) {
        if (stack.isEmpty()) {
            return 0;
        }
        // Contents are counted per item, then multiplied by count. For example, 3 items of 1 kpg,
        // each holding 10 kpg, weigh (1 + 10) × 3 = 33.
        double perItem = MassLookup.massPerItem(stack) + contentsWeight(stack, config, depth);
        return perItem * stack.getCount();
    }

    /** Summed weight of the inventories an item carries: block-entity containers,
     *  bundle contents, and anything nested inside those. */
    public static double contentsWeight(ItemStack stack, EncumbranceConfig config, int depth) {
        // The depth limit also stops recursion through deeply nested items. At max 0, nothing
        // inside any item counts.
        if (!config.countContainerContents || depth >= config.maxContainerDepth) {
            return 0;
        }
        double total = 0;

        // An item with both a container and bundle contents has both added.
        ItemContainerContents container = stack.get(DataComponents.CONTAINER);
        if (container != null) {
            NonNullList<ItemStack> items = NonNullList.withSize(MAX_CONTAINER_SLOTS, ItemStack.EMPTY);
            container.copyInto(items);
            for (ItemStack inner : items) {
                total += stackWeight(inner, config, depth + 1);
            }
        }
        BundleContents bundle = stack.get(DataComponents.BUNDLE_CONTENTS);
        if (bundle != null) {
            for (ItemStackTemplate inner : bundle.items()) {
                total += stackWeight(inner.create(), config, depth + 1);
            }
        }
        return total;
    }
}
