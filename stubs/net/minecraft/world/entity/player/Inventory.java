// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 main (0-8 the hotbar), 36-39 armour from the feet up (the chest at 38), 40 the offhand. */
public class Inventory {
    private final NonNullList<ItemStack> items = NonNullList.withSize(41, ItemStack.EMPTY);

    public int getContainerSize() {
        return items.size();
    }

    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }
}
