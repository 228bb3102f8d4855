// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.core.component;

import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * Only three of Minecraft's component types exist here.
 */
public final class DataComponents {
    public static final DataComponentType<ItemContainerContents> CONTAINER = new DataComponentType<>();
    public static final DataComponentType<BundleContents> BUNDLE_CONTENTS = new DataComponentType<>();
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>();

    private DataComponents() {}
}
