// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.damagesource;

/** Read from data/<namespace>/damage_type/<path>.json. */
public record DamageType(String msgId) {}
