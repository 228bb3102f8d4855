// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    /** Filled by each Item as it is made. */
    public static final Registry<Item> ITEM = new Registry<>(null);

    private BuiltInRegistries() {}
}
