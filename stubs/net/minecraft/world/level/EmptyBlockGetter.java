// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.level;

/** A world with no blocks in it. */
public enum EmptyBlockGetter {
    INSTANCE
}
