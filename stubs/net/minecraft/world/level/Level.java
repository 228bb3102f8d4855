// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public abstract class Level {
    private final RegistryAccess registryAccess = new RegistryAccess();

    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
