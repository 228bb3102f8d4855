// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.item.ItemStackTemplate;

public record BundleContents(List<ItemStackTemplate> items) {}
