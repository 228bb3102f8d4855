// Stand-in for NeoForge and FML, so that the mod builds and runs here.
package net.neoforged.fml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The mods that the host has loaded. */
public final class ModList {
    private static final ModList INSTANCE = new ModList();

    private final List<String> modIds = new CopyOnWriteArrayList<>();

    public static ModList get() {
        return INSTANCE;
    }

    public void markLoaded(String modId) {
        modIds.add(modId);
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }

    public List<String> getModIds() {
        return modIds;
    }
}
