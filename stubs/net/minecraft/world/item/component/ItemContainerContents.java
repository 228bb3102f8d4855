// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** The slots of a container item, such as a chest or shulker box, in order. */
public record ItemContainerContents(List<ItemStack> items) {
    public void copyInto(NonNullList<ItemStack> target) {
        for (int i = 0; i < target.size(); i++) {
            target.set(i, i < items.size() ? items.get(i) : ItemStack.EMPTY);
        }
    }
}
