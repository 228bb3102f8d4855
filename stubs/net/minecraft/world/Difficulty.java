// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD
}
