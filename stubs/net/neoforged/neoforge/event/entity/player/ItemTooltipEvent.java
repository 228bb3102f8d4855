// Stand-in for NeoForge and FML, so that the mod builds and runs here.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

/** Posted with a stack's tooltip lines, which listeners may add to. */
public class ItemTooltipEvent extends Event {
    private final ItemStack stack;
    private final List<Component> toolTip;

    public ItemTooltipEvent(ItemStack stack, List<Component> toolTip) {
        this.stack = stack;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public List<Component> getToolTip() {
        return toolTip;
    }
}
