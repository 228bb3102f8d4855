// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.core.component;

/** Key of a typed value that an ItemStack may hold. */
public final class DataComponentType<T> {}
