// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {}
