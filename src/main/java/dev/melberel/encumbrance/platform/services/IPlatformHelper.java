package dev.melberel.encumbrance.platform.services;

import java.nio.file.Path;

public interface IPlatformHelper {
    /** Name of the running platform. */
    String getPlatformName();

    /**
     * Checked by mod id, such as "sable" in SableCompat.
     */
    boolean isModLoaded(String modId);

    Path getConfigDir();
}
