// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft;

public enum ChatFormatting {
    GRAY, DARK_GRAY, RED, GOLD, YELLOW, GREEN
}
