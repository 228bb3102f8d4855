// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.phys.shapes;

public record VoxelShape(boolean isEmpty) {}
