// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.item.enchantment;

/** Read from data/<namespace>/enchantment/<path>.json. */
public record Enchantment(int maxLevel) {}
