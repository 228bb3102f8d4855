/*
 * Answers IPlatformHelper from NeoForge: a fixed platform name, whether a mod id is in the
 * loader's ModList, and the loader's config directory.
 */
package dev.melberel.encumbrance.platform;

import dev.melberel.encumbrance.platform.services.IPlatformHelper;

import java.nio.file.Path;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;

public class NeoForgePlatformHelper implements IPlatformHelper {
    @Override
    public String getPlatformName() {
        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public Path getConfigDir() {
        return FMLPaths.CONFIGDIR.get();
    }
}
