// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Item {
    public Item(Identifier id) {
        BuiltInRegistries.ITEM.register(id, this);
    }
}
