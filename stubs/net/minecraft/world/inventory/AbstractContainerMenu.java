// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
    private ItemStack carried = ItemStack.EMPTY;

    /** The stack held on the cursor in an open screen. */
    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }
}
